package com.wc.bot.lib_base.witget.state

import com.mb.xinhua.app.R
import com.wc.bot.lib_base.loadsir.callback.Callback

/** The app-wide empty page: an image saying there is nothing here. */
class BaseEmptyCallback : Callback() {
    override fun onCreateView(): Int = R.layout.layout_search_empty
}
