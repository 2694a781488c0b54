/*
 * Centered update popup that fills its title and message from an update info bean and hands the
 * confirm tap to the caller through confirmClick. When updateState is above zero, the close button
 * is hidden, which removes the only dismiss control this class wires up.
 */
package com.mb.xinhua.app.widget

import android.annotation.SuppressLint
import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.mb.xinhua.app.R
import com.mb.xinhua.app.data.response.AppUpdateInformationInfoBean
import com.mb.xinhua.app.databinding.DialogVersionBinding
import com.wc.bot.lib_base.ext.gone

class CenterVersionDialog(context: Context,private val data: AppUpdateInformationInfoBean) : CenterPopupView(context) {
    private lateinit var binding: DialogVersionBinding
    var confirmClick: () -> Unit = {}
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_version
    }

    @SuppressLint("SetTextI18n")
    override fun initPopupContent() {
        super.initPopupContent()
        binding = DialogVersionBinding.bind(popupImplView)
        binding.tvTitle.text = "${data.appVersionName}版本更新"
        binding.tvMessage.text = "${data.updateContent}"
        if (data.updateState > 0){
            binding.ivClose.gone()
        }
        // Confirm does not dismiss the popup itself; closing is left to confirmClick, which does
        // nothing by default.
        binding.tvConfirm.setOnClickListener { confirmClick() }
        binding.ivClose.setOnClickListener { dismiss() }
    }
}
