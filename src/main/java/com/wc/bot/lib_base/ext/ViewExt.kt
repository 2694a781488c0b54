package com.wc.bot.lib_base.ext

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.inVisible() {
    visibility = View.INVISIBLE
}

fun View.isVisible(): Boolean = visibility == View.VISIBLE

fun View.isGone(): Boolean = visibility == View.GONE

@get:JvmName("isGoneValue")
val View.isGone: Boolean
    get() = visibility == View.GONE

/** Shows the view when [visible], otherwise removes it from the layout. */
fun View.visibleOrGone(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/** Shows every view given. */
fun visible(vararg views: View?) {
    views.forEach { it?.visible() }
}

/** Removes every view given from the layout. */
fun gone(vararg views: View?) {
    views.forEach { it?.gone() }
}

/** Calls [afterTextChanged] with the whole text after each edit. */
fun EditText.afterTextChange(afterTextChanged: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            afterTextChanged(s?.toString() ?: "")
        }
    })
}

@JvmName("afterTextChangeOf")
fun afterTextChange(editText: EditText, afterTextChanged: (String) -> Unit) {
    editText.afterTextChange(afterTextChanged)
}

/** Closes the soft keyboard of [activity]. */
fun hideOffKeyboard(activity: Activity) {
    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
    val token = (activity.currentFocus ?: activity.window?.decorView)?.windowToken ?: return
    imm.hideSoftInputFromWindow(token, 0)
}
