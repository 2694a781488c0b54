/*
 * Runs the app's main screen: a three-page ViewPager2 linked to a TabLayout, plus a head image
 * that opens the profile screen. When created, it may exchange a one-click login token from the
 * intent. It also asks the view model for the latest app version and for compensation-popup data,
 * and registers with EventBus. LiveData observers then show an update dialog or a compensation
 * dialog, or post a login-state message that this activity's own subscriber receives to refresh
 * the avatar and query the popup again. EventBus registration in initView is paired with
 * unregistering in onDestroy.
 */
package com.mb.xinhua.app.ui

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import cn.jiguang.verifysdk.api.JVerificationInterface
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.mb.xinhua.app.R
import com.mb.xinhua.app.base.BaseActivity
import com.mb.xinhua.app.cache.TokenCache
import com.mb.xinhua.app.cache.UserInfoCache
import com.mb.xinhua.app.data.message.LoginStateMessage
import com.mb.xinhua.app.data.message.LoginTokenMessage
import com.mb.xinhua.app.data.response.AppUpdateInformationInfoBean
import com.mb.xinhua.app.data.response.Content
import com.mb.xinhua.app.databinding.ActivityMainNewBinding
import com.mb.xinhua.app.ui.activity.LoginActivity
import com.mb.xinhua.app.ui.activity.MineActivity
import com.mb.xinhua.app.ui.fragment.main.AskWayFragment
import com.mb.xinhua.app.ui.fragment.main.ToolFragment
import com.mb.xinhua.app.ui.fragment.main.WisdomFragment
import com.mb.xinhua.app.ui.viewmodel.MainViewModel
import com.mb.xinhua.app.update.HProgressDialogUtils
import com.mb.xinhua.app.utils.VerifyUtil
import com.mb.xinhua.app.widget.CenterBannerParticularsDialog
import com.mb.xinhua.app.widget.CenterCompensateDialog
import com.mb.xinhua.app.widget.CenterVersionDialog
import com.wc.bot.lib_base.ext.finishActivity
import com.wc.bot.lib_base.ext.finishAllActivity
import com.wc.bot.lib_base.ext.getColorExt
import com.wc.bot.lib_base.ext.load
import com.wc.bot.lib_base.ext.logE
import com.wc.bot.lib_base.ext.toast
import com.xuexiang.xupdate.XUpdate
import com.xuexiang.xupdate._XUpdate
import com.xuexiang.xupdate.service.OnFileDownloadListener
import com.xuexiang.xupdate.utils.UpdateUtils
import com.xuexiang.xutil.app.PathUtils
import java.io.File
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainNewActivity : BaseActivity<MainViewModel, ActivityMainNewBinding>() {

    /**
     * Assigned only in initDialog, which the version observer calls just before show(), so it is
     * never read uninitialised on that path.
     */
    lateinit var centerVersionDialog: CenterVersionDialog

    /**
     * Time of the last back press that showed the exit toast; starting at 0 makes the first press
     * always fall outside the 2000 ms window.
     */
    var exitTime: Long = 0

    var loginToken: String = ""

    /**
     * Kept as a field so verificationPop reads popupBean from the same instance the pager shows at
     * position 0.
     */
    var wisdomFragment: WisdomFragment = WisdomFragment()

    override fun initView(savedInstanceState: Bundle?) {

        mBind.main.background = getDrawable(R.mipmap.bg_wisdom)

        // Swiping is disabled, so pages change only through the tabs or setCutterViewpager.
        mBind.viewPager.setUserInputEnabled(false)

        checkAndRequestPermissions()

        // startAction always adds this extra, possibly empty; the elvis covers launches that omit
        // it, and an empty token skips the login call.
        loginToken = intent.getStringExtra("loginToken") ?: ""
        if (!loginToken.isNullOrEmpty()) {
            mViewModel.oneClickLogin(loginToken)
        }

        EventBus.getDefault().register(this)

        SPUtils.getInstance().put("isFirstOpen", true)

        // FragmentStateAdapter creates each page lazily on first display and may recreate it
        // later.
        mBind.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return 3
            }

            override fun createFragment(position: Int): Fragment {
                return when (position) {
                    0 -> {
                        wisdomFragment
                    }
                    1 -> {
                        AskWayFragment()
                    }
                    2 -> {
                        ToolFragment()
                    }
                    else -> {
                        WisdomFragment()
                    }
                }
            }

        }

        mBind.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Page 1 gets the dark background with a white indicator, and the other two pages
                // share the light styling; for example, moving from tab 1 to tab 2 restores the
                // wisdom background and the blue indicator.
                if (mBind.viewPager.currentItem == 1) {
                    mBind.main.background = getDrawable(R.mipmap.bg_ask_way)
                    mBind.tabLayout.setSelectedTabIndicatorColor(R.color.white.getColorExt())
                    // Arguments are (normal, selected), so unselected titles are white at 0x4d
                    // alpha (about 30%).
                    mBind.tabLayout.setTabTextColors(Color.parseColor("#4dFFFFFF"), Color.parseColor("#FFFFFF"))
                } else {
                    mBind.main.background = getDrawable(R.mipmap.bg_wisdom)
                    mBind.tabLayout.setSelectedTabIndicatorColor(R.color.color_0077FF.getColorExt())
                    mBind.tabLayout.setTabTextColors(Color.parseColor("#666D7F"), Color.parseColor("#111E36"))
                }
            }
        })
        // Must run after the adapter is set, because attach reads the adapter to build one tab per
        // page.
        TabLayoutMediator(mBind.tabLayout, mBind.viewPager)
        { tab, position ->
            when (position) {
                0 -> {
                    tab.text = "小智AI"
                }
                1 -> {
                    tab.text = "新华问道"
                }
                2 -> {
                    tab.text = "妙笔工具"
                }
            }
        }.attach()

        mBind.imageHead.setOnClickListener {
            MineActivity.startAction(this)
        }

        initBackPressed()

        mViewModel.queryUpAppVersion()

        // Only a cached, logged-in user triggers the compensation query at startup.
        if (UserInfoCache.user != null) {
            mViewModel.popCompensate()
        }

        // Closes the login screen if it is still in the stack, so back does not return to it.
        finishActivity(LoginActivity::class.java)
    }

    private fun checkAndRequestPermissions() {
        val permissions = arrayOf(
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        // Both permissions are requested together with request code 100 on every creation.
        requestPermissions(permissions, 100)
    }

    /**
     * Besides the tabs, this is the only way to change page, since user swiping is off.
     */
    fun setCutterViewpager(position: Int) {
        mBind.viewPager.currentItem = position
    }

    /**
     * Acts only when no token is cached and the verification SDK reports it can run; preLogin
     * waits up to 5000 ms, and only code 7000 opens the login screen as a dialog, while other
     * codes are just logged.
     */
    fun verifyDialog() {
        if (TokenCache.token.isNullOrEmpty()) {
            if (JVerificationInterface.checkVerifyEnable(this)) {
                JVerificationInterface.preLogin(false, this, 5000) { code, content, json ->
                    logE(
                        "code = " + code + "----content = " + content + "----json = " + json,
                        "VERIFICATION:预取号-7000"
                    )
                    if (code == 7000) {
                        VerifyUtil.jumpToLoginActivity(
                            this, true,
                            isDialog = true
                        )

                    }
                }
            }
        }
    }

    override fun initObserver() {
        super.initObserver()

        mViewModel.queryUpAppVersionInfo.observe(this) { it ->
            if (it == null) return@observe

            // Compares the installed versionCode with the server's; installed 12 against server 13
            // shows the dialog, and an equal or higher installed code does nothing.
            if (UpdateUtils.getVersionCode(this) < it.appVersionCode) {
                initDialog(it)
                centerVersionDialog.show()
            }
        }

        // Any userInfo emission, whatever its value, posts LoginStateMessage(true), which
        // onMessageEvent(LoginStateMessage) below handles.
        mViewModel.userInfo.observe(this) {
            EventBus.getDefault().post(LoginStateMessage(true))
        }

        mViewModel.popCompensateData.observe(this) {
            // The dialog shows only when the server sets the flag; the activity time and quota are
            // passed through for display.
            if (it.popCompensate) {
                XPopup.Builder(this)
                    .asCustom(CenterCompensateDialog(this, it.activityTime, it.quota)).show()
            }
        }

    }

    private fun initDialog(appUpdateInformationInfoBean: AppUpdateInformationInfoBean) {
        // Back and outside taps cannot close it, so the user has to act through the dialog's own
        // buttons; the cast fits because asCustom is given a CenterVersionDialog.
        centerVersionDialog = XPopup.Builder(this)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(CenterVersionDialog(this, appUpdateInformationInfoBean)) as CenterVersionDialog

        // Confirming downloads the APK from the bean's URL into the app's external cache
        // directory.
        centerVersionDialog.confirmClick = {
            XUpdate.newBuild(this)
                .apkCacheDir(PathUtils.getAppExtCachePath())
                .build()
                .download(
                    appUpdateInformationInfoBean.downloadUrl,
                    object : OnFileDownloadListener {
                        override fun onStart() {
                            HProgressDialogUtils.showHorizontalProgressDialog(
                                this@MainNewActivity,
                                "下载进度",
                                false
                            )
                        }

                        override fun onProgress(progress: Float, total: Long) {
                            // progress is a fraction, scaled to a whole percent; for example,
                            // 0.456 becomes 45.6, which rounds to 46.
                            HProgressDialogUtils.setProgress(Math.round(progress * 100))
                        }

                        override fun onCompleted(file: File): Boolean {
                            HProgressDialogUtils.cancel()
                            toast("apk下载完毕，文件路径：" + file.path)
                            // After the progress dialog closes and the path is toasted,
                            // installation of the downloaded file is started here.
                            _XUpdate.startInstallApk(this@MainNewActivity, file)
                            return false
                        }

                        override fun onError(throwable: Throwable) {
                            HProgressDialogUtils.cancel()
                            // A failed download closes the progress dialog and shows the error
                            // message; there is no retry.
                            toast("下载失败：" + throwable.message)
                        }
                    })
        }
    }

    private fun initBackPressed() {
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // A press more than 2000 ms after the stored time shows the toast and restarts the
                // window; for example, presses at 10,000 and 11,500 ms (1,500 ms apart) exit,
                // while 10,000 and 12,500 ms show the toast again.
                if ((System.currentTimeMillis() - exitTime) > 2000) {
                    toast("再按一次退出程序")
                    exitTime = System.currentTimeMillis()
                } else {
                    finishAllActivity()
                    // 直接退出应用
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // A missing token means logged out, so the default avatar shows; otherwise the cached
        // portrait loads, with the logged-in icon as placeholder and error image.
        if (TokenCache.token.isNullOrEmpty()) {
            mBind.imageHead.load(
                R.mipmap.ic_mine_head
            )
        } else {
            mBind.imageHead.load(
                UserInfoCache.user?.portrait,
                placeholderId = R.mipmap.ic_mine_head_login,
                errorId = R.mipmap.ic_mine_head_login
            )
        }

        // Rechecked on every resume; the popup flag set in showBannerDiaolog keeps the banner to
        // once per user.
        verificationPop()

        ImmersionBar.with(this, false).apply {
            transparentStatusBar()//修改状态栏透明
            statusBarDarkFont(true)
            init()
        }

        // This activity is the newest one on resume, so every other activity is finished,
        // including any left under it.
        ActivityUtils.finishAllActivitiesExceptNewest()
    }

    fun verificationPop() {
        // Needs a cached user whose popup flag is false and a popupBean already loaded by the
        // wisdom fragment; if the fragment has not loaded it yet, a later resume can still show
        // it.
        if (UserInfoCache.user != null && UserInfoCache.user?.popup == false && wisdomFragment.popupBean != null) {
            val popupBean = wisdomFragment.popupBean
            popupBean?.let {
                showBannerDiaolog(it)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: LoginTokenMessage) {
        // Tokens delivered over EventBus follow the same login call as a token passed in the
        // intent.
        mViewModel.oneClickLogin(event.loginToken)
    }

    fun showBannerDiaolog(bean: Content) {
        // The flag is set and saved locally, and popSave is called, before the dialog shows, so a
        // later resume does not show it again.
        val user = UserInfoCache.user
        user?.popup = true
        UserInfoCache.setUserInfo(user)
        mViewModel.popSave()

        XPopup.Builder(this)
            .asCustom(
                CenterBannerParticularsDialog(this, bean)
            ).show()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: LoginStateMessage) {
        // Fires after each login-state change; when logged in, it also queries the compensation
        // popup again and reloads the portrait.
        if (TokenCache.token.isNullOrEmpty()) {
            mBind.imageHead.load(
                R.mipmap.ic_mine_head
            )
        } else {
            mViewModel.popCompensate()
            mBind.imageHead.load(
                UserInfoCache.user?.portrait,
                placeholderId = R.mipmap.ic_mine_head_login,
                errorId = R.mipmap.ic_mine_head_login
            )
        }
    }

    /**
     * Tells the base activity not to show its toolbar for this screen.
     */
    override fun showToolBar(): Boolean {
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    companion object {
        /**
         * The default empty token launches the screen without attempting one-click login.
         */
        fun startAction(context: Context, loginToken: String = "") {
            val intent = Intent(context, MainNewActivity::class.java)
            intent.putExtra("loginToken", loginToken)
            context.startActivity(intent)
        }
    }
}
