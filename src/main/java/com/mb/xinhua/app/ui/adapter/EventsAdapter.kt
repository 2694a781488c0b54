/*
 * Binds activity cards, styles each card's first button with colours from the server, and shows a
 * days, hours, minutes and seconds countdown for items with a positive activeTime. convert takes
 * the remaining time from an end timestamp stored per item, then startCountdown replaces the
 * adapter's single CountDownTimer, whose ticks go through formatTime. Only one timer runs at a
 * time, so the countdown follows the most recently bound timed row. When that timer finishes, the
 * row at positionCountDownTimer is removed from data. clearCountdown stops the current timer.
 */
package com.mb.xinhua.app.ui.adapter

import android.graphics.Color
import android.os.CountDownTimer
import android.os.SystemClock
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mb.xinhua.app.R
import com.mb.xinhua.app.cache.UserInfoCache
import com.mb.xinhua.app.data.response.ActivePageConfigBean
import com.ruffian.library.widget.RTextView
import com.wc.bot.lib_base.ext.dp2px
import com.wc.bot.lib_base.ext.gone
import com.wc.bot.lib_base.ext.load
import com.wc.bot.lib_base.ext.visible

class EventsAdapter : BaseQuickAdapter<ActivePageConfigBean, BaseViewHolder>(R.layout.item_events) {


    private var countDownTimer: CountDownTimer? = null // 倒计时计时器
    /**
     * Layout position of the last bound row with a positive activeTime. onFinish removes the row
     * at this position.
     */
    var positionCountDownTimer = -1

    // 每个条目倒计时的结束时间（elapsedRealtime）
    private val countdownEnds = mutableMapOf<ActivePageConfigBean, Long>()

    override fun convert(holder: BaseViewHolder, item: ActivePageConfigBean) {
        val imageUrl = holder.getView<ImageView>(R.id.imageUrl)
        val buttonVo = holder.getView<RTextView>(R.id.buttonVo)
        val linearCountTime = holder.getView<LinearLayout>(R.id.linearCountTime)
        val linearAgreement = holder.getView<LinearLayout>(R.id.linearAgreement)


        imageUrl.load(item.imageUrl, radius = dp2px(8f))
        holder.setText(R.id.title, item.title)
        holder.setText(R.id.remark, item.remark)
        // Title and remark are hidden together whenever remark is null or empty, even if title has
        // text.
        if (item.remark.isNullOrEmpty()) {
            holder.setGone(R.id.remark, true)
            holder.setGone(R.id.title, true)
        } else {
            holder.setVisible(R.id.remark, true)
            holder.setVisible(R.id.title, true)
        }

        // Only the first entry of buttonVos styles the button, and a null or empty list leaves the
        // button untouched. A malformed colour string makes Color.parseColor throw.
        item.buttonVos?.let {
            if (it.isNotEmpty()) {

                if (item.title == "完善个人资料") {
                    // On the profile-completion card, an improveRewards value of 1 on the cached
                    // user shows the claimed label on a fixed light background and keeps the
                    // server font colour.
                    if (UserInfoCache.user?.improveRewards == 1) {
                        buttonVo.text = "已领取"
                        buttonVo.helper.backgroundColorNormal = Color.parseColor("#FFDEE8FF")
                        buttonVo.setTextColor(Color.parseColor(it[0].fontColor))
                    } else {
                        buttonVo.text = it[0].name
                        buttonVo.helper.backgroundColorNormal =
                            Color.parseColor(it[0].backColor)
                        buttonVo.setTextColor(Color.parseColor(it[0].fontColor))
                    }

                } else {
                    buttonVo.text = it[0].name
                    buttonVo.helper.backgroundColorNormal = Color.parseColor(it[0].backColor)
                    buttonVo.setTextColor(Color.parseColor(it[0].fontColor))
                }


            }
        }


        // Setup countdown
        if (item.activeTime > 0) {
            linearCountTime.visible()
            linearAgreement.visible()
            val textCountTimeDay = holder.getView<TextView>(R.id.textCountTimeDay)
            val textCountTimeHour = holder.getView<TextView>(R.id.textCountTimeHour)
            val textCountTimeMiunte = holder.getView<TextView>(R.id.textCountTimeMiunte)
            val textCountTimeSecond = holder.getView<TextView>(R.id.textCountTimeSecond)

            positionCountDownTimer = holder.layoutPosition
            // 开始倒计时
            val endAt = countdownEnds.getOrPut(item) {
                // Runs only the first time this item is used as a key, so a rebind resumes the
                // countdown instead of restarting it. For activeTime 90 it stores now + 91000 ms.
                SystemClock.elapsedRealtime() + item.activeTime * 1000L + 1000L
            }
            // Removes the extra second added above. Right after the first bind with activeTime 90,
            // (91000 - 1000) / 1000 gives 90.
            val remaining = ((endAt - SystemClock.elapsedRealtime() - 1000L) / 1000L).toInt()
            startCountdown(remaining, textCountTimeDay, textCountTimeHour, textCountTimeMiunte, textCountTimeSecond)

        } else {
            linearCountTime.gone()
            linearAgreement.gone()
        }
    }


    private fun startCountdown(
        activeTime: Int,
        textCountTimeDay: TextView,
        textCountTimeHour: TextView,
        textCountTimeMiunte: TextView,
        textCountTimeSecond: TextView
    ) {
        countDownTimer?.cancel() // 取消之前的计时器

        // Runs for activeTime seconds plus one and ticks every second. With 90 the timer lasts
        // 91000 ms, and each tick shows millisUntilFinished truncated to whole seconds.
        countDownTimer = object : CountDownTimer(activeTime * 1000L + 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                val totalSeconds = (millisUntilFinished / 1000).toInt()
                formatTime(totalSeconds, textCountTimeDay, textCountTimeHour, textCountTimeMiunte, textCountTimeSecond)
            }

            override fun onFinish() {
                // 倒计时结束，刷新UI（通知列表更新）
                textCountTimeDay.text = "00"
                textCountTimeHour.text = "00"
                textCountTimeMiunte.text = "00"
                textCountTimeSecond.text = "00"

                // Removes the row at the latest recorded timed position and tells the list about
                // that single removal.
                data.removeAt(positionCountDownTimer)
                notifyItemRemoved(positionCountDownTimer)
            }
        }
        countDownTimer?.start()
    }

    /**
     * 格式化时间显示
     */
    private fun formatTime(totalSeconds: Int, textCountTimeDay: TextView, textCountTimeHour: TextView, textCountTimeMiunte: TextView, textCountTimeSecond: TextView) {

        // 90061 seconds gives 1 day, 1 hour, 1 minute and 1 second. %02d pads to two digits but
        // does not cap, so 100 days shows as 100.
        val days = totalSeconds / (24 * 3600)
        val hours = (totalSeconds % (24 * 3600)) / 3600
        val minutes = (totalSeconds % 3600) / 60
        val seconds = totalSeconds % 60

        textCountTimeDay.text = String.format("%02d", days)
        textCountTimeHour.text = String.format("%02d", hours)
        textCountTimeMiunte.text = String.format("%02d", minutes)
        textCountTimeSecond.text = String.format("%02d", seconds)
    }

    fun clearCountdown() {
        // Cancels only the current timer. Stored end times and the recorded position stay as they
        // are.
        countDownTimer?.cancel()
    }
}
