/*
 * Counts down once per second to the instant held by calendar and writes the remaining time into
 * the activity's textBuyGiveTime view. When that instant is reached, the view gets an expired
 * message and is hidden. countdown must run in a coroutine on the main thread, because it sets
 * view text directly.
 */
package com.mb.xinhua.app.ui.activity

import com.wc.bot.lib_base.ext.gone
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/** 购买赠送券的倒计时 */
class ExpirationBuyGiveCountdownBlock(val calendar: Calendar, val activity: MemberActivity) {

    suspend fun countdown(scope: CoroutineScope) {
        while (true) {

            if (!scope.isActive) {
                break
            }

            val nowCalendar = Calendar.getInstance()

            val calendarTimeInMillis = calendar.timeInMillis
            val nowCalendarTimeInMillis = nowCalendar.timeInMillis

            val cha = calendarTimeInMillis - nowCalendarTimeInMillis

            // A zero or negative remainder ends the loop, so a target that has already passed
            // hides the view without ever showing a countdown.
            if (cha <= 0) break

            // For example, 90,061,000 ms gives 1 day, 1 hour, 1 minute and 1 second, shown as
            // "1天01:01:01后失效".
            val day = TimeUnit.MILLISECONDS.toDays(cha)
            val hour = TimeUnit.MILLISECONDS.toHours(cha) % 24
            val min = TimeUnit.MILLISECONDS.toMinutes(cha) % 60
            val second = TimeUnit.MILLISECONDS.toSeconds(cha) % 60

            val hoursStr = String.format("%02d", hour)
            val minutesStr = String.format("%02d", min)
            val secondsStr = String.format("%02d", second)

            val countdownStr = when {
                day > 0L -> "$day" + "天" + hoursStr + ":" + minutesStr + ":" + secondsStr + "后失效"
                else -> hoursStr + ":" + minutesStr + ":" + secondsStr + "后失效"
            }

            activity.mBind.textBuyGiveTime.text = countdownStr

            // The clock is read again on every pass, so a late wake-up changes only the next value
            // shown and does not add drift.
            delay(1000L)
        }

        // This is reached only when the loop breaks; a cancelled delay throws instead and skips
        // these two lines.
        activity.mBind.textBuyGiveTime.text = "优惠券已过期"
        activity.mBind.textBuyGiveTime.gone()

    }

}
