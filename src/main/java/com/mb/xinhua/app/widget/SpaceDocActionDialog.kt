/*
 * Bottom popup offering rename, copy, move and delete actions for a space document. Callers assign
 * the four click lambdas, and each action row invokes its lambda and then dismisses the popup.
 * isMyDoc decides whether the move and delete rows are shown. It is applied both when the content
 * is first built and again before every show, so a value changed through setDocTypt between shows
 * takes effect.
 */
package com.mb.xinhua.app.widget

import android.content.Context
import com.lxj.xpopup.core.BottomPopupView
import com.mb.xinhua.app.R
import com.mb.xinhua.app.databinding.DialogSpaceDocOperateBinding
import com.wc.bot.lib_base.ext.gone
import com.wc.bot.lib_base.ext.visible

class SpaceDocActionDialog(context: Context) : BottomPopupView(context) {

    private lateinit var binding: DialogSpaceDocOperateBinding

     /**
      * These default to no-op lambdas, so tapping an unassigned action only dismisses the popup.
      */
     var editDocNameClick: () -> Unit = {}
     var copyToSpaceClick: () -> Unit = {}
     var moveToSpaceClick: () -> Unit = {}
     var deleteDocClick: () -> Unit = {}

     var isMyDoc = true

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_space_doc_operate
    }

    override fun initPopupContent() {
        super.initPopupContent()
        binding = DialogSpaceDocOperateBinding.bind(popupImplView)

        if (isMyDoc){
            binding.tvMoveToSpace.visible()
            binding.textDelete.visible()
        }else{
            binding.tvMoveToSpace.gone()
            binding.textDelete.gone()
        }

        binding.tvUpdateName.setOnClickListener {
            editDocNameClick()
            dismiss()
        }

        binding.textDelete.setOnClickListener {
            deleteDocClick()
            dismiss()
        }
        binding.tvCopyToSpace.setOnClickListener {
            copyToSpaceClick()
            dismiss()
        }
        binding.tvMoveToSpace.setOnClickListener {
            moveToSpaceClick()
            dismiss()
        }

        binding.textCancel.setOnClickListener {
            dismiss()
        }

    }

    /**
     * binding is lateinit, so this requires initPopupContent to have run before it.
     */
    override fun beforeShow() {
        super.beforeShow()
        if (isMyDoc){
            binding.tvMoveToSpace.visible()
            binding.textDelete.visible()
        }else{
            binding.tvMoveToSpace.gone()
            binding.textDelete.gone()
        }
    }

    /**
     * This only updates the flag; the visibility of the move and delete rows changes the next time
     * beforeShow runs.
     */
    fun setDocTypt(isMyDoc: Boolean){
        this.isMyDoc = isMyDoc
    }

}
