package com.wc.bot.lib_base.loadsir.core

import android.view.View
import com.wc.bot.lib_base.loadsir.callback.Callback
import com.wc.bot.lib_base.loadsir.callback.SuccessCallback

/**
 * The app-wide state pages: the error, empty and loading pages and the state a page starts in.
 * Set once with beginBuilder()...commit(); pages then register their views against it.
 */
class LoadSir private constructor(
    val errorCallback: Callback?,
    val emptyCallback: Callback?,
    val loadingCallback: Callback?,
    val defaultCallback: Class<out Callback>
) {

    /** Covers [target] with the state pages; [emptyCallback] replaces the app-wide empty page. */
    fun register(
        target: View,
        emptyCallback: Callback? = this.emptyCallback,
        onReload: (View) -> Unit
    ): LoadService = LoadService(target, errorCallback, emptyCallback, loadingCallback, defaultCallback, onReload)

    class Builder internal constructor() {
        private var errorCallback: Callback? = null
        private var emptyCallback: Callback? = null
        private var loadingCallback: Callback? = null
        private var defaultCallback: Class<out Callback> = SuccessCallback::class.java

        fun setErrorCallBack(callback: Callback): Builder = apply { errorCallback = callback }

        fun setEmptyCallBack(callback: Callback): Builder = apply { emptyCallback = callback }

        fun setLoadingCallBack(callback: Callback): Builder = apply { loadingCallback = callback }

        /** The state every registered view starts in. */
        fun setDefaultCallback(callback: Class<out Callback>): Builder = apply { defaultCallback = callback }

        /** Makes this configuration the app-wide one. */
        fun commit() {
            default = LoadSir(errorCallback, emptyCallback, loadingCallback, defaultCallback)
        }
    }

    companion object {
        private var default = LoadSir(null, null, null, SuccessCallback::class.java)

        @JvmStatic
        fun beginBuilder(): Builder = Builder()

        @JvmStatic
        fun getDefault(): LoadSir = default
    }
}
