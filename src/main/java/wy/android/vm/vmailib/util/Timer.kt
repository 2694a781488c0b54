/*
 * Stopwatch that reports elapsed milliseconds to onUpdate every 200 ms from a coroutine on the
 * main dispatcher. Elapsed time survives pause because start backdates startTime by the time
 * already counted; reset pauses, zeroes it and reports 0 at once.
 */
package wy.android.vm.vmailib.util

import android.os.SystemClock
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class Timer(private val onUpdate: (Long) -> Unit) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private var job: Job? = null
    private var isRunning = false
    private var startTime = 0L
    private var elapsedTime = 0L
    private val interval = 200L  // 更新间隔

    fun start() {
        if (isRunning) return

        isRunning = true
        // E.g. paused at 3000 ms and restarted when the clock reads 10000, startTime becomes 7000
        // and counting resumes from 3000.
        startTime = SystemClock.elapsedRealtime() - elapsedTime
        job = scope.launch {
            while (isRunning) {

                elapsedTime = SystemClock.elapsedRealtime() - startTime
                onUpdate(elapsedTime)
                delay(interval)
            }
        }
    }

    fun pause() {
        if (!isRunning) return
        isRunning = false
        elapsedTime = SystemClock.elapsedRealtime() - startTime
        Log.e("Timer", "elapsedTime=${elapsedTime}")
        job?.cancel()
    }

    fun resume() {
        start()  // 重用启动逻辑
    }

    fun reset() {
        // pause returns early when already stopped, but the zeroing below still runs.
        pause()
        elapsedTime = 0L
        onUpdate(0L)  // 立即回调重置后的值
    }

    fun getElapsedTime(): Long =
        if (isRunning) SystemClock.elapsedRealtime() - startTime else elapsedTime
}
