/*
 * Writes the time left until calendar into the activity's textCouponTime view once per second.
 * When the time has passed, it sets an expired message on the view and hides it. Cancelling the
 * coroutine ends the loop. The method touches views directly, so it must be called from a
 * coroutine on the main thread.
 */
package com.mb.xinhua.app.ui.activity

import com.wc.bot.lib_base.ext.gone
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/** 会员权益的优惠券的倒计时 */
class ExpirationCountdownBlock(val calendar: Calendar, val activity: MemberActivity) {

    suspend fun countdown(scope: CoroutineScope) {
        while (true) {

            if (!scope.isActive){
                break
            }

            val nowCalendar = Calendar.getInstance()

            val calendarTimeInMillis = calendar.timeInMillis
            val nowCalendarTimeInMillis = nowCalendar.timeInMillis

            val cha = calendarTimeInMillis - nowCalendarTimeInMillis

            // If the target is already past on the first pass, nothing is shown before the view is
            // hidden.
            if (cha <= 0) break

            val day = TimeUnit.MILLISECONDS.toDays(cha)
            // Taking % 24 keeps the hours below 24 when whole days are shown separately. For
            // example, 25 hours is shown as 1天01.
            val hour = TimeUnit.MILLISECONDS.toHours(cha) % 24
            val min = TimeUnit.MILLISECONDS.toMinutes(cha) % 60
            val second = TimeUnit.MILLISECONDS.toSeconds(cha) % 60

            val hoursStr = String.format("%02d", hour)
            val minutesStr = String.format("%02d", min)
            val secondsStr = String.format("%02d", second)

            // The day part appears only when at least one full day is left.
            val countdownStr = when {
                day > 0L -> "$day" + "天" + hoursStr + ":" + minutesStr + ":" + secondsStr + "后失效"
                else -> hoursStr + ":" + minutesStr + ":" + secondsStr + "后失效"
            }

            activity.mBind.textCouponTime.text = countdownStr

            delay(1000L)
        }

        activity.mBind.textCouponTime.text = "优惠券已过期"
        activity.mBind.textCouponTime.gone()

    }

}
