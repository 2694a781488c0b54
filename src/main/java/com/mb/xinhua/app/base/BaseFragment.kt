/*
 * Shared base for the app's fragments on BaseVbFragment, answering the base class's callbacks for
 * an expired login, a quota shortage and custom loading. Unlike the activity base, it always opens
 * the login screen without checking which activity is in front. It also shows the quota dialog
 * without an error message.
 */
package com.mb.xinhua.app.base

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.lxj.xpopup.XPopup
import com.mb.xinhua.app.cache.TokenCache
import com.mb.xinhua.app.cache.UserInfoCache
import com.mb.xinhua.app.data.message.LoginStateMessage
import com.mb.xinhua.app.ext.dismissWeLoadingExt
import com.mb.xinhua.app.ext.showWebLoadingExt
import com.mb.xinhua.app.ui.activity.LoginActivity
import com.mb.xinhua.app.widget.CenterQuotaLackDialog
import com.wc.bot.lib_base.base.BaseVbFragment
import com.wc.bot.lib_base.base.BaseViewModel
import com.wc.bot.lib_base.net.LoadStatusEntity
import com.wc.bot.lib_base.net.LoadingDialogEntity
import org.greenrobot.eventbus.EventBus

abstract class BaseFragment<VM : BaseViewModel, VB : ViewBinding> : BaseVbFragment<VM, VB>() {

    /**
     * requireContext throws when the fragment is not attached, so this must run while it is
     * attached.
     */
    override fun loginInvalidity() {
        //1.先清除缓存
        TokenCache.deleteToken()
        UserInfoCache.deleteUserInfo()
        //2.发送登录状态信息
        EventBus.getDefault().post(LoginStateMessage(false))
        //3.跳转到登录的页面
        LoginActivity.startAction(requireContext())
    }

    override fun quotaLackDialog(state: LoadStatusEntity) {
        XPopup.Builder(requireContext())
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
            .asCustom(CenterQuotaLackDialog(requireContext())).show()
    }

    override fun showCustomLoading(setting: LoadingDialogEntity) {
        // The loading view follows the setting's coroutine scope, while dismissal below ignores
        // the setting.
        this.showWebLoadingExt(setting.coroutineScope)
    }

    override fun dismissCustomLoading(setting: LoadingDialogEntity) {
        this.dismissWeLoadingExt()
    }
}
