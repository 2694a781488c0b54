/*
 * Shows the audio quota as used time over total minutes, with a progress bar. initPopupContent
 * fills both from the quota fields, which are in seconds, and makes each button run its callback
 * and then dismiss.
 */
package com.mb.xinhua.app.widget

import android.content.Context
import com.lxj.xpopup.core.BottomPopupView
import com.mb.xinhua.app.R
import com.mb.xinhua.app.databinding.DialogAudioMyRightsBinding

/**
 * 我的权益弹窗。
 *
 * 约定：remainQuota、totalQuota 由外部传入，单位为秒。
 */
class BottomAudioMyRightsDialog(
    context: Context,
    private val remainQuota: Long,
    private val totalQuota: Long,
) : BottomPopupView(context) {

    private lateinit var binding: DialogAudioMyRightsBinding

    /** 点击购买时长 */
    var buyTimeClick: () -> Unit = {}

    /** 点击升级 */
    var upgradeClick: () -> Unit = {}

    override fun getImplLayoutId(): Int = R.layout.dialog_audio_my_rights

    override fun initPopupContent() {
        super.initPopupContent()
        binding = DialogAudioMyRightsBinding.bind(popupImplView)

        val remainMinutes = (remainQuota / 60L).toInt()
        // Integer division truncates, so a total of 119 seconds gives 1 minute.
        val totalMinutes = (totalQuota / 60L).toInt()
        // Keeps the bar's max at least 1, so a zero total still gives a valid range.
        val maxMinutes = totalMinutes.coerceAtLeast(1)

        // The used seconds go through formatRemainQuota; for example, total 600 and remain 450
        // give "已使用2分钟30秒/10分钟".
        binding.textQuota.text = "已使用${formatRemainQuota(totalQuota - remainQuota)}/${totalMinutes}分钟"
        binding.progressQuota.max = maxMinutes
        // The bar shows the used minutes, clamped to the range 0..max so it stays valid when remainQuota is larger than totalQuota.
        binding.progressQuota.progress = ((totalQuota - remainQuota) / 60L).toInt().coerceIn(0, maxMinutes)

        binding.textBuyTime.setOnClickListener {
            buyTimeClick()
            dismiss()
        }

        binding.textUpgrade.setOnClickListener {
            upgradeClick()
            dismiss()
        }
    }

    /**
     * Takes a number of seconds, which here is the used amount: 0 or less gives "0分钟", 120 gives
     * "2分钟", 45 gives "45秒" and 150 gives "2分钟30秒".
     */
    private fun formatRemainQuota(remainQuota: Long): String {
        if (remainQuota <= 0L) return "0分钟"
        val minutes = remainQuota / 60L
        val seconds = remainQuota % 60L
        return when {
            seconds <= 0L -> "${minutes}分钟"
            minutes > 0L -> "${minutes}分钟${seconds}秒"
            else -> "${seconds}秒"
        }
    }
}
