/*
 * Shows a countdown that ticks each second in three hour, minute and second views, using the
 * activity's formatTime to fill them.
 */
package com.mb.xinhua.app.ui.activity

import android.os.CountDownTimer
import android.widget.TextView

class StartCountdownTimer(
    countdownTime: Long,
    val activity: MemberActivity,
    val textCountTimeHour: TextView,
    val textCountTimeMinute: TextView,
    val textCountTimeSecond: TextView
) : CountDownTimer(countdownTime, 1000L) {

    override fun onTick(millisUntilFinished: Long) {
        // Integer division truncates, so 59,999 ms left shows as 59 seconds.
        val temp = (millisUntilFinished / 1000).toInt()
        activity.formatTime(temp, textCountTimeHour, textCountTimeMinute, textCountTimeSecond)
    }

    override fun onFinish() {
        textCountTimeHour.setText("00")
        textCountTimeMinute.setText("00")
        textCountTimeSecond.setText("00")
        // After showing zeros, it passes the same three views back to the activity's
        // startTodayEndCountdown.
        activity.startTodayEndCountdown(textCountTimeHour, textCountTimeMinute, textCountTimeSecond)
    }
}
