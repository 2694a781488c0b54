/*
 * Shows stacked task notification views over the current activity's content area, each dismissed
 * after a timeout or when its button is tapped. showTaskToast inflates and attaches a view, wraps
 * it with its delayed removal Message in a ToastInfo, and puts it at the front of toastQueue. The
 * main-looper ToastHandler later delivers that message to removeToast, whose fade-out ends by
 * detaching the view, dequeuing it and calling updateAllToastsPositions to restack the rest by
 * queue index. toastQueue, guarded by synchronized blocks, and moveAnimators are shared by all
 * calls. handler is assigned only in showTaskToast, so the other entry points rely on a toast
 * having been shown first.
 */
package com.mb.xinhua.app.widget

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.TextView

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.ScreenUtils
import com.mb.xinhua.app.APP
import com.mb.xinhua.app.R
import com.mb.xinhua.app.data.repository.UserRepository
import com.mb.xinhua.app.data.response.TaskPopupBean
import com.mb.xinhua.app.ui.activity.TaskCenterActivity
import com.ruffian.library.widget.RTextView
import com.wc.bot.lib_base.ext.dp2px
import com.wc.bot.lib_base.ext.getCurrentActivity
import com.wc.bot.lib_base.ext.gone
import com.wc.bot.lib_base.ext.logE
import com.wc.bot.lib_base.ext.visible

import java.lang.ref.WeakReference

import kotlinx.coroutines.launch

object ToastManager {
    // Toast显示时间(ms)
    private const val TOAST_DURATION = 3000L

    // Toast高度(dp)
    private const val TOAST_HEIGHT = 44f

    // Toast间距(dp)
    private const val TOAST_SPACING = 15f

    // 距离底部的基础距离(dp)
    private const val TOAST_MARGIN = 80f

    // 动画持续时间(ms)
    private const val ANIMATION_DURATION = 300L
    /**
     * Application context used only to inflate layouts and passed to position updates; the views
     * themselves are attached to the current activity's content view.
     */
    private var application: APP = APP.instance

    // 消息类型
    private const val MSG_REMOVE_TOAST = 1
    private const val MSG_UPDATE_POSITIONS = 2

    // 用于管理Toast队列的数据结构
    private val toastQueue = mutableListOf<ToastInfo>()

    // 使用弱引用的Handler避免内存泄漏
    private lateinit var handler: ToastHandler

    // 正在执行的位移动画
    private val moveAnimators = mutableMapOf<View, ValueAnimator>()

    // Toast信息数据类
    private data class ToastInfo(
        val view: View,
        val message: android.os.Message,
        var isValid: Boolean  // 使用var关键字使属性可变
    )

    /**
     * Each call builds a fresh ToastHandler into handler. type 0 shows a completed-task toast
     * whose button claims the reward for message.progressId; any other type shows a claimed toast
     * whose button opens the task center. When no content view is found, nothing is attached or
     * queued.
     */
    fun showTaskToast(message: TaskPopupBean? = null, type: Int = 0) {
        handler = ToastHandler(this)
        val context = application

        val inflate = LayoutInflater.from(context)
            .inflate(R.layout.notification_toast, null)
        val textTaskState = inflate.findViewById<TextView>(R.id.textTaskState)
        val textTaskName = inflate.findViewById<TextView>(R.id.textTaskName)
        val btnAction = inflate.findViewById<RTextView>(R.id.btn_action)
        // After running the type's action the toast is removed at once; the lookup by view finds
        // nothing if the toast was already dismissed.
        btnAction.setOnClickListener {
            if (type == 0) {
                (getCurrentActivity() as? LifecycleOwner)?.let {
                    // The claim runs in the current activity's lifecycle scope, not the toast's; a
                    // null message or progressId makes it do nothing.
                    it.lifecycleScope.launch {
                        message?.progressId?.let { progressId ->
                            UserRepository.getTaskReward(progressId).await()
                        }
                    }
                }
            } else {
                getCurrentActivity()?.let {
                    TaskCenterActivity.startAction(it)
                }
            }
            synchronized(toastQueue) {
                val s = toastQueue.find { it.view == inflate }
                s?.let {
                    removeToast(it, false)
                }
            }
        }
        if (type == 0) {
            textTaskState.text = "已完成任务"
            textTaskName.text = "【${message?.name}】"
            textTaskName.visible()
            btnAction.text = "领取奖励"
            btnAction.helper.setBackgroundColorNormal(Color.parseColor("#FF6A41"))
        } else {
            textTaskState.text = "领取成功"
            textTaskName.gone()
            btnAction.text = "查看更多奖励任务"
            btnAction.helper.setBackgroundColorNormal(Color.parseColor("#4C4E50"))
        }
        val rootView = getRootView()

        if (rootView == null) {
            this.logE("无法获取根视图，Toast无法显示")
            return
        }

        // 计算Toast宽度和位置
        val screenWidth = ScreenUtils.getScreenWidth()
        // Leaves 25dp on each side, since the view is centred horizontally by the gravity below.
        var toastWidth = screenWidth - dp2px(50f)
        val toastHeight = dp2px(TOAST_HEIGHT)

        // 创建布局参数
        val layoutParams = FrameLayout.LayoutParams(toastWidth, toastHeight).apply {
            gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        }

        // 计算总Toast高度
        synchronized(toastQueue) {
            // 当前有效的Toast数量
            val currentToastCount = toastQueue.count { it.isValid && it.view.parent != null }

            // 计算新Toast的底部边距
            val bottomMargin = dp2px(TOAST_MARGIN) + (dp2px(TOAST_HEIGHT) + dp2px(TOAST_SPACING)) * currentToastCount
            // Starts the view above every valid attached toast: with two showing, 80 + (44 + 15) *
            // 2 = 198dp. The update call below then moves it to index 0 at 80dp and shifts the
            // older ones up.
            layoutParams.bottomMargin = bottomMargin

            // 设置初始透明度
            inflate.alpha = 0f

            // 添加到视图
            rootView.addView(inflate, layoutParams)
        }

        // 创建消息并延迟移除
        val message1 = handler.obtainMessage(MSG_REMOVE_TOAST).apply {
            // The ToastInfo holds its own Message and that Message's obj is the ToastInfo, so
            // removeMessages(MSG_REMOVE_TOAST, toastInfo) cancels just this toast's timer.
            obj = ToastInfo(inflate, this, true)
        }

        // 添加到Toast队列
        synchronized(toastQueue) {
            // Newest goes to index 0, the bottom slot, so older toasts climb one slot per new
            // arrival.
            toastQueue.add(0, message1.obj as ToastInfo)
            handler.sendMessageDelayed(message1, TOAST_DURATION)
            startFadeInAnimation(inflate)
            updateAllToastsPositions(context, false)
        }
    }

    /**
     * The button and the timer can both reach here for one toast; the isValid check makes the
     * second call return early.
     */
    private fun removeToast(toastInfo: ToastInfo, isAutoDismiss: Boolean) {
        synchronized(toastQueue) {
            if (!toastInfo.isValid) {
                return
            }

            // 取消可能存在的其他移除消息
            handler.removeMessages(MSG_REMOVE_TOAST, toastInfo)

            // 标记为已处理
            toastInfo.isValid = false

            val view = toastInfo.view
            if (view.parent != null) {
                // An attached view stays queued until its fade ends, but with isValid now false it
                // is already skipped by counts and position updates.
                startFadeOutAnimation(view, toastInfo)
            } else {
                // 视图已经不在父容器中，直接清理
                toastQueue.remove(toastInfo)
                updateAllToastsPositions(application, false)
            }
        }
    }

    private fun startFadeInAnimation(view: View) {
        val animator = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f).apply {
            duration = ANIMATION_DURATION
            interpolator = DecelerateInterpolator()
        }
        animator.start()
    }

    private fun startFadeOutAnimation(view: View, toastInfo: ToastInfo) {
        // Fading from the current alpha lets a toast tapped mid fade-in fade out without jumping
        // to full opacity.
        val animator = ObjectAnimator.ofFloat(view, "alpha", view.alpha, 0f).apply {
            duration = ANIMATION_DURATION
            interpolator = DecelerateInterpolator()

            // 添加动画结束监听器
            addListener(object : android.animation.AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: android.animation.Animator) {
                    // Detaching, dequeuing and restacking happen together under the lock, and the
                    // remaining toasts slide down with animation.
                    synchronized(toastQueue) {
                        (view.parent as? ViewGroup)?.removeView(view)
                        toastQueue.remove(toastInfo)
                        updateAllToastsPositions(application, true)
                    }
                }
            })
        }
        animator.start()
    }

    /**
     * Positions depend only on queue order: index i sits 80 + 59 * i dp above the bottom, so index
     * 2 sits at 198dp. Without a root view the call returns and leaves the queue untouched.
     */
    private fun updateAllToastsPositions(context: Context, animate: Boolean) {
        // 确保在主线程执行
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // Layout params are only changed on the main thread, so calls from other threads
            // re-post themselves to the main-looper handler.
            handler.post { updateAllToastsPositions(context, animate) }
            return
        }

        // 重新获取根视图，确保使用最新的活动引用
        val rootView = getRootView() ?: return
        synchronized(toastQueue) {
            // 过滤出仍然有效的Toast
            val validToasts = toastQueue.filter { it.isValid && it.view.parent != null }

            // 更新队列以移除无效的Toast
            toastQueue.retainAll(validToasts)

            // 重新计算所有Toast位置
            validToasts.forEachIndexed { index, toastInfo ->
                val view = toastInfo.view
                // Cancelling any running slide first keeps at most one move animator per view, so
                // two animators never write the same margin.
                moveAnimators.remove(view)?.cancel()
                val layoutParams = view.layoutParams as? FrameLayout.LayoutParams
                layoutParams?.let {
                    val newBottomMargin = dp2px(TOAST_MARGIN) + (dp2px(TOAST_HEIGHT) + dp2px(TOAST_SPACING)) * index

                    if (animate && it.bottomMargin != newBottomMargin) {
                        startMoveAnimation(view, it.bottomMargin, newBottomMargin)
                    } else {
                        it.bottomMargin = newBottomMargin
                        view.layoutParams = it
                    }
                }
            }
        }
    }

    /**
     * Reassigns layoutParams on every frame so the parent lays the view out again at the new
     * bottomMargin.
     */
    private fun startMoveAnimation(view: View, startMargin: Int, targetMargin: Int) {
        val animator = ValueAnimator.ofInt(startMargin, targetMargin).apply {
            duration = ANIMATION_DURATION
            interpolator = DecelerateInterpolator()
            addUpdateListener { animation ->
                val layoutParams = view.layoutParams as FrameLayout.LayoutParams
                layoutParams.bottomMargin = animation.animatedValue as Int
                view.layoutParams = layoutParams
            }
            addListener(object : android.animation.AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: android.animation.Animator) {
                    // cancel() also fires onAnimationEnd, and a newer animator for the same view
                    // may already be stored, so the entry is cleared only if it is still this one.
                    if (moveAnimators[view] === animation) {
                        moveAnimators.remove(view)
                    }
                }
            })
        }

        moveAnimators[view] = animator
        animator.start()
    }

    private fun getRootView(): ViewGroup? {
        return try {
            val currentActivity = getCurrentActivity()
            // Yields null when there is no current activity or window; any exception during the
            // lookup is logged and also yields null.
            val contentView = currentActivity?.window?.decorView?.findViewById<ViewGroup>(android.R.id.content)
            contentView

        } catch (e: Exception) {
            this.logE("获取根视图失败: ${e.message}")
            null
        }
    }

    // 取消所有Toast
    fun cancelAllToasts() {
        // Removes everything at once with no fade: timers are cancelled, views detached and marked
        // invalid so a late click or message finds nothing to do, and the queue emptied.
        synchronized(toastQueue) {
            // 取消所有待处理的消息
            toastQueue.forEach { info ->
                handler.removeMessages(MSG_REMOVE_TOAST, info)
            }
            handler.removeMessages(MSG_UPDATE_POSITIONS)

            // 立即移除所有Toast视图
            toastQueue.forEach { info ->
                (info.view.parent as? ViewGroup)?.removeView(info.view)
                info.isValid = false
            }

            toastQueue.clear()
        }
    }

    // 使用弱引用的Handler避免内存泄漏
    private class ToastHandler(toastManager: ToastManager) : Handler(Looper.getMainLooper()) {
        private val toastManagerRef = WeakReference(toastManager)

        /**
         * Runs on the main looper, so timed removals and the restacking they cause happen on the
         * UI thread; a message whose obj has the wrong type is ignored.
         */
        override fun handleMessage(msg: android.os.Message) {
            val toastManager = toastManagerRef.get() ?: return

            when (msg.what) {
                MSG_REMOVE_TOAST -> {
                    val toastInfo = msg.obj as? ToastInfo ?: return
                    toastManager.removeToast(toastInfo, true)
                }

                MSG_UPDATE_POSITIONS -> {
                    // Expects a Context in obj and restacks without animation.
                    val context = msg.obj as? Context ?: return
                    toastManager.updateAllToastsPositions(context, false)
                }
            }
        }
    }
}
