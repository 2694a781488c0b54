/*
 * A ViewModel base that exposes a UiLoadingChange holder, created lazily on first access. The
 * holder carries four UnPeekLiveData channels: one for the loading dialog, one for the empty
 * layout, one for the error layout and one for a success flag. Each channel is also created
 * lazily, on its first use.
 */
package com.wc.bot.lib_base.base

import androidx.lifecycle.ViewModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.wc.bot.lib_base.net.LoadStatusEntity
import com.wc.bot.lib_base.net.LoadingDialogEntity

open class BaseViewModel : ViewModel() {

    /**
     * 通用数据加载
     */
    val loadingChange: UiLoadingChange by lazy { UiLoadingChange() }


    //==================================================================================
    /**
     * 内部使用的 UILiveData, 连 setValue 都 hide 起来了
     */
    inner class UiLoadingChange {

        //加载
        val loading by lazy { UnPeekLiveData<LoadingDialogEntity>() }

        //显示空布局
        val showEmpty by lazy { UnPeekLiveData<LoadStatusEntity>() }

        //显示错误布局
        val showError by lazy { UnPeekLiveData<LoadStatusEntity>() }

        //显示成功布局
        val showSuccess by lazy { UnPeekLiveData<Boolean>() }

    }


}
