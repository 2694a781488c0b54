/*
 * Supplies a new DosageTypeAdapter each time it is invoked.
 */
package com.mb.xinhua.app.ui.activity

private object DosageTypeAdapterProvider : () -> DosageTypeAdapter {
        //剂量类型
        override fun invoke() = DosageTypeAdapter()
    }
