/*
 * Supplies a fresh StepTwoAdapter each time the lambda is invoked.
 */
package com.mb.xinhua.app.ui.activity

import com.mb.xinhua.app.ui.adapter.StepTwoAdapter

val mStepTwoAdapter: () -> StepTwoAdapter = {
    StepTwoAdapter()
}
