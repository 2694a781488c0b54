/*
 * Shows and hides one blocking loading popup built with XPopup, from either an activity or a
 * fragment. All four functions share the single top-level dialog reference, so a show from one
 * screen replaces any dialog left by another. The popup ignores outside touches and back presses,
 * so a matching dismiss call has to follow.
 */
package com.mb.xinhua.app.ext

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.lxj.xpopup.XPopup
import com.mb.xinhua.app.widget.CenterCustomLoadingDialog
import com.wc.bot.lib_base.ext.dismissLoadingExt
import com.wc.bot.lib_base.ext.hideOffKeyboard
import kotlinx.coroutines.CoroutineScope

private var loadingCustomDialog: CenterCustomLoadingDialog? = null
/**
 * 显示加载中
 */
fun AppCompatActivity.showWebLoadingExt(
    coroutineScope: CoroutineScope?=null,
    dissmissCancelable: Boolean = true
){
    // Dismissing first nulls the shared reference, so the null check below always passes and each
    // call builds a fresh popup.
    dismissWebLoadingExt()
    if (!this@showWebLoadingExt.isFinishing) {
        if (loadingCustomDialog == null) {
            hideOffKeyboard(this@showWebLoadingExt)
            loadingCustomDialog = XPopup.Builder(this@showWebLoadingExt)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(
                    CenterCustomLoadingDialog(this@showWebLoadingExt)
                ) as CenterCustomLoadingDialog
        }
        loadingCustomDialog?.show()

    }
}

fun Fragment.showWebLoadingExt(
    coroutineScope: CoroutineScope?=null
){
    dismissWeLoadingExt()
    // Skips showing when the fragment is detached or its activity is finishing.
    if (getActivity() != null && !this@showWebLoadingExt.activity!!.isFinishing) {
        if (loadingCustomDialog == null) {
            hideOffKeyboard(activity!!)
            loadingCustomDialog = XPopup.Builder(requireContext())
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(
                    CenterCustomLoadingDialog(
                        requireContext()
                    )
                ) as CenterCustomLoadingDialog
        }
        loadingCustomDialog?.show()

    }
}

/**
 * 关闭加载弹框
 * @receiver AppCompatActivity
 */
fun AppCompatActivity.dismissWebLoadingExt(){
    loadingCustomDialog?.dismiss()
    // Clearing the reference lets the next show build a new dialog for the current context.
    loadingCustomDialog = null
}

fun Fragment.dismissWeLoadingExt(){
    loadingCustomDialog?.dismiss()
    loadingCustomDialog = null
}
