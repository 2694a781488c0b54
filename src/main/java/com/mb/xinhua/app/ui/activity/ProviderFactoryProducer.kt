/*
 * Returns the activity's default ViewModel factory, read again on every call rather than kept.
 */
package com.mb.xinhua.app.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * viewModels<T>() 默认的 ViewModelProvider.Factory 取值回调，持有 activity 引用。
 */
class ProviderFactoryProducer(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
