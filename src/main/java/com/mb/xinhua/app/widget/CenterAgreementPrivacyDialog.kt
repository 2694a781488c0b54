/*
 * Shows a centered consent dialog whose Confirm and Cancel buttons each run a caller-supplied
 * callback and then dismiss it. When the popup content is initialized, the agreement TextView's
 * layout text is searched for two bracketed titles. Both are recolored and turned into clickable
 * spans: one starts AgreementActivity, the other opens PrivacyActivity with a title and a policy
 * page address. Callers should assign confirmClick and cancleClick before the user taps, because
 * the listeners read the properties at click time.
 */
package com.mb.xinhua.app.widget

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.lxj.xpopup.core.CenterPopupView
import com.mb.xinhua.app.R
import com.mb.xinhua.app.databinding.DialogAgreementPrivacyBinding
import com.mb.xinhua.app.ui.activity.AgreementActivity
import com.mb.xinhua.app.ui.activity.PrivacyActivity

class CenterAgreementPrivacyDialog(context: Context) : CenterPopupView(context) {

    /**
     * Assigned only in initPopupContent, so it must not be read before the popup content is built.
     */
    private lateinit var binding: DialogAgreementPrivacyBinding
    var confirmClick: () -> Unit = {}
    var cancleClick: () -> Unit = {}

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_agreement_privacy
    }

    override fun initPopupContent() {
        super.initPopupContent()

        // Binds to popupImplView, the view that CenterPopupView inflates from getImplLayoutId.
        binding = DialogAgreementPrivacyBinding.bind(popupImplView)
        // The callback runs before dismiss, so it still sees the dialog as showing.
        binding.tvConfirm.setOnClickListener {
            confirmClick.invoke()
            dismiss()
        }
        binding.tvCancel.setOnClickListener {
            cancleClick.invoke()
            dismiss()
        }
        // Both titles must occur in this text, because each indexOf result feeds setSpan directly
        // as a range start.
        val content = binding.phoneTvAgreement.text
        val contentSpan = SpannableString(content)
        val colorSpan = ForegroundColorSpan(Color.parseColor("#0077FF"))
        val startAgreement = content.indexOf("《服务条款》")
        val endAgreement = startAgreement + "《服务条款》".length
        // The end index is start plus the title length, which makes the range cover the whole
        // title, brackets included.
        contentSpan.setSpan(colorSpan, startAgreement, endAgreement, 0)

        val startPrivacy = content.indexOf("《隐私政策》")
        val endPrivacy = startPrivacy + "《隐私政策》".length
        contentSpan.setSpan(colorSpan, startPrivacy, endPrivacy, 0)

        // The link color and removed underline are applied through updateDrawState, so the span's
        // own styling matches the color span.
        val agreementClick = object : ClickableSpan() {
            override fun onClick(widget: View) {
                ActivityUtils.startActivity(
                    Intent(
                        context,
                        AgreementActivity::class.java
                    )
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = Color.parseColor("#0077FF")
                ds.isUnderlineText = false
            }
        }
        val privacyClick = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Unlike the agreement link, the privacy page gets its title and address passed
                // through startAction.
                PrivacyActivity.startAction(
                    context,
                    "隐私协议",
                    "https://docs.example/gw/user_agreement/app_privacy_policy.html"
                )

            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = Color.parseColor("#0077FF")
                ds.isUnderlineText = false
            }
        }

        // The clickable spans cover the same ranges as the color spans, so the colored text is
        // exactly the tappable text.
        contentSpan.setSpan(agreementClick, startAgreement, endAgreement, 0)
        contentSpan.setSpan(privacyClick, startPrivacy, endPrivacy, 0)

        binding.phoneTvAgreement.text = contentSpan
        // Without LinkMovementMethod, the TextView would not forward touches to the
        // ClickableSpans.
        binding.phoneTvAgreement.movementMethod = LinkMovementMethod.getInstance();
    }
}
