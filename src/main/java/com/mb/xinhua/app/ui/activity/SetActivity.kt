/*
 * Shows a settings screen with the app version and links to the about, agreement and privacy
 * pages. The setTvLogout and setTvQuit entries are shown only when a non-empty token is cached.
 * Logging out takes two steps: the quit button shows a confirmation popup built in initDialog, and
 * its confirm callback calls mViewModel.logout(). Only when logoutData emits does initObserver
 * clear the cached user data and token, reset stored flags, post a sticky logged-out message and
 * open the login screen.
 */
package com.mb.xinhua.app.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.SPUtils
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.mb.xinhua.app.R
import com.mb.xinhua.app.base.BaseActivity
import com.mb.xinhua.app.cache.TokenCache
import com.mb.xinhua.app.cache.UserInfoCache
import com.mb.xinhua.app.data.message.LoginStateMessage
import com.mb.xinhua.app.databinding.ActivitySetBinding
import com.mb.xinhua.app.ext.initBack
import com.mb.xinhua.app.ui.viewmodel.MineViewModel
import com.mb.xinhua.app.widget.CenterQuitDialog
import com.wc.bot.lib_base.ext.getColorExt
import com.wc.bot.lib_base.ext.gone
import com.wc.bot.lib_base.ext.toast
import com.wc.bot.lib_base.ext.visible
import com.xuexiang.xupdate.utils.UpdateUtils
import org.greenrobot.eventbus.EventBus

class SetActivity : BaseActivity<MineViewModel, ActivitySetBinding>() {
    /**
     * This is assigned in initDialog during initView; using it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var centerQuitDialog: CenterQuitDialog
    companion object {
        fun startAction(context: Context) {
            context.startActivity(Intent(context,SetActivity::class.java))
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.initBack("设置") {
            finish()
        }
        mToolbar.setToolbarBackGround((getColorExt(R.color.color_F6F6F6)))
        mBind.setTvVersion.text = UpdateUtils.getVersionName(this).toString()
        // This runs before the click listeners are set, so centerQuitDialog already exists by the
        // time the quit button can be tapped.
        initDialog()
        loginStateInitView()
        mBind.llAboutUs.setOnClickListener{
            AboutUsActivity.startAction(this)
        }
        mBind.setLlRenew.setOnClickListener{
            PrivacyActivity.startAction(this,"自动续费服务协议","https://agreements.example/user_agreement/auto_renew.html")
        }
        mBind.setLlAgreement.setOnClickListener{
            AgreementActivity.startAction(this)
        }
        mBind.setLlPrivacy.setOnClickListener{
            PrivacyActivity.startAction(this,"隐私协议","https://agreements.example/user_agreement/privacy_policy.html")
        }
        mBind.setTvLogout.setOnClickListener{
            LogoutActivity.startAction(this)
        }
        mBind.setTvQuit.setOnClickListener{
            centerQuitDialog.show()
        }

    }

    private fun initDialog() {
        // dismissOnTouchOutside(false) keeps the popup open until a button is pressed. The cast
        // works because asCustom is given a CenterQuitDialog.
        centerQuitDialog = XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .asCustom(CenterQuitDialog(this,"是否退出当前账户")) as CenterQuitDialog
        centerQuitDialog.confirmClick = {
            mViewModel.logout()
        }
    }
    /**
     * Visibility is decided once, in initView, so a token change while this screen stays open does
     * not update these entries.
     */
    private fun loginStateInitView() {
        val token = TokenCache.getToken()
        if (!token.isNullOrEmpty()) {
            mBind.setTvLogout.visible()
            mBind.setTvQuit.visible()
        } else {
            mBind.setTvLogout.gone()
            mBind.setTvQuit.gone()
        }
    }
    override fun initObserver() {
        super.initObserver()
        // Local state is cleared only here, when logoutData emits, and not at the moment the
        // dialog is confirmed.
        mViewModel.logoutData.observe(this){
            toast("已退出")
            SPUtils.getInstance().put("isFirstOpen", true)
            UserInfoCache.deleteUserInfo()
            TokenCache.deleteToken()
            // The message is posted sticky so that subscribers which register later still receive
            // the logged-out state.
            EventBus.getDefault().postSticky(LoginStateMessage(false))
            SPUtils.getInstance().put("portrait", "")
            LoginActivity.startAction(this)
        }
    }

    /**
     * The status bar color is set in onResume so that it is applied again every time the screen
     * returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        ImmersionBar.with(this,false).statusBarColor(R.color.color_F6F6F6).init()
    }
}
