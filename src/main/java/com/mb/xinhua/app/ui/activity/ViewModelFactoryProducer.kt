/*
 * Returns the activity's default ViewModelProvider.Factory on every call, reading it from the
 * activity at that moment rather than keeping a copy.
 */
package com.mb.xinhua.app.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

// Supplies the activity's default ViewModel factory
class ViewModelFactoryProducer(private val thisViewModels: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return thisViewModels.defaultViewModelProviderFactory
    }
}
