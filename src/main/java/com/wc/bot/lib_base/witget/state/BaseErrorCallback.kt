package com.wc.bot.lib_base.witget.state

import com.mb.xinhua.app.R
import com.wc.bot.lib_base.loadsir.callback.Callback

/** The app-wide error page, with its retry text; a tap reloads. */
class BaseErrorCallback : Callback() {
    override fun onCreateView(): Int = R.layout.layout_space_doc_empty
}
