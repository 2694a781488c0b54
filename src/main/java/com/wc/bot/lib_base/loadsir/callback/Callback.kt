package com.wc.bot.lib_base.loadsir.callback

import android.content.Context
import android.view.View

/**
 * One state page (loading, empty, error ...) that a LoadService shows over its target view.
 */
abstract class Callback {

    /** The layout resource of the page. */
    abstract fun onCreateView(): Int

    /**
     * The page was tapped. Return true when the page handled it itself; false lets the
     * LoadService ask for a reload.
     */
    open fun onReloadEvent(context: Context?, view: View?): Boolean = false
}
