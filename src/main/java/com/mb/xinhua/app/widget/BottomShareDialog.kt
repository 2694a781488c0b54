/*
 * Shows a bottom sheet of share choices. initPopupContent binds the dialog_share layout and wires
 * up each button. The copy button puts a fixed promotional text on the clipboard; the other
 * buttons forward to callbacks that the caller sets, and most then close the sheet. Callers assign
 * the callbacks before the popup is shown.
 */
package com.mb.xinhua.app.widget

import android.content.Context
import com.blankj.utilcode.util.ClipboardUtils
import com.lxj.xpopup.core.BottomPopupView
import com.mb.xinhua.app.R
import com.mb.xinhua.app.databinding.DialogShareBinding
import com.wc.bot.lib_base.ext.toast

class BottomShareDialog(context: Context) : BottomPopupView(context) {
    private lateinit var binding: DialogShareBinding

    /**
     * The tvWX button calls this with a fixed 0 and the tvMoments button calls its callback with
     * 1, so one shared handler can tell the two targets apart.
     */
    var tvWX: (Int) -> Unit = {}
    var tvMoments: (Int) -> Unit = {}
    var tvTencent: ()->Unit = {}

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_share
    }

    override fun initPopupContent() {
        super.initPopupContent()
        binding = DialogShareBinding.bind(popupImplView)

        binding.tvCopy.setOnClickListener {
            ClipboardUtils.copyText("您的好友向您推荐了\n【新华妙笔】\n新华国重AI写作工具：\n- 14+权威数据库\n- 1000万+范文\n- AI小智24小时为您服务\n认准官方网址：\nhttps://writer.example/?channel=fxadapplj")
            toast("复制成功")
            dismiss()
        }
        binding.tvWX.setOnClickListener {
            tvWX.invoke(0)
            dismiss()
        }

        binding.tvMoments.setOnClickListener {
            tvMoments.invoke(1)
            dismiss()
        }
        // This handler does not call dismiss, so the sheet stays open after the callback runs.
        binding.tvTencent.setOnClickListener {
            tvTencent.invoke()
        }
        binding.textCancel.setOnClickListener {
            dismiss()
        }
    }


}
