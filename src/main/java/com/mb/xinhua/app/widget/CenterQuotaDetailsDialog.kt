/*
 * Shows a centered popup with a close button and a head image that Glide loads from a string
 * source. initPopupContent binds the layout and sets isInitialized. setImage calls it first if it
 * has not yet run, so the binding exists before Glide loads into ivHead.
 */
package com.mb.xinhua.app.widget

import android.content.Context
import com.bumptech.glide.Glide
import com.lxj.xpopup.core.CenterPopupView
import com.mb.xinhua.app.R
import com.mb.xinhua.app.databinding.DialogMemberQuotaDetailsBinding
import com.wc.bot.lib_base.ext.logE

class CenterQuotaDetailsDialog(context: Context): CenterPopupView(context) {

    private lateinit var binding: DialogMemberQuotaDetailsBinding

    /**
     * Keeps setImage from touching binding before it has been assigned.
     */
    private var isInitialized = false

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_member_quota_details
    }

    override fun initPopupContent() {
        super.initPopupContent()
        binding = DialogMemberQuotaDetailsBinding.bind(popupImplView)
        binding.ivClose.setOnClickListener { dismiss() }
        isInitialized = true
    }

    fun setImage(image: String){
        logE(image)
        // The image may be set before the popup has been shown
        if(!isInitialized) initPopupContent()
        Glide.with(context).load(image).into(binding.ivHead)
    }

}
