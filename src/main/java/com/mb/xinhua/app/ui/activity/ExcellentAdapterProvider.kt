/*
 * Returns a newly built ExcellentAdapter each time it is invoked.
 */
package com.mb.xinhua.app.ui.activity

import com.mb.xinhua.app.ui.adapter.ExcellentAdapter

private object ExcellentAdapterProvider : () -> ExcellentAdapter {
        //优秀案例
        override fun invoke() = ExcellentAdapter()
    }
