/*
 * Guides the user through joining a device hotspot by showing its SSID and password, a copy button
 * and two step actions. bindWifiInfo may run before or after the layout is bound. It stores the
 * values in the pending fields, and applyWifiInfo renders them once both the binding and the SSID
 * exist. For this reason initPopupContent calls applyWifiInfo again at its end.
 */
package com.mb.xinhua.app.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ClipboardUtils
import com.lxj.xpopup.core.BottomPopupView
import com.mb.xinhua.app.R
import com.mb.xinhua.app.databinding.DialogAudioWifiGuideBinding
import com.wc.bot.lib_base.ext.toast

/**
 * 设备热点连接引导弹窗。
 *
 * WiFi 名称和密码通过 bindWifiInfo 注入。
 */
class BottomAudioWifiGuideDialog(
    context: Context,
) : BottomPopupView(context) {

    private var binding: DialogAudioWifiGuideBinding? = null
    private var pendingSsid: String? = null
    private var pendingPwd: String? = null

    var connectClick: () -> Unit = {}
    var connectedClick: () -> Unit = {}

    override fun getImplLayoutId(): Int = R.layout.dialog_audio_wifi_guide

    override fun initPopupContent() {
        super.initPopupContent()
        binding = DialogAudioWifiGuideBinding.bind(popupImplView)
        val b = binding ?: return
        applyIndicatorBackgrounds(
            b.textIndex1,
            b.textIndex2,
            b.textIndex3,
        )
        b.btnConnect.setOnClickListener { connectClick() }
        b.btnConnected.setOnClickListener { connectedClick() }
        b.btnCopyPassword.setOnClickListener {
            // Copies only a non-blank password; otherwise the tap does nothing and shows no toast.
            val pwd = pendingPwd?.takeIf { it.isNotBlank() } ?: return@setOnClickListener
            ClipboardUtils.copyText(pwd)
            toast("复制成功")
        }

        applyWifiInfo()
    }

    fun bindWifiInfo(ssid: String, pwd: String?) {
        pendingSsid = ssid
        pendingPwd = pwd
        applyWifiInfo()
    }

    private fun applyWifiInfo() {
        val b = binding ?: return
        // Without an SSID, nothing is rendered and the views stay untouched.
        val safeSsid = pendingSsid ?: return
        val safePwd = pendingPwd?.takeIf { it.isNotBlank() }

        b.textStep1.text = "手机连接设备热点：$safeSsid"
        b.textPassword.text = "WiFi密码：${safePwd ?: "--"}"
        // A null or blank password shows "--", disables the copy button, dims it to 0.4 alpha and
        // hides the password row.
        b.btnCopyPassword.isEnabled = safePwd != null
        b.btnCopyPassword.alpha = if (safePwd != null) 1f else 0.4f
        b.layoutPassword.visibility = if (safePwd == null) View.GONE else View.VISIBLE
    }

    private fun applyIndicatorBackgrounds(vararg views: TextView) {
        views.forEach { view ->
            view.background = createIndicatorBackground()
        }
    }

    /**
     * Each call builds a new drawable, so the three indicators don't share one instance.
     */
    private fun createIndicatorBackground(): GradientDrawable {
        return GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = dpToPx(12f)
            setColor(Color.parseColor("#EEF3FF"))
        }
    }

    /**
     * Scales by display density; for example, 12 dp at density 3 gives 36 px.
     */
    private fun dpToPx(dp: Float): Float {
        return dp * context.resources.displayMetrics.density
    }
}
