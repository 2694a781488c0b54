package com.wc.bot.lib_base.loadsir.core

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.wc.bot.lib_base.loadsir.callback.Callback
import com.wc.bot.lib_base.loadsir.callback.SuccessCallback

/**
 * Puts [target] into a FrameLayout ([loadLayout]) that takes its place, size and id in the parent,
 * and shows the state pages in that frame over it. A state page hides the target (INVISIBLE, so its
 * size is kept); showSuccess shows it again. A tap on the error or empty page calls [onReload]
 * unless the page's onReloadEvent handled it.
 */
class LoadService internal constructor(
    private val target: View,
    private val errorCallback: Callback?,
    private val emptyCallback: Callback?,
    private val loadingCallback: Callback?,
    defaultCallback: Class<out Callback>,
    private val onReload: (View) -> Unit
) {

    val loadLayout: FrameLayout = FrameLayout(target.context)

    private val pages = HashMap<Callback, View>()
    private var current: Class<out Callback> = SuccessCallback::class.java
    private var targetHidden = false

    init {
        loadLayout.isSaveEnabled = false
        val parent = target.parent as? ViewGroup
        val params = target.layoutParams
        if (parent != null) {
            val index = parent.indexOfChild(target)
            parent.removeViewAt(index)
            // Same id, so constraints and rules naming the target now place the frame.
            loadLayout.id = target.id
            if (params != null) parent.addView(loadLayout, index, params) else parent.addView(loadLayout, index)
        } else if (params != null) {
            loadLayout.layoutParams = params
        }
        loadLayout.addView(
            target,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        showCallback(defaultCallback)
    }

    /** The class of the page shown now; SuccessCallback while the content shows. */
    fun getCurrentCallback(): Class<out Callback> = current

    /** Shows the page of class [callback] (one of the error, empty and loading pages). */
    fun showCallback(callback: Class<out Callback>) {
        if (callback == SuccessCallback::class.java) {
            showSuccess()
            return
        }
        listOfNotNull(errorCallback, emptyCallback, loadingCallback)
            .firstOrNull { it.javaClass == callback }
            ?.let { show(it) }
    }

    /** Shows the content and hides every state page. */
    fun showSuccess() {
        pages.values.forEach { it.visibility = View.GONE }
        if (targetHidden && target.visibility == View.INVISIBLE) target.visibility = View.VISIBLE
        targetHidden = false
        current = SuccessCallback::class.java
    }

    internal fun showError() {
        errorCallback?.let { show(it) }
    }

    internal fun showEmpty() {
        emptyCallback?.let { show(it) }
    }

    internal fun showLoading() {
        loadingCallback?.let { show(it) }
    }

    private fun show(callback: Callback) {
        val page = pages.getOrPut(callback) { createPage(callback) }
        pages.values.forEach { it.visibility = if (it === page) View.VISIBLE else View.GONE }
        if (target.visibility == View.VISIBLE) {
            target.visibility = View.INVISIBLE
            targetHidden = true
        }
        current = callback.javaClass
    }

    private fun createPage(callback: Callback): View {
        val context = loadLayout.context
        val page = LayoutInflater.from(context).inflate(callback.onCreateView(), loadLayout, false)
        if (callback !== loadingCallback) {
            page.setOnClickListener { view ->
                if (!callback.onReloadEvent(context, view)) onReload(view)
            }
        } else {
            // The loading page swallows taps so nothing under it reacts.
            page.isClickable = true
        }
        loadLayout.addView(
            page,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        return page
    }
}
