/*
 * Counts down from totalMillis on the main thread by reposting one Runnable through a Handler
 * every interval. It calls onTick with the time left and calls onFinish once that reaches zero or
 * below. isRunning gates the Runnable, and pause removes pending posts, so resume continues from
 * remainingMillis instead of restarting.
 */
package com.mb.xinhua.app.utils

import android.os.Handler
import android.os.Looper

class CountDownUtils(
    private val totalMillis: Long, // 总倒计时时间（毫秒）
    private val interval: Long = 1000L, // 触发间隔（默认1秒）
    private val onTick: (millisUntilFinished: Long) -> Unit, // 每次触发回调
    private val onFinish: () -> Unit // 倒计时结束回调
) {
    private val handler = Handler(Looper.getMainLooper())
    private var remainingMillis = totalMillis
    private var isRunning = false

    private val runnable = object : Runnable {
        override fun run() {
            if (!isRunning) return

            // The first run happens right after start and already subtracts one interval. With
            // totalMillis 3000 and interval 1000, onTick receives 2000 and then 1000, and then
            // onFinish fires.
            remainingMillis -= interval
            if (remainingMillis > 0) {
                onTick(remainingMillis)
                handler.postDelayed(this, interval)
            } else {
                onFinish()
            }
        }
    }

    fun start() {
        if (isRunning) return
        isRunning = true
        handler.post(runnable)
    }

    fun pause() {
        isRunning = false
        handler.removeCallbacks(runnable)
    }

    fun resume() {
        if (isRunning) return
        isRunning = true
        handler.post(runnable)
    }

    fun cancel() {
        handler.removeCallbacks(runnable)
    }
}
