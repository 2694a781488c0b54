/*
 * Bottom sheet that asks the user to confirm binding two accounts. It shows the membership tier
 * and word balance of the already bound account, then those of the current account, then what the
 * merged account will have. It then names the account that will be cancelled. Everything is filled
 * in from info and type inside initPopupContent, and the confirm button only reports back through
 * submitClick.
 */
package com.mb.xinhua.app.widget

import android.content.Context
import android.graphics.Color
import com.blankj.utilcode.util.SpanUtils
import com.lxj.xpopup.core.BottomPopupView
import com.mb.xinhua.app.R
import com.mb.xinhua.app.data.response.QueryMergeInfoBean
import com.mb.xinhua.app.databinding.DialogBindSureBinding

/**
 * type selects the opening message: 0 gives the phone-number wording, and any other value gives
 * the WeChat wording. info is read only in initPopupContent.
 */
class BottomBindSureDialog(
    context: Context,
    var info: QueryMergeInfoBean,
    var type: Int,
) : BottomPopupView(context) {
    /**
     * Assigned in initPopupContent; because it is lateinit, reading it before then throws.
     */
    private lateinit var binding: DialogBindSureBinding

    // onClick
    var submitClick: () -> Unit = {}

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_bind_sure
    }

    override fun initPopupContent() {
        super.initPopupContent()

        // Binds to the view inflated from getImplLayoutId. It must run before any binding access
        // below.
        binding = DialogBindSureBinding.bind(popupImplView)

        if (type == 0) {
            // Masks the phone by replacing indices 3 to 6 with four asterisks, so 13812345678
            // shows as 138****5678. Each setForegroundColor colours only the span appended just
            // before it.
            SpanUtils.with(binding.textMessage)
                .append("你输入的手机号 ")
                .append(StringBuilder(info.bandUser.phone).replace(3, 7, "****").toString())
                .setForegroundColor(Color.parseColor("#353A47"))
                .append("\n已绑定账号“")
                .append(info.bandUser.nickName)
                .setForegroundColor(Color.parseColor("#353A47"))
                .append("”，权益如下")
                .create()
        } else {
            SpanUtils.with(binding.textMessage)
                .append("你的微信已绑定账号“")
                .append(info.bandUser.nickName)
                .setForegroundColor(Color.parseColor("#353A47"))
                .append("”，权益如下")
                .create()
        }

        // The same three-way tier choice is repeated for all three panels. An expired account
        // shows as an ordinary user with no date, whatever its type. Otherwise type 1 is the
        // personal member with the VIP icon, and every other type is the trial member; both show
        // the expiry date.
        if (info.bandUser.expire) {
            binding.imageUserType.setImageResource(R.mipmap.ic_bind_general)
            binding.textUserType.text = "普通用户"
            binding.textUserTime.text = ""

            binding.textWordNumb.text = formatRemainText(info.bandUser.amount) + "字"
        } else if (info.bandUser.type != 1) {
            binding.imageUserType.setImageResource(R.mipmap.ic_bind_general)
            binding.textUserType.text = "体验版会员"
            binding.textUserTime.text = "有效期至\n" + info.bandUser.expireTime


            binding.textWordNumb.text = formatRemainText(info.bandUser.amount) + "字"
        } else {
            binding.imageUserType.setImageResource(R.mipmap.ic_bind_vip)
            binding.textUserType.text = "个人版会员"
            binding.textUserTime.text = "有效期至\n" + info.bandUser.expireTime


            binding.textWordNumb.text = formatRemainText(info.bandUser.amount) + "字"
        }


        SpanUtils.with(binding.textMessageCurrent)
            .append("本账户“")
            .append(info.currentUser.nickName)
            .setForegroundColor(Color.parseColor("#353A47"))
            .append("”，权益如下")
            .create()

        if (info.currentUser.expire) {
            binding.imageCurrentUserType.setImageResource(R.mipmap.ic_bind_general)
            binding.textCurrentUserType.text = "普通用户"
            binding.textCurrentUserTime.text = ""

            binding.textCurrentWordNumb.text = formatRemainText(info.currentUser.amount) + "字"

        } else if (info.currentUser.type != 1) {
            binding.imageCurrentUserType.setImageResource(R.mipmap.ic_bind_general)
            binding.textCurrentUserType.text = "体验版会员"
            binding.textCurrentUserTime.text = "有效期至\n" + info.currentUser.expireTime
            binding.textCurrentWordNumb.text = formatRemainText(info.currentUser.amount) + "字"


        } else {
            binding.imageCurrentUserType.setImageResource(R.mipmap.ic_bind_vip)
            binding.textCurrentUserType.text = "个人版会员"
            binding.textCurrentUserTime.text = "有效期至\n" + info.currentUser.expireTime
            binding.textCurrentWordNumb.text = formatRemainText(info.currentUser.amount) + "字"
        }

        // When mergeStatus is 1, the result panel keeps the current account's rights; any other
        // value keeps the bound account's rights.
        var currentUser = if (info.mergeStatus == 1) {
            info.currentUser
        } else {
            info.bandUser
        }
        if (currentUser.expire) {
            binding.imageWithUserType.setImageResource(R.mipmap.ic_bind_general)
            binding.textWithUserType.text = "普通用户"
            binding.textWithUserTime.text = ""

            binding.textWithWordNumb.text = formatRemainText(currentUser.amount) + "字"
        } else if (currentUser.type != 1) {
            binding.imageWithUserType.setImageResource(R.mipmap.ic_bind_general)
            binding.textWithUserType.text = "体验版会员"
            binding.textWithUserTime.text = "有效期至\n" + currentUser.expireTime

            binding.textWithWordNumb.text = formatRemainText(currentUser.amount) + "字"
        } else {
            binding.imageWithUserType.setImageResource(R.mipmap.ic_bind_vip)
            binding.textWithUserType.text = "个人版会员"
            binding.textWithUserTime.text = "有效期至\n" + currentUser.expireTime

            binding.textWithWordNumb.text = formatRemainText(currentUser.amount) + "字"
        }


        // The nickname chosen here is always the opposite of the account picked above, so the
        // account named for cancellation is the one whose rights are not kept.
        SpanUtils.with(binding.textMessageWith)
            .append("• 请悉知，确认绑定后，账号“")
            .append(if (info.mergeStatus == 1) info.bandUser.nickName else info.currentUser.nickName)
            .setForegroundColor(Color.parseColor("#353A47"))
            .append("”将进行注销，文档将无法找回")
            .create()

        // Only forwards to submitClick, which is read at tap time and may be set after
        // construction. The dialog stays open unless the caller dismisses it.
        binding.textSubmit.setOnClickListener {
            submitClick()
        }

        binding.imageClose.setOnClickListener {
            this.dismiss()
        }


    }

    /**
     * -1 prints the unlimited label and 0 prints "0". Other values get a comma every three digits
     * from the right: 1234567 reversed is 7654321, chunked into 765, 432 and 1, joined with commas
     * and reversed back to 1,234,567.
     */
    private fun formatRemainText(remain: Long): String {
        return if (remain == -1L) {
            "不限"
        } else if (remain == 0L) {
            "0"
        } else {
            remain.toString().reversed().chunked(3).joinToString(",").reversed()
        }
    }
}
