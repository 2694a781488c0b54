/*
 * Supplies CreationExtras for ViewModel creation, preferring the supplied producer over the
 * activity's defaults.
 */
package com.mb.xinhua.app.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * viewModels<T>() 默认的 CreationExtras 取值回调。
 * extrasProducer 为空或返回空时回退到 activity 的默认值。
 */
class CreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras =
        if (extrasProducer != null) {
            // A producer that returns null also falls back, so invoke never yields null.
            extrasProducer() ?: activity.defaultViewModelCreationExtras
        } else {
            activity.defaultViewModelCreationExtras
        }
}
