/*
 * An edit text that, from finger down until up or cancel, asks its parent not to intercept touches
 * and skips the superclass's onScrollChanged. This lets a drag inside the field move its own
 * content instead of a scrolling container around it. The touch listener only sets state and
 * always returns false.
 */
package com.mb.xinhua.app.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.ruffian.library.widget.REditText
import com.wc.bot.lib_base.ext.logE

class NoAutoScrollEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    REditText(context, attrs) {

    private var isUserScrolling = false

    init {
        setOnTouchListener { _, event ->
            event.action.logE("onTouchEvent")
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    isUserScrolling = true
                    // Stops an enclosing scroll container from taking over the drag while the
                    // finger is down.
                    parent.requestDisallowInterceptTouchEvent(true)
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    isUserScrolling = false
                    // Hands touch interception back to the parent once the gesture ends.
                    parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            // 返回false确保不消耗事件
            false
        }
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        // 用户触摸滚动期间不交给父类处理
        if (!isUserScrolling) {
            super.onScrollChanged(l, t, oldl, oldt)
        }
    }
}
