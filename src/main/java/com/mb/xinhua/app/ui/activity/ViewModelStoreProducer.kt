package com.mb.xinhua.app.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

// Supplies the activity's ViewModel store
/**
 * viewModels<T>() 默认的 ViewModelStore 取值回调，持有 activity 引用。
 */
class ViewModelStoreProducer(private val activity: ComponentActivity) : () -> ViewModelStore {
    /**
     * Fetched on each call rather than captured when this object is built.
     */
    // ViewModels kept here survive configuration changes until the activity finishes.
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
