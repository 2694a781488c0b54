/*
 * Shows a centered notice that the quota is short and offers two ways forward: MemberActivity or
 * TaskCenterActivity. The constructor arguments set the message and the values passed to
 * MemberActivity. initPopupContent binds the layout, fills the texts and wires the three buttons,
 * and each button closes the popup.
 */
package com.mb.xinhua.app.widget

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.mb.xinhua.app.R
import com.mb.xinhua.app.databinding.DialogQuotaLackBinding
import com.mb.xinhua.app.ui.activity.MemberActivity
import com.mb.xinhua.app.ui.activity.TaskCenterActivity

class CenterQuotaLackDialog(
    context: Context,
    var content: String = "",
    private val memberViewPagerIndex: Int = 0,
    private val dosageType: Int = 11
) : CenterPopupView(context) {

    private lateinit var binding: DialogQuotaLackBinding


    override fun getImplLayoutId(): Int {
        return R.layout.dialog_quota_lack
    }


    override fun initPopupContent() {
        super.initPopupContent()
        binding = DialogQuotaLackBinding.bind(popupImplView)
        binding.tvTitle.text = "温馨提示"
        // An empty content falls back to the built-in default message. Any non-empty string is
        // shown exactly as given.
        if (content.isEmpty()){
            binding.tvContent.text =  "您的配额不足\n充值会员或完成任务获得更多权益"
        }else{
            binding.tvContent.text = content
        }

        binding.tvCancel.setOnClickListener {
            dismiss()
        }

        binding.tvMember.setOnClickListener {
            // The page index and dosageType come straight from the constructor, whose defaults are
            // 0 and 11.
            MemberActivity.startAction(context, memberViewPagerIndex,dosageType = dosageType)
            dismiss()
        }

        binding.tvTask.setOnClickListener {
            TaskCenterActivity.startAction(context)
            dismiss()
        }

    }


    override fun onDismiss() {
        super.onDismiss()
    }

}
