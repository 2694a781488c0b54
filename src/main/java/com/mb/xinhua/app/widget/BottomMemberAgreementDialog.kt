/*
 * Shows a bottom sheet asking the user to accept membership agreements, with each agreement title
 * as a tappable link that opens PrivacyActivity on that document. initPopupContent builds the link
 * text, choosing between two and three links from isRecharge, and then wires the confirm and close
 * buttons. Confirm runs the tvConfirm callback before dismissing. setRecharge stores the flag and
 * reruns initPopupContent, so calling it rebuilds the text and rebinds the buttons with the new
 * choice.
 */
package com.mb.xinhua.app.widget

import android.content.Context
import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.blankj.utilcode.util.SpanUtils
import com.lxj.xpopup.core.BottomPopupView
import com.mb.xinhua.app.R
import com.mb.xinhua.app.databinding.DialogMemberAgreementBinding
import com.mb.xinhua.app.ui.activity.PrivacyActivity

class BottomMemberAgreementDialog(context: Context) : BottomPopupView(context) {
    private lateinit var binding: DialogMemberAgreementBinding

    /**
     * Runs on confirm before the sheet is dismissed and does nothing unless the caller replaces
     * it.
     */
    var tvConfirm: (() -> Unit) = {}
    /**
     * Only the value 1 adds the auto-renew agreement link; the default 0 and every other value
     * show two links.
     */
    private var isRecharge = 0
    override fun getImplLayoutId(): Int = R.layout.dialog_member_agreement

    override fun initPopupContent() {
        super.initPopupContent()
        binding = DialogMemberAgreementBinding.bind(popupImplView)
        if (isRecharge == 1) {
            // SpanUtils applies each setForegroundColor and setClickSpan to the segment appended
            // just before it, so each pair of calls styles one agreement title.
            SpanUtils.with(binding.tvAgreement)
                .append("请阅读并同意")
                .append("  会员服务协议 ").setForegroundColor(Color.parseColor("#CC8C2D"))
                .setClickSpan(object :
                    ClickableSpan() {
                    // Opens PrivacyActivity with the agreement title as its heading and the
                    // address of the agreement's document page.
                    override fun onClick(widget: View) {
                        PrivacyActivity.startAction(
                            context,
                            "会员服务协议",
                            "https://docs.example/user_agreement/member_service.html"
                        )
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = Color.parseColor("#CC8C2D") // 去除超链接的颜色，使用原来的颜色
                        ds.isUnderlineText = false // 去除超链接的下划线
                    }
                }).append("｜ 自动续费服务协议 ").setForegroundColor(Color.parseColor("#CC8C2D"))
                .setClickSpan(object :
                    ClickableSpan() {
                    override fun onClick(widget: View) {
                        PrivacyActivity.startAction(
                            context,
                            "自动续费服务协议",
                            "https://docs.example/user_agreement/auto_renew.html"
                        )
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = Color.parseColor("#CC8C2D") // 去除超链接的颜色，使用原来的颜色
                        ds.isUnderlineText = false // 去除超链接的下划线
                    }
                }).append("｜ 隐私政策").setForegroundColor(Color.parseColor("#CC8C2D"))
                .setClickSpan(object :
                    ClickableSpan() {
                    override fun onClick(widget: View) {
                        PrivacyActivity.startAction(
                            context,
                            "隐私政策",
                            "https://docs.example/user_agreement/privacy_policy.html"
                        )
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = Color.parseColor("#CC8C2D") // 去除超链接的颜色，使用原来的颜色
                        ds.isUnderlineText = false // 去除超链接的下划线
                    }
                }).create()
        } else {
            // Builds the same text as the branch above minus the auto-renew link, so any edit to
            // the shared links has to be made in both branches.
            SpanUtils.with(binding.tvAgreement)
                .append("请阅读并同意")
                .append("  会员服务协议 ").setForegroundColor(Color.parseColor("#CC8C2D"))
                .setClickSpan(object :
                    ClickableSpan() {
                    override fun onClick(widget: View) {
                        PrivacyActivity.startAction(
                            context,
                            "会员服务协议",
                            "https://docs.example/user_agreement/member_service.html"
                        )
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = Color.parseColor("#CC8C2D") // 去除超链接的颜色，使用原来的颜色
                        ds.isUnderlineText = false // 去除超链接的下划线
                    }
                }).append("｜ 隐私政策").setForegroundColor(Color.parseColor("#CC8C2D"))
                .setClickSpan(object :
                    ClickableSpan() {
                    override fun onClick(widget: View) {
                        PrivacyActivity.startAction(
                            context,
                            "隐私政策",
                            "https://docs.example/user_agreement/privacy_policy.html"
                        )
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = Color.parseColor("#CC8C2D") // 去除超链接的颜色，使用原来的颜色
                        ds.isUnderlineText = false // 去除超链接的下划线
                    }
                }).create()
        }
        // A highlight color of 0 is fully transparent, so a tapped link shows no background flash.
        binding.tvAgreement.highlightColor = 0
        binding.tvConfirm.setOnClickListener {
            // The callback runs first and the dismiss follows; the close icon dismisses without
            // running it.
            tvConfirm()
            dismiss()
        }
        binding.ivClose.setOnClickListener {
            dismiss()
        }
    }

    fun setRecharge(mIsRecharge: Int) {
        isRecharge = mIsRecharge
        // Rebuilding replaces the link text and click listeners, so the new flag shows even after
        // the content was first set up.
        initPopupContent()
    }
}
