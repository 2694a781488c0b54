/*
 * Hosts the app's main screen: a four-page ViewPager2 switched from custom bottom tabs, plus a
 * chain of startup requests and popups driven by MainViewModel LiveData. initView builds three
 * index-aligned tab view lists, wires the click listeners and fires the first requests.
 * initObserver turns each result into the next step: version check, then team benefits, discount,
 * configured popup, version choice, team lookup and team switch. selectVersionType is written by
 * the version-choice dialog and read later by the userTeamInfo observer, and exitTime carries the
 * first back press to the second. EventBus registration in initView is undone in onDestroy.
 */
package com.mb.xinhua.app.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import cn.jiguang.verifysdk.api.JVerificationInterface
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.mb.xinhua.app.R
import com.mb.xinhua.app.base.BaseActivity
import com.mb.xinhua.app.cache.TokenCache
import com.mb.xinhua.app.cache.UserInfoCache
import com.mb.xinhua.app.data.enums.PopType
import com.mb.xinhua.app.data.message.GuideMessage
import com.mb.xinhua.app.data.message.LoginStateMessage
import com.mb.xinhua.app.data.response.AppUpdateInformationInfoBean
import com.mb.xinhua.app.data.response.Content
import com.mb.xinhua.app.databinding.ActivityMainBinding
import com.mb.xinhua.app.server.AudioPlaybackService
import com.mb.xinhua.app.ui.activity.LoginActivity
import com.mb.xinhua.app.ui.activity.claw.XinHuaClawActivity
import com.mb.xinhua.app.ui.adapter.MainAdapter
import com.mb.xinhua.app.ui.fragment.HomeThematicVersionFragment
import com.mb.xinhua.app.ui.fragment.StudyFragment
import com.mb.xinhua.app.ui.viewmodel.MainViewModel
import com.mb.xinhua.app.update.HProgressDialogUtils
import com.mb.xinhua.app.utils.RouteUtil
import com.mb.xinhua.app.utils.VerifyUtil
import com.mb.xinhua.app.widget.CenterBannerParticularsDialog
import com.mb.xinhua.app.widget.CenterCompensateDialog
import com.mb.xinhua.app.widget.CenterCreateTeamDialog
import com.mb.xinhua.app.widget.CenterOnlyImageDialog
import com.mb.xinhua.app.widget.CenterPopConfigDialog
import com.mb.xinhua.app.widget.CenterSelectVersionDialog
import com.mb.xinhua.app.widget.CenterTaskRewardDialog
import com.mb.xinhua.app.widget.CenterVersionDialog
import com.wc.bot.lib_base.ext.finishActivity
import com.wc.bot.lib_base.ext.finishAllActivity
import com.wc.bot.lib_base.ext.logE
import com.wc.bot.lib_base.ext.toast
import com.wc.bot.lib_base.net.LoadStatusEntity
import com.xuexiang.xupdate.XUpdate
import com.xuexiang.xupdate._XUpdate
import com.xuexiang.xupdate.service.OnFileDownloadListener
import com.xuexiang.xupdate.utils.UpdateUtils
import com.xuexiang.xutil.app.PathUtils
import java.io.File
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 *@desic:首页
 *
 */
class MainActivity : BaseActivity<MainViewModel, ActivityMainBinding>() {

    // 登录 Token
    var loginToken:String =""

    // 存储 LottieAnimationView 列表
    var listLottie: ArrayList<LottieAnimationView?> = ArrayList()
    /**
     * Holds all four tab labels, indexed by page position 0 to 3, so selectItem can recolour them
     * by that same index.
     */
    var listText: ArrayList<TextView> = ArrayList()
    /**
     * Index-aligned with the pages like listLottie; null marks a tab without an image view, and
     * selectItem only swaps the image at position 1.
     */
    var listTabImgView: ArrayList<ImageView?> = ArrayList()

    // 退出时间记录
    var exitTime: Long = 0

    // 弹窗相关变量
    lateinit var centerVersionDialog: CenterVersionDialog

    // 版本类型
    var selectVersionType = 0 //0学习版 1团队版

    /**
     * Other screens reach this activity only through startAction, which carries the optional login
     * token as an extra.
     */
    companion object {
        /**
         * 启动 MainActivity
         * @param context 上下文
         * @param loginToken 登录 Token，默认为空字符串
         */
        fun startAction(context: Context, loginToken: String = "") {
            // An empty token is still put as the extra; initView treats the empty string as "no
            // one-click login".
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra("loginToken", loginToken)
            context.startActivity(intent)
        }

    }

    /**
     * Runs the setup order: subscribe to events, fill the tab lists, start login and compensation
     * requests, then build pager, tabs, listeners and the first requests of the popup chain.
     */
    override fun initView(savedInstanceState: Bundle?) {

        // Must pair with the unregister in onDestroy; both onMessageEvent overloads receive posts
        // only while registered.
        EventBus.getDefault().register(this)

        // 初始化底部导航
        listLottie.apply {
            // Positions 1 and 2 are null because those tabs have no Lottie view; the nulls keep
            // indices equal to page positions.
            add(mBind.lottieHome)
            add(null)
            add(null)
            add(mBind.lottieMine)
        }

        listTabImgView.apply {
            add(null)
            add(mBind.TabStudy)
            add(mBind.TabSmartAI)
            add(null)
        }

        listText.apply{
            add(mBind.textViewHome)
            add(mBind.textViewMaterial)
            add(mBind.textViewStudy)
            add(mBind.textViewMine)
        }



        // 获取登录 Token
        loginToken = intent.getStringExtra("loginToken") ?: ""
        // Only a non-empty token triggers one-click login; if that request fails, onRequestError
        // opens LoginActivity.
        if (loginToken.isNotEmpty()) mViewModel.oneClickLogin(loginToken)

        // 设置是否第一次打开
        SPUtils.getInstance().put("isFirstOpen", true)

        // 如果已登录，获取补偿信息
        UserInfoCache.user?.let {
            // Compensation is asked for only when a user is cached; the answer arrives in the
            // popCompensateData observer.
            mViewModel.popCompensate()
        }

        // Closes any LoginActivity still in the stack once the main screen is built.
        finishActivity(LoginActivity::class.java)

        // 初始化 ViewPager2   设置适配器
        mBind.mainViewPager.adapter = MainAdapter(this@MainActivity)


        // 一次性最多加载几页
        mBind.mainViewPager.offscreenPageLimit = mBind.mainViewPager.adapter!!.itemCount
        // 关闭ViewPager2手势滑动
        mBind.mainViewPager.isUserInputEnabled = false


        // 设置导航栏
        mBind.mainNavigation.itemIconTintList = null
        // Each branch marks its own item with the selected icon and the other three with
        // unselected icons, then jumps to the matching page without animation.
        mBind.mainNavigation.setOnItemSelectedListener { item ->
            when (item.itemId) {
                R.id.navigationHome -> {
                    item.setIcon(R.mipmap.ic_home_select)
                    mBind.mainNavigation.menu.getItem(1).setIcon(R.mipmap.ic_infomation_unselect)
                    mBind.mainNavigation.menu.getItem(2).setIcon(R.mipmap.ic_expert_unselect)
                    mBind.mainNavigation.menu.getItem(3).setIcon(R.mipmap.ic_mine_unselect)
                    mBind.mainViewPager.setCurrentItem(0, false)
                }
                R.id.navigationInformation -> {
                    item.setIcon(R.mipmap.ic_infomation_select)
                    mBind.mainNavigation.menu.getItem(0).setIcon(R.mipmap.ic_home_unselect)
                    mBind.mainNavigation.menu.getItem(2).setIcon(R.mipmap.ic_expert_unselect)
                    mBind.mainNavigation.menu.getItem(3).setIcon(R.mipmap.ic_mine_unselect)
                    mBind.mainViewPager.setCurrentItem(1, false)
                }
                R.id.navigationExpert -> {
                    item.setIcon(R.mipmap.ic_expert_select)
                    mBind.mainNavigation.menu.getItem(0).setIcon(R.mipmap.ic_home_unselect)
                    mBind.mainNavigation.menu.getItem(1).setIcon(R.mipmap.ic_infomation_unselect)
                    mBind.mainNavigation.menu.getItem(3).setIcon(R.mipmap.ic_mine_unselect)
                    mBind.mainViewPager.setCurrentItem(2, false)
                }
                R.id.navigationMine -> {
                    item.setIcon(R.mipmap.ic_mine_select)
                    mBind.mainNavigation.menu.getItem(0).setIcon(R.mipmap.ic_home_unselect)
                    mBind.mainNavigation.menu.getItem(1).setIcon(R.mipmap.ic_infomation_unselect)
                    mBind.mainNavigation.menu.getItem(2).setIcon(R.mipmap.ic_expert_unselect)
                    mBind.mainViewPager.setCurrentItem(3, false)
                }
            }
            // Returning true lets the navigation view show the item as selected.
            true
        }

        // 初始化返回键处理
        initBackPressed()

        // 查询更新信息
        mViewModel.queryUpAppVersion()


        // 判断新春
        mViewModel.newYearActive()


        // Tapping the Home tab while page 0 shows refreshes it in place; otherwise it switches
        // pages. Both paths first ask the audio service to play sound 0.
        mBind.constraintHome.setOnClickListener {
            sendPlayCommand(0)

            if(mBind.mainViewPager.currentItem == 0){
                // The lookup depends on ViewPager2 tagging its fragments "f" plus the item id,
                // which equals the position under default ids; the cast expects page 0 to hold
                // HomeThematicVersionFragment.
                val layoutFragment = supportFragmentManager.findFragmentByTag(
                    "f" + 0
                )
                (layoutFragment as HomeThematicVersionFragment).refreshData()
            }else{
                selectItem(0)
            }


        }



        // Same pattern as Home for page 1: sound index 1, then refresh StudyFragment if it is
        // already showing, else switch.
        mBind.constraintMaterial.setOnClickListener {
            sendPlayCommand(1)
            if(mBind.mainViewPager.currentItem == 1){
                val layoutFragment = supportFragmentManager.findFragmentByTag(
                    "f" + 1
                )
                (layoutFragment as StudyFragment).refreshData()
            }else{
                selectItem(1)
            }

        }

        // This tab never changes the page; it only routes to another screen through RouteUtil.
        mBind.constraintSmartAI.setOnClickListener {
            RouteUtil.routeJump("xhmb://stepWriting", this)
        }

        mBind.constraintMine.setOnClickListener {
            // Unlike Home and Material, Mine plays no sound and does nothing when already current.
            if (mBind.mainViewPager.currentItem != 3) selectItem(3)

        }

        mBind.constraintAIWrite.setOnClickListener {
            XinHuaClawActivity.startAction(this@MainActivity)
        }


        // 初始化选中项
        selectItem(0)

        // The key joins "code" with the user id, so with no cached user it reads "codenull". The
        // request runs only when nothing is stored, and the codeData observer saves the result
        // under the same key.
        if(SPUtils.getInstance().getString("code${UserInfoCache.user?.id}").isEmpty()){

            mViewModel.invitationCode()
        }




    }

    // 开启音频播放 AudioPlaybackService
    override fun onStart() {
        super.onStart()
        // Starts the audio service without an action each time the activity becomes visible; play
        // commands come later through sendPlayCommand.
        val intent = Intent(this, AudioPlaybackService::class.java)
        startService(intent)
    }

    /**
     * 通知 AudioPlaybackService 开始播放音频
     * @param index 音频文件索引
     */
    private fun sendPlayCommand(index: Int) {
        // The service receives action "play" with the tab index, so each tab can map to its own
        // sound.
        val intent = Intent(this, AudioPlaybackService::class.java).apply {
            action = "play"
            putExtra("index", index) // 传递音频索引
        }
        startService(intent) // 启动服务
    }



    // 选中导航栏某一项
    private fun selectItem(index: Int) {
        // Only the Lottie view at the chosen index plays; every other non-null one is paused and
        // reset to its first frame. selectItem(3) plays lottieMine and rewinds lottieHome.
        listLottie.forEachIndexed { i, v ->
            v?.let {
                if (i == index) {
                    it.playAnimation()
                } else {
                    it.pauseAnimation()
                    it.progress = 0f
                }
            }
        }

        listTabImgView.forEachIndexed { i, v ->
            v?.let {
                // Only the image at position 1 is toggled between learn icons; the view stored at
                // position 2 keeps whatever image it has.
                if(i==1){
                    if (i == index) {
                        it.setImageResource(R.mipmap.tab_learn_select)
                    } else {
                        it.setImageResource(R.mipmap.tab_learn_unselect)
                    }
                }

            }
        }

        listText.forEachIndexed { i, v ->
            if (i == index) {
                // Selected label goes dark (color_333333) and all others grey (color_999999).
                v.setTextColor(resources.getColor(R.color.color_333333))
            } else {
                v.setTextColor(resources.getColor(R.color.color_999999))
            }
        }

        // The page switch happens last, after every tab view is restyled.
        mBind.mainViewPager.setCurrentItem(index, false)
    }

    // 验证对话框
    fun verifyDialog() {
        // Runs only when no token is stored and the device supports JVerification pre-login.
        if (TokenCache.token.isNullOrEmpty()) {

            if (JVerificationInterface.checkVerifyEnable(this)) {
                // Pre-fetches the number with a 5000 ms timeout; only callback code 7000 leads to
                // the login screen, and every other code is just logged.
                JVerificationInterface.preLogin(false, this, 5000) { code, content, json ->
                    logE(
                        "code = $code----content = $content----json = $json",
                        "VERIFICATION:预取号-7000"
                    )
                    if (code == 7000) {
                        VerifyUtil.jumpToLoginActivity(this, true, true)
                    }
                }
            }

        }
    }

    // 初始化返回键处理
    private fun initBackPressed() {
        // 设置系统返回键点击监听
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Two presses within 2000 ms exit. The first press at 10000 toasts and records it;
                // a press at 11500 (gap 1500) closes all activities, while one at 12500 (gap 2500)
                // toasts again and resets the time.
                if (System.currentTimeMillis() - exitTime > 2000) {
                    toast("再按一次退出程序")
                    exitTime = System.currentTimeMillis()
                } else {
                    finishAllActivity()
                }
            }
        })
    }

    // 初始化观察者

    override fun initObserver() {
        super.initObserver()


        // 新春活动
        mViewModel.newYearActivityInfo.observe(this@MainActivity) {
            // Stored as a JSON string so other code can read the object back from SPUtils.
            SPUtils.getInstance().put("newYearActivityInfo", Gson().toJson(it))
        }


        // 保存邀请码
        mViewModel.codeData.observe(this@MainActivity) {
            SPUtils.getInstance().put("code${UserInfoCache.user?.id}", it)
        }

        // Starts the popup chain. An installed version code below the server's shows the forced
        // update dialog and stops the chain there; a null result or an up-to-date app moves on to
        // team benefits.
        mViewModel.queryUpAppVersionInfo.observe(this@MainActivity) {
            if (it != null) {
                if (UpdateUtils.getVersionCode(this@MainActivity) < it.appVersionCode) {
                    initDialog(it)
                    centerVersionDialog.show()
                } else {
                    mViewModel.queryTeamEditionBenefits()
                }
            } else {
                mViewModel.queryTeamEditionBenefits()
            }
        }

        // A true result shows the team-gift image first and asks for the discount only after it is
        // dismissed; false asks at once.
        mViewModel.queryTeamData.observe(this@MainActivity) {
            if (it) {
                //赠送团队版成功弹窗
                XPopup.Builder(this)
                    .setPopupCallback(object : SimpleCallback() {
                        override fun onDismiss(popupView: BasePopupView?) {
                            mViewModel.queryDiscount()
                        }
                    })
                    .asCustom(CenterOnlyImageDialog(this, "https://static.example/xh-wx-applet/activity/gift-card/activity-gift-team-award-dialog.png"))
                    .show()
            } else {
                mViewModel.queryDiscount()
            }
        }

        // After the discount popup, or when there is none, the chain picks a configured popup type
        // from login_state_key: 1 for register, 2 for login, and any other value goes straight to
        // the version choice.
        mViewModel.queryDiscountData.observe(this@MainActivity) {
            if (it) {
                XPopup.Builder(this)
                    .setPopupCallback(object : SimpleCallback() {
                        override fun onDismiss(popupView: BasePopupView?) {
                            showSelectVersionDialog()
                        }
                    })
                    .asCustom(
                        CenterOnlyImageDialog(this, "https://oss.example/xinhua/config/dialog-limit-time-sku-discount.png","xhmb://event")
                    ).show()
            } else {
                if (SPUtils.getInstance().getInt("login_state_key", 0) == 1) {
                    // 注册
                    mViewModel.getConfigDialogInfo(PopType.Register.type)
                } else if(SPUtils.getInstance().getInt("login_state_key", 0) == 2){
                    // 登录
                    mViewModel.getConfigDialogInfo(PopType.Login.type)
                }else{
                    showSelectVersionDialog()
                }

            }
        }

        // Only the first configured popup in the list is shown, and its dismissal leads to the
        // version choice; an empty or null list skips straight there.
        mViewModel.popupConfigInfo.observe(
            this@MainActivity,
        ) { getPopConfigList ->
            if (!getPopConfigList.isNullOrEmpty()) {
                XPopup.Builder(this)
                    .setPopupCallback(object : SimpleCallback() {
                        override fun onDismiss(popupView: BasePopupView?) {
                            showSelectVersionDialog()
                        }
                    })
                    .asCustom(
                        CenterPopConfigDialog(
                            this,
                            getPopConfigList[0]
                        )
                    )
                    .show()
            } else {
                showSelectVersionDialog()
            }
        }

        mViewModel.unReceiveAwareNumbInfo.observe(
            this@MainActivity,
        ) {
            // The reward dialog appears only for a positive count of unclaimed rewards.
            if (it > 0) {
                //领取奖励
                XPopup.Builder(this).asCustom(
                    CenterTaskRewardDialog(
                        this,
                        it
                    )
                )
                    .show()
            }
        }
        // The server message is always toasted; the switch with type 2 happens only when the team
        // is active.
        mViewModel.activeTeamData.observe(this@MainActivity) {
            toast(it.receiveMessage)
            if (it.isActive) {
                mViewModel.userTeamSwitching(it.companyId, 2)
            }
        }
        //保存用户信息
        mViewModel.userInfo.observe(this@MainActivity) {
            UserInfoCache.setUserInfo(it)
        }


        //是否需要领取补贴
        mViewModel.popCompensateData.observe(this@MainActivity) {
            // Shows the subsidy dialog with its activity time and quota only when the server says
            // to.
            if (it.popCompensate) {
                XPopup.Builder(this).asCustom(CenterCompensateDialog(this, it.activityTime, it.quota))
                    .show()
            }
        }

        // Acts on the version picked in showSelectVersionDialog. Study version (0) switches to the
        // first entry with type 1. Team version (1) with a single entry asks the user to create a
        // team; with two or more entries, e.g. [personal, teamA], it switches to the second entry
        // with type 2.
        mViewModel.userTeamInfo.observe(this@MainActivity) {
            if (selectVersionType == 0) {
                mViewModel.userTeamSwitching(it[0].companyId, 1)
            } else {
                if (it.size == 1) {
                    //创建团队
                    (XPopup.Builder(this).dismissOnTouchOutside(false)
                        .dismissOnBackPressed(false)
                        .asCustom(CenterCreateTeamDialog(this@MainActivity)) as CenterCreateTeamDialog).apply {
                            // The new team name goes to userCreateTeam; its result reloads the
                            // team list, which re-enters the userTeamInfo observer with the new
                            // entry.
                            this.confirmClick = { teamName ->
                                mViewModel.userCreateTeam(teamName)
                            }
                        }.show()
                } else {
                    mViewModel.userTeamSwitching(it[1].companyId, 2)
                }
            }
        }

        mViewModel.userCreateTeamInfo.observe(this@MainActivity) {
            // Re-querying after creation is what lets the team branch reach the switch step.
            mViewModel.userTeam()
        }
    }

    // 初始化弹窗
    private fun initDialog(appUpdateInformationInfoBean: AppUpdateInformationInfoBean) {
        // The update dialog is built so neither back nor an outside touch closes it; confirm opens
        // the app market for this package.
        centerVersionDialog = XPopup.Builder(this)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(CenterVersionDialog(this, appUpdateInformationInfoBean)) as CenterVersionDialog
        centerVersionDialog.apply {
            this.confirmClick = {
                openApplicationMarket(packageName, appUpdateInformationInfoBean)
            }
        }
    }


     fun showSelectVersionDialog(){

         // The flag makes this a one-time dialog: it is cleared right after showing, so later
         // calls in the chain show nothing.
         if(SPUtils.getInstance().getBoolean("showSelectVersion",false)){
             (XPopup.Builder(this)
                 .dismissOnTouchOutside(false)
                 .dismissOnBackPressed(false)
                 .asCustom(CenterSelectVersionDialog(this)) as CenterSelectVersionDialog).apply {
                     // Both choices call userTeam; the chosen type travels only through
                     // selectVersionType, which the userTeamInfo observer reads.
                     this.confirmClick = {
                         //0为学习版  1为团队版
                         selectVersionType = it

                         if (selectVersionType == 0) {
                             mViewModel.userTeam()
                         } else if (selectVersionType == 1) {
                             mViewModel.userTeam()
                         }

                     }
                 }.show()
             SPUtils.getInstance().put("showSelectVersion",false)
         }


    }


    fun openApplicationMarket(
        packageName: String,
        appUpdateInformationInfoBean: AppUpdateInformationInfoBean
    ) {
        // Opens the market page for this package; if no activity can handle the market link,
        // startActivity throws and the APK is downloaded directly instead.
        try {
            // 尝试打开市场应用
            val marketUrl = "market://details?id=$packageName"
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(marketUrl)
            startActivity(intent)
        } catch (exception: Exception) {
            // 如果市场应用不可用，直接下载Apk
            downloadApk(appUpdateInformationInfoBean)
        }
    }

    fun downloadApk(appUpdateInformationInfoBean: AppUpdateInformationInfoBean) {
        // The downloader is built per call and writes the APK into the app's external cache
        // directory.
        val xUpdate = XUpdate.newBuild(this@MainActivity)
            .apkCacheDir(PathUtils.getAppExtCachePath())
            .build()
        xUpdate.download(appUpdateInformationInfoBean.downloadUrl, object : OnFileDownloadListener {
            override fun onStart() {
                HProgressDialogUtils.showHorizontalProgressDialog(
                    this@MainActivity,
                    "下载进度",
                    false
                )
            }

            override fun onProgress(progress: Float, total: Long) {
                // The progress fraction is scaled to a whole percentage, so 0.456 shows as 46.
                HProgressDialogUtils.setProgress(Math.round(progress * 100))
            }

            override fun onCompleted(file: File): Boolean {
                // The progress dialog is closed before the install screen is launched for the
                // downloaded file.
                HProgressDialogUtils.cancel()
                toast("apk下载完毕，文件路径：" + file.path)

                _XUpdate.startInstallApk(this@MainActivity, file)
                return false
            }

            override fun onError(throwable: Throwable) {
                // On failure the dialog is closed and the error message is shown; no retry is
                // made.
                HProgressDialogUtils.cancel()
                toast("apk下载失败：" + throwable.message)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Re-applies the transparent status bar with dark icons on every resume.
        ImmersionBar.with(this, false)
            .transparentStatusBar()
            .statusBarDarkFont(true)
            .init()
        // Closes every activity except the newest one in the stack each time this screen resumes.
        ActivityUtils.finishAllActivitiesExceptNewest()
    }

    fun verificationPop(bean: Content) {
        // The banner is shown only for a cached user whose popup flag is false; showBannerDiaolog
        // sets that flag, so later calls skip it.
        if (UserInfoCache.user != null && !UserInfoCache.user!!.popup) {
            //弹窗
            showBannerDiaolog(bean)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: LoginStateMessage) {
        // A login-state event re-runs the compensation check, but only when a user is now cached.
        if(UserInfoCache.user != null){
            mViewModel.popCompensate()
        }



    }

    fun showBannerDiaolog(bean: Content) {
        val user = UserInfoCache.user
        // The popup flag is set on the cached user and saved back, and popSave runs before the
        // dialog is shown; with no user, setUserInfo still receives null.
        if (user != null) user.popup = true
        UserInfoCache.setUserInfo(user)
        mViewModel.popSave()

        XPopup.Builder(this)
            .asCustom(CenterBannerParticularsDialog(this, bean)).show()

    }


    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the subscription made in initView so EventBus stops delivering to this
        // destroyed activity.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Per-request error handling: failed one-click login goes to LoginActivity, invitation-code
     * failures stay silent, and all other errors use the base handling.
     */
    override fun onRequestError(loadStatus: LoadStatusEntity) {
        when (loadStatus.requestCode) {
            "auth/one-click/login" -> {
                LoginActivity.startAction(this)
            }
            "user-invitation-record/program/code" -> {
                // 邀请码请求失败不提示
            }
            else -> {
                super.onRequestError(loadStatus)
            }
        }
    }

    // 显示工具栏
    override fun showToolBar() = false

    /**
     * Receives GuideMessage posts on the main thread; the handler body takes no action.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: GuideMessage) {
    }
}
