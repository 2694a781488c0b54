/*
 * Full-screen popup that shows the image at url and closes when the constraint view is tapped.
 */
package com.mb.xinhua.app.widget

import android.content.Context
import com.lxj.xpopup.impl.FullScreenPopupView
import com.mb.xinhua.app.R
import com.mb.xinhua.app.databinding.DialogFullFirstMemberBinding
import com.wc.bot.lib_base.ext.load

class FullMemberFirstDialog(context: Context, var url: String) : FullScreenPopupView(context) {
    private lateinit var binding: DialogFullFirstMemberBinding
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_full_first_member
    }

    override fun initPopupContent() {
        super.initPopupContent()
        binding = DialogFullFirstMemberBinding.bind(popupImplView)
        // url is read only here, when the popup content is initialized.
        binding.image.load(url)
        binding.constraint.setOnClickListener {
            dismiss()
        }
    }

    /**
     * A zero duration makes the popup show and dismiss without a visible transition.
     */
    override fun getAnimationDuration(): Int {
        return 0
    }
}
