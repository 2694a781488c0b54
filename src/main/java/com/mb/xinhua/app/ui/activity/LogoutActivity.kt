/*
 * Shows an account-deletion screen where the confirm button turns on only after the user types an
 * exact phrase. Pressing it opens a dialog that touching outside does not close, and the dialog's
 * confirm callback asks MineViewModel to unregister, but only when a token is cached. When
 * unRegisterData emits, the observer clears the cached user and token, resets stored values, posts
 * a sticky logged-out LoginStateMessage and opens LoginActivity. initView calls initDialog before
 * any listener can run, so the lateinit dialog is set before show() is reached.
 */
package com.mb.xinhua.app.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.graphics.toColorInt
import com.blankj.utilcode.util.SPUtils
import com.lxj.xpopup.XPopup
import com.mb.xinhua.app.base.BaseActivity
import com.mb.xinhua.app.cache.TokenCache
import com.mb.xinhua.app.cache.UserInfoCache
import com.mb.xinhua.app.data.message.LoginStateMessage
import com.mb.xinhua.app.databinding.ActivityLogoutBinding
import com.mb.xinhua.app.ext.initBack
import com.mb.xinhua.app.ui.viewmodel.MineViewModel
import com.mb.xinhua.app.widget.CenterLogoutDialog
import com.wc.bot.lib_base.ext.afterTextChange
import com.wc.bot.lib_base.ext.logE
import com.wc.bot.lib_base.ext.toast
import org.greenrobot.eventbus.EventBus

class LogoutActivity : BaseActivity<MineViewModel, ActivityLogoutBinding>() {
    /**
     * Assigned in initDialog; reading it before that call would throw because it is lateinit.
     */
    private lateinit var centerLogoutDialog: CenterLogoutDialog

    override fun initView(savedInstanceState: Bundle?) {

        mToolbar.initBack("注销账号") { finish() }
        initDialog()
        mBind.tvConfirm.setOnClickListener {
            centerLogoutDialog.show()
        }
        // Shows an empty string when no user is cached or the cached phone is null.
        mBind.textUser.text = UserInfoCache.user?.phone ?: ""
        mBind.tvCancel.setOnClickListener { finish() }
        mBind.tvMessage.text = "注销后以下信息将被删除：\n" +
                "• 所创作的稿件、收藏的资料等将被永久删除\n" +
                "• 会员身份和权益将会被清空\n" +
                "• 充值交易记录、使用记录等将被清空\n" +
                "• 若该账号为团队创建者，则团队、团队权益、团队文件等将会被永久删除\n" +
                "• 若该账号为团队管理者/成员，则会退出己有团队，无法再享受团队的所有权益\n" +
                "• 如您有任何疑问 可以联系客服 400-123-4567处理。"
        // The confirm button is only enabled once the user types the confirmation phrase
        mBind.etLogout.afterTextChange {
            it.logE()
            // The match is exact, so extra spaces keep the button disabled, and any later edit
            // away from the phrase disables it again.
            if (it == "确认注销") {
                mBind.tvConfirm.helper.setBackgroundColorNormal("#F9E3E4".toColorInt())
                mBind.tvConfirm.setTextColor("#D44E30".toColorInt())
                mBind.tvConfirm.isEnabled = true
            } else {
                mBind.tvConfirm.helper.setBackgroundColorNormal("#EDEDEF".toColorInt())
                mBind.tvConfirm.setTextColor("#ABABAB".toColorInt())
                mBind.tvConfirm.isEnabled = false
            }
        }

    }

    private fun initDialog() {
        // Touching outside does not close the dialog, so it ends only through its own controls;
        // the cast exposes confirmClick.
        centerLogoutDialog = XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .asCustom(CenterLogoutDialog(this)) as CenterLogoutDialog
        centerLogoutDialog.confirmClick = {
            if (TokenCache.token.isNullOrEmpty().not()) {
                mViewModel.unregister()
            }

        }
    }

    override fun initObserver() {
        super.initObserver()
        mViewModel.unRegisterData.observe(this) {
            "注销成功".toast()
            SPUtils.getInstance().put("isFirstOpen", true)
            UserInfoCache.deleteUserInfo()
            TokenCache.deleteToken()
            //发送登录状态变化
            EventBus.getDefault().postSticky(LoginStateMessage(false))
            SPUtils.getInstance().put("portrait","")//清除头像
            LoginActivity.startAction(this)
        }
    }


    companion object {
        fun startAction(context: Context) {
            context.startActivity(
                Intent(
                    context,
                    LogoutActivity::class.java
                )
            )
        }
    }
}
