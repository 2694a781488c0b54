/*
 * Keeps the right-hand arrow icon of the type selector in step with the type popup. When the popup
 * shows, the icon switches to the expand image, and when it is dismissed it switches to the
 * collapse image. The callback reads the fragment's binding, so the fragment's view must still
 * exist whenever the popup shows or hides. All other popup events are left empty.
 */
package com.mb.xinhua.app.ui.fragment

import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.XPopupCallback
import com.mb.xinhua.app.R
import com.mb.xinhua.app.databinding.FragmentMaterialBinding
import com.wc.bot.lib_base.ext.getDrawableExt

internal class MaterialTypeDialogCallback(
    private val fragment: MaterialFragment
) : XPopupCallback {

    override fun onShow(popupView: BasePopupView?) {
        fragment.mBind.textSelectType.helper.setIconNormalRight(getDrawableExt(R.mipmap.ic_expand_type))
    }

    override fun onDismiss(popupView: BasePopupView?) {
        fragment.mBind.textSelectType.helper.setIconNormalRight(getDrawableExt(R.mipmap.ic_collapse_type))
    }

    override fun beforeShow(popupView: BasePopupView?) {

    }

    override fun beforeDismiss(popupView: BasePopupView?) {

    }

    /**
     * Returns false, so this callback does not claim the back press.
     */
    override fun onBackPressed(popupView: BasePopupView?) = false

    override fun onKeyBoardStateChanged(popupView: BasePopupView?, height: Int) {

    }

    override fun onDrag(popupView: BasePopupView?, value: Int, percent: Float, upOrLeft: Boolean) {

    }

    override fun onClickOutside(popupView: BasePopupView?) {

    }

    override fun onCreated(popupView: BasePopupView?) {

    }
}
