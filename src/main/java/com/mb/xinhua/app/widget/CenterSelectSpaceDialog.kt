/*
 * A centered popup that lets the user pick a target space for a copy or move and hands the chosen
 * SpaceBean to confirmClick. Callers set the mode with setType and the candidates with setDatas
 * before showing it. Tapping the content field opens a SpaceListDialog dropdown anchored under the
 * field. The dropdown is built once and reused, and its selectClick fills selectBean and the field
 * text. doAfterShow clears the selection on every show, so confirming without a pick just closes
 * the dialog.
 */
package com.mb.xinhua.app.widget

import android.content.Context
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.interfaces.XPopupCallback
import com.mb.xinhua.app.R
import com.mb.xinhua.app.data.response.SpaceBean
import com.mb.xinhua.app.databinding.DialogSelectSpaceBinding
import com.wc.bot.lib_base.ext.getDrawableExt

class CenterSelectSpaceDialog(context: Context, private var spaceId: String) : CenterPopupView(context) {

    private lateinit var binding: DialogSelectSpaceBinding

    //复制：0，移动：1
    var mType = 0
    /**
     * Holds the space picked in the dropdown; it is null until the user picks again after each
     * show, because doAfterShow clears it.
     */
    var selectBean : SpaceBean? = null

    /**
     * Built on the first tap of the content field and reused afterwards; isInitialized guards
     * every later access.
     */
    lateinit var spaceListDialog : SpaceListDialog

    /**
     * Called only when confirm is tapped with a non-null selection.
     */
    var confirmClick: (SpaceBean) -> Unit = {}

    /**
     * Shared with the dropdown through setDatas; its contents are replaced in place while the list
     * object stays the same.
     */
    var datas: ArrayList<SpaceBean> = arrayListOf()


    override fun getImplLayoutId(): Int {
        return R.layout.dialog_select_space
    }

    override fun initPopupContent() {
        super.initPopupContent()
        binding = DialogSelectSpaceBinding.bind(popupImplView)

        // The title is also recomputed in doAfterShow, since this setup runs once while mType can
        // change before later shows.
        binding.tvTitle.text = if(mType == 0) "复制到空间" else "移动到空间"

        binding.tvContent.setOnClickListener {
            showSpaceListDialog()
        }
        binding.tvConfirm.setOnClickListener {
            // With no selection, confirm only dismisses and confirmClick is never called.
            if(selectBean == null)dismiss() else {
                confirmClick(selectBean!!)
                dismiss()
            }
        }

        binding.tvCancel.setOnClickListener {
            dismiss()
        }

    }

    private fun showSpaceListDialog() {
        // On reuse, the current datas are pushed again so later setDatas calls reach the dropdown.
        if (::spaceListDialog.isInitialized) {
            spaceListDialog.setDatas(datas)
            spaceListDialog.show()
        } else {
            // The dropdown is anchored to the content field, matches its current width, and has no
            // shadow or animation.
            spaceListDialog =
                XPopup.Builder(context).atView(binding.tvContent)
                    .popupWidth(binding.tvContent.width).hasShadowBg(false).animationDuration(0)
                    .setPopupCallback(object : XPopupCallback {
                        override fun onCreated(popupView: BasePopupView?) {
                        }

                        override fun beforeShow(popupView: BasePopupView?) {
                        }

                        // The field's right arrow points up while the dropdown is open and is
                        // switched back down in onDismiss.
                        override fun onShow(popupView: BasePopupView?) {
                            binding.tvContent.helper.setIconNormalRight(
                                getDrawableExt(R.mipmap.ic_more_up)
                            )
                        }

                        override fun onDismiss(popupView: BasePopupView?) {
                            binding.tvContent.helper.setIconNormalRight(
                                getDrawableExt(R.mipmap.ic_more_down)
                            )
                        }

                        override fun beforeDismiss(popupView: BasePopupView?) {
                        }

                        override fun onBackPressed(popupView: BasePopupView?): Boolean {
                            return false
                        }

                        override fun onKeyBoardStateChanged(popupView: BasePopupView?, height: Int) {

                        }

                        override fun onDrag(
                            popupView: BasePopupView?,
                            value: Int,
                            percent: Float,
                            upOrLeft: Boolean
                        ) {
                        }

                        override fun onClickOutside(popupView: BasePopupView?) {


                        }
                    }
                    )
                    .asCustom(SpaceListDialog(context,spaceId)) as SpaceListDialog

            // A pick stores the bean and shows its spaceName in the field; confirm then passes
            // that bean to confirmClick.
            spaceListDialog.selectClick = {
                selectBean = it
                binding.tvContent.text = selectBean?.spaceName
            }
            spaceListDialog.setDatas(datas)
            spaceListDialog.show()

        }
    }

    /**
     * This runs on every show: the title follows the latest mType and the previous pick is erased,
     * for example a second show after setType(1) gets the move title and an empty field.
     */
    override fun doAfterShow() {
        super.doAfterShow()
        binding.tvTitle.text = if(mType == 0) "复制到空间" else "移动到空间"
        selectBean = null
        binding.tvContent.text = ""
    }

     fun setType(selectType: Int) {
        mType = selectType
    }

     fun setDatas(beans: List<SpaceBean>) {
        datas.clear()
         datas.addAll(beans)
    }
}
