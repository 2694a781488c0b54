/*
 * Flips the right-hand icon on the activity's textSelectType view between the expand icon, while
 * the popup is showing, and the collapse icon, once it is dismissed.
 * SearchSelectNewTypeDialogCallback writes to the same view with the same icons. The remaining
 * hooks are empty.
 */
package com.mb.xinhua.app.ui.activity

import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.XPopupCallback
import com.mb.xinhua.app.R
import com.wc.bot.lib_base.ext.getDrawableExt

class SearchSelectTypeDialogCallback(val activity:SearchActivity) : XPopupCallback{
    override fun onShow(popupView: BasePopupView?) {
        // The binding is read lazily at show time and must be initialized by then.
        val bind = activity.mBind
        bind.textSelectType.helper.setIconNormalRight(
            getDrawableExt(R.mipmap.ic_expand_type)
        )
    }


    override fun onDismiss(popupView: BasePopupView?) {
        val bind = activity.mBind
        bind.textSelectType.helper.setIconNormalRight(
            getDrawableExt(R.mipmap.ic_collapse_type)
        )

    }

    override fun beforeShow(popupView: BasePopupView?) {

    }

    override fun beforeDismiss(popupView: BasePopupView?) {

    }

    override fun onCreated(popupView: BasePopupView?) {

    }

    override fun onKeyBoardStateChanged(popupView: BasePopupView?, height: Int) {

    }

    override fun onDrag(popupView: BasePopupView, value: Int, percent: Float, upOrLeft: Boolean) {

    }

    /**
     * Returning false lets the popup handle back presses as usual.
     */
    override fun onBackPressed(popupView: BasePopupView): Boolean {
        return false
    }

    override fun onClickOutside(popupView: BasePopupView) {

    }

}
