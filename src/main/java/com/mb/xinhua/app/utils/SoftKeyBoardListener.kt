/*
 * Reports the soft keyboard showing or hiding by checking the window's visible height on every
 * global layout of the decor view. The first layout only records a baseline. After that, a change
 * of more than 200 px in either direction calls the listener with the size of the change and
 * becomes the new baseline. The companion setListener is the entry point: it creates the listener
 * for an activity and attaches the callback.
 */
package com.mb.xinhua.app.utils

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**
 * 软键盘显示/隐藏监听：比较 decorView 可见区域高度的变化
 */
class SoftKeyBoardListener(activity: Activity) {

    //activity的根视图
    private val rootView: View = activity.window.decorView

    //记录根视图的可见高度，0 表示还没有测量过
    private var rootViewVisibleHeight = 0

    private var onSoftKeyBoardChangeListener: OnSoftKeyBoardChangeListener? = null

    init {
        rootView.viewTreeObserver.addOnGlobalLayoutListener(ViewTreeObserver.OnGlobalLayoutListener {
            val r = Rect()
            rootView.getWindowVisibleDisplayFrame(r)
            val visibleHeight = r.height()
            if (rootViewVisibleHeight == 0) {
                rootViewVisibleHeight = visibleHeight
                return@OnGlobalLayoutListener
            }
            //根视图显示高度没有变化
            if (rootViewVisibleHeight == visibleHeight) {
                return@OnGlobalLayoutListener
            }
            // A drop of more than 200 px means the keyboard came up, a rise of more than 200 px
            // means it went down. Smaller changes (e.g. a status bar change) are ignored.
            if (rootViewVisibleHeight - visibleHeight > 200) {
                // With a baseline of 1920 and a visible height of 1100, keyBoardShow receives 820.
                onSoftKeyBoardChangeListener?.keyBoardShow(rootViewVisibleHeight - visibleHeight)
                rootViewVisibleHeight = visibleHeight
                return@OnGlobalLayoutListener
            }
            // A change of 200 px or less keeps the old baseline, so several small steps can add up
            // until one comparison passes 200.
            if (visibleHeight - rootViewVisibleHeight > 200) {
                onSoftKeyBoardChangeListener?.keyBoardHide(visibleHeight - rootViewVisibleHeight)
                rootViewVisibleHeight = visibleHeight
            }
        })
    }

    private fun setOnSoftKeyBoardChangeListener(listener: OnSoftKeyBoardChangeListener) {
        this.onSoftKeyBoardChangeListener = listener
    }

    interface OnSoftKeyBoardChangeListener {
        fun keyBoardShow(height: Int)

        fun keyBoardHide(height: Int)
    }

    companion object {
        fun setListener(activity: Activity, listener: OnSoftKeyBoardChangeListener) {
            val softKeyBoardListener = SoftKeyBoardListener(activity)
            softKeyBoardListener.setOnSoftKeyBoardChangeListener(listener)
        }
    }
}
