package com.wc.bot.lib_base.loadsir.callback

/** The content itself: showing it hides every state page. */
class SuccessCallback : Callback() {
    override fun onCreateView(): Int = 0
}
