/*
 * Keeps app-wide event channels as singleton UnPeekLiveData holders, so one screen can post a
 * login flag, a selected bean or a keyboard value and observers elsewhere react without a direct
 * reference.
 */
package com.mb.xinhua.app.ext

import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.mb.xinhua.app.data.response.ContentBean
import com.mb.xinhua.app.data.response.MaterialBean
import com.mb.xinhua.app.data.response.ModelEssayBean
import com.mb.xinhua.app.data.response.WDArticleDetailBean

//响应式事件
object LiveDataEvent {
    val loginEvent: UnPeekLiveData<Boolean> = UnPeekLiveData<Boolean>()
    val materialEvent: UnPeekLiveData<MaterialBean> = UnPeekLiveData<MaterialBean>()
    val modelEssayEvent: UnPeekLiveData<ModelEssayBean> = UnPeekLiveData<ModelEssayBean>()
    val contentEvent: UnPeekLiveData<ContentBean> = UnPeekLiveData<ContentBean>()
    val wendaoEvent: UnPeekLiveData<WDArticleDetailBean> = UnPeekLiveData<WDArticleDetailBean>()
    /**
     * Unlike the vals above, docEvent and KeyboardEvent are var, so reassigning one drops
     * observers attached to the old instance.
     */
    var docEvent: UnPeekLiveData<Boolean> = UnPeekLiveData()
    var KeyboardEvent: UnPeekLiveData<Int> = UnPeekLiveData()
}
