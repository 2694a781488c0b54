package com.wc.bot.lib_base.witget.state

import com.mb.xinhua.app.R
import com.wc.bot.lib_base.loadsir.callback.Callback

/** The app-wide loading page: the app's loading image. */
class BaseLoadingCallback : Callback() {
    override fun onCreateView(): Int = R.layout.dialog_custom_loading
}
