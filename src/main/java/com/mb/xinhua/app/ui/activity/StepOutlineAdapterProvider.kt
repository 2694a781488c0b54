/*
 * Supplies a fresh StepOutlineAdapter each time the lambda is invoked.
 */
package com.mb.xinhua.app.ui.activity

import com.mb.xinhua.app.ui.adapter.StepOutlineAdapter

val mStepOutlineAdapter: () -> StepOutlineAdapter = {
    StepOutlineAdapter()
}
