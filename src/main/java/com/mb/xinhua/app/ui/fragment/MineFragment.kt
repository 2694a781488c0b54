/*
 * Renders the profile screen. initView builds the dialogs, the banner and the task list, and wires
 * the click handlers. Most handlers open an activity when TokenCache holds a token and go to login
 * otherwise. onResume asks MineViewModel for links and filing info, plus user, team, points,
 * audio-quota and task data when logged in; the LiveData observers in initObserver draw each
 * result. The user-info observer chains further requests, and team creation and switching loop
 * back through userTeam and onResume. The flags atPresent, isShare, isTeam and isLogin carry state
 * between clicks, the EventBus share callback and later observer runs.
 */
package com.mb.xinhua.app.ui.fragment

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SPUtils
import com.bumptech.glide.Glide
import com.cwj.oftenview.view.DotView
import com.lxj.xpopup.XPopup
import com.mb.xinhua.app.APP
import com.mb.xinhua.app.R
import com.mb.xinhua.app.base.BaseFragment
import com.mb.xinhua.app.cache.TokenCache
import com.mb.xinhua.app.cache.UserInfoCache
import com.mb.xinhua.app.data.message.WxShareMessage
import com.mb.xinhua.app.data.response.EventBannerBean
import com.mb.xinhua.app.data.response.MineLinkBean
import com.mb.xinhua.app.data.response.UserTeamBean
import com.mb.xinhua.app.databinding.FragmentMineBinding
import com.mb.xinhua.app.ui.activity.CardCouponActivity
import com.mb.xinhua.app.ui.activity.CouponActivity
import com.mb.xinhua.app.ui.activity.EquitiesParticularsActivity
import com.mb.xinhua.app.ui.activity.EventsActivity
import com.mb.xinhua.app.ui.activity.ExchangeActivity
import com.mb.xinhua.app.ui.activity.IntegralDetailActivity
import com.mb.xinhua.app.ui.activity.MemberActivity
import com.mb.xinhua.app.ui.activity.MessageActivity
import com.mb.xinhua.app.ui.activity.MineCollectActivity
import com.mb.xinhua.app.ui.activity.MineDocActivity
import com.mb.xinhua.app.ui.activity.OrderActivity
import com.mb.xinhua.app.ui.activity.PersonalActivity
import com.mb.xinhua.app.ui.activity.RecentlyLearnActivity
import com.mb.xinhua.app.ui.activity.ReportActivity
import com.mb.xinhua.app.ui.activity.SetActivity
import com.mb.xinhua.app.ui.activity.TaskCenterActivity
import com.mb.xinhua.app.ui.activity.WasteBasketActivity
import com.mb.xinhua.app.ui.adapter.EventBannerAdapter
import com.mb.xinhua.app.ui.adapter.TaskAdapter
import com.mb.xinhua.app.ui.viewmodel.MineViewModel
import com.mb.xinhua.app.utils.RouteUtil
import com.mb.xinhua.app.utils.VerifyUtil
import com.mb.xinhua.app.widget.BottomShareDialog
import com.mb.xinhua.app.widget.CenterBindRemindDialog
import com.mb.xinhua.app.widget.CenterCdkeyDialog
import com.mb.xinhua.app.widget.CenterCreateTeamDialog
import com.mb.xinhua.app.widget.CenterSelectRoleDialog
import com.mb.xinhua.app.widget.CenterServiceDialog
import com.mb.xinhua.app.widget.CenterShareGetDialog
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.wc.bot.lib_base.ext.*
import com.xuexiang.xutil.file.FileUtils
import com.zhpan.bannerview.BannerViewPager
import java.io.ByteArrayOutputStream
import java.nio.charset.Charset
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 个人中心
 */
class MineFragment : BaseFragment<MineViewModel, FragmentMineBinding>() {

    /**
     * Reward dialog for shares. Both share-award observers fill it with setMessage before showing
     * it.
     */
    lateinit var mCenterShareGetDialog: CenterShareGetDialog

    /**
     * Official-account dialog. The queryUpAppLinkData observer gives it its code through initCode,
     * and textMineWXGZH opens it only once that account value is non-empty.
     */
    lateinit var centerServiceDialog: CenterServiceDialog

    /**
     * Code-redemption dialog. Its confirmClick passes the typed code to exchangeCode, whose
     * observer shows a toast and reloads user info.
     */
    lateinit var centerCdkeyDialog: CenterCdkeyDialog

    /**
     * Reminder to bind the account. The userInfo observer shows it at most once per fragment
     * instance, gated by isLogin and the stored isFirstOpen flag.
     */
    lateinit var mCenterBindRemindDialog: CenterBindRemindDialog

    /**
     * Opened from the role dialog's createClick. Its confirmClick submits the group to
     * userCreateTeam, which starts the create-then-switch chain in initObserver.
     */
    lateinit var mCenterCreateTeamDialog: CenterCreateTeamDialog

    lateinit var dot: DotView

    /**
     * Passed as the third argument of every getTaskList call. Nothing in this file changes it, so
     * it stays 0.
     */
    var changeCount = 0

    /**
     * Set to true after the bind reminder is shown, so repeated userInfo results in the same
     * fragment instance do not show it again.
     */
    var isLogin = false

    // 未登录时是否已分享
    var isShare = false

    /**
     * Built once in initView. Each eventBannerInfo result replaces its pages through refreshData.
     */
    lateinit var mViewPager: BannerViewPager<EventBannerBean>

    /**
     * Filled by the userTeamInfo observer with clear and addAll, so the list object never changes.
     * The role dialog receives this same list when it is built. After a team is created, the
     * observer reads index 0 or 1 from it.
     */
    var mUserTeamBeans: ArrayList<UserTeamBean> = arrayListOf()

    /**
     * Both of its share callbacks pass the scene integer straight to shareToWechat.
     */
    lateinit var mBottomShareDialog: BottomShareDialog

    // 是否从此页面发起分享
    var atPresent = false

    // 创建团队后需切换团队
    var isTeam = false

    /**
     * Starts as a default bean until queryUpAppLinkData arrives. Until then the feedback,
     * official-account and customer-service taps find empty values and return without doing
     * anything.
     */
    var mMineLinkBean = MineLinkBean()

    /**
     * Page size for getTaskList, which this screen always calls with page 1. Only the first page
     * of tasks is requested here; the rest are reached through TaskCenterActivity.
     */
    var taskPageSize = 4

    /**
     * Its contents are replaced wholesale by setNewInstance on every taskListInfo result.
     */
    var taskAdapter = TaskAdapter()

    /**
     * Order matters here. The logged-out placeholders and the dialogs are set up before the click
     * handlers, because several handlers and observers use the lateinit dialogs.
     */
    override fun initView(savedInstanceState: Bundle?) {

        // Only changes views when there is no token. The logged-in look is drawn later by the
        // userInfo observer.
        loginStateInitView()

        // 初始化弹窗
        initDialog()

        // 重置本地存储的头像
        SPUtils.getInstance().put("portrait", "")

        mBind.imageEventTips.load("https://img-cdn.example/wx-applet/images/personal/personal_activity_icon_tips.png")

        // 注册事件
        if (!EventBus.getDefault().isRegistered(this)) {
            // Registering only when not yet registered avoids a duplicate registration if the view
            // is created again. onDestroy undoes it.
            EventBus.getDefault().register(this)
        }


        // 轮播图
        mViewPager = mBind.banner as BannerViewPager<EventBannerBean>
        mViewPager.setAdapter(EventBannerAdapter())
        // Ties the banner's autoplay to the fragment lifecycle, so it pauses and resumes with the
        // fragment.
        mViewPager.setLifecycleRegistry(lifecycle)
        mViewPager.setIndicatorMargin(
            dp2px(12f),
            0,
            0,
            dp2px(8f)
        )
        // Pages advance every 5000 ms, which is five seconds.
        mViewPager.setInterval(5000)// 轮播间隔时间
        // create() builds the banner from the adapter, lifecycle, indicator and interval set
        // above, so those calls come first. The pages themselves arrive later from the
        // eventBannerInfo observer.
        mViewPager.create()


        mBind.imageShopOne.load("https://docs-cdn.example/wcc_20250609_3eaf61bf37ad4de2b4acc4bee3ff1da2.png")
        mBind.imageShopTwo.load("https://docs-cdn.example/wcc_20250609_48495df8e38545a3831858e49805eea1.png")

        // The shop entry only shows a "coming soon" toast. Its visibility is switched by
        // sysLoginType in the userInfo observer.
        mBind.constraintShop.setOnClickListener {
            toast("商城兑换即将开放，敬请期待")
        }

        // Position is ignored: every banner page opens the same events list, or login when there
        // is no token.
        mViewPager.setOnPageClickListener { view, position ->
            if (!TokenCache.token.isNullOrEmpty()) {
                EventsActivity.startAction(requireContext())
            } else {
                VerifyUtil.jumpToLoginActivity(requireContext())
            }
        }

        // 任务
        mBind.recyclerTask.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = taskAdapter
        }

        // The child-click listener only fires for ids registered here, so textButton must be added
        // before clicks are expected.
        taskAdapter.addChildClickViewIds(R.id.textButton)
        taskAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.textButton -> {
                    // An incomplete task (isCompleted 0) routes by its interactiveType and
                    // content, and does nothing if interactiveType is null. A completed task
                    // claims its reward only while isClaimed is 0. A completed and claimed task
                    // ignores the tap.
                    if (taskAdapter.data[position].isCompleted == 0) {
                        taskAdapter.data[position].interactiveType?.let {
                            RouteUtil.routerTypeJump(
                                mActivity,
                                it,
                                taskAdapter.data[position].content
                            )
                        }
                    } else {
                        // The taskRewardInfo observer reloads page 1 of the task list, so the
                        // button state refreshes after a claim.
                        if (taskAdapter.data[position].isClaimed == 0) {
                            // 领取任务奖励
                            mViewModel.getTaskReward(taskAdapter.data[position].progressId)
                        }
                    }
                }

            }
        }

        mBind.tvGoPersonage.setOnClickListener {
            if (!TokenCache.token.isNullOrEmpty()) {
                // A new role dialog is built on every tap. It shows whatever mUserTeamBeans holds
                // from the last userTeam result.
                val centerVersionDialog =
                    XPopup.Builder(requireContext())
                        .asCustom(CenterSelectRoleDialog(requireContext(), mUserTeamBeans)) as CenterSelectRoleDialog

                // The switch result reaches the userTeamSwitchingInfo observer, which calls
                // onResume to reload everything for the new identity.
                centerVersionDialog.confirmClick = {
                    mViewModel.userTeamSwitching(it.companyId, it.type)
                    centerVersionDialog.dismiss()
                }

                centerVersionDialog.createClick = {
                    // 创建团队
                    mCenterCreateTeamDialog.show()
                    centerVersionDialog.dismiss()
                }
                centerVersionDialog.show()

            } else {
                VerifyUtil.jumpToLoginActivity(requireContext())
            }
        }

        mBind.tvWasteBasket.setOnClickListener {
            if (!TokenCache.token.isNullOrEmpty()) {
                WasteBasketActivity.startAction(requireContext())
            } else {
                VerifyUtil.jumpToLoginActivity(requireContext())
            }
        }

        mBind.textMineYJFK.setOnClickListener {
            // The feedback URL comes from the link bean. An empty value makes the tap a no-op, and
            // a non-empty one is handed to any app that can view it.
            val url = mMineLinkBean.feedback
            if (url.isNullOrEmpty()) {
                return@setOnClickListener
            }
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url) // 设置浏览器访问的 URL 地址
            startActivity(intent)
        }

        mBind.constraintEvent.setOnClickListener {
            if (!TokenCache.token.isNullOrEmpty()) {
                // 活动
                EventsActivity.startAction(requireContext())
            } else {
                VerifyUtil.jumpToLoginActivity(requireContext())
            }
        }

        mBind.textMineLearn.setOnClickListener {
            if (!TokenCache.token.isNullOrEmpty()) {
                // 最近学习
                RecentlyLearnActivity.startAction(requireContext())
            } else {
                VerifyUtil.jumpToLoginActivity(requireContext())
            }
        }

        mBind.textMineWXGZH.setOnClickListener {
            // Only checks that an account exists. The dialog already received its code in the
            // queryUpAppLinkData observer.
            if (mMineLinkBean.WeChatOfficialAccount.isNullOrEmpty()) {
                return@setOnClickListener
            }
            centerServiceDialog.show()
        }

        mBind.mineLlExchange.setOnClickListener {
            if (!TokenCache.token.isNullOrEmpty()) {
                ExchangeActivity.startAction(requireContext())
            } else {
                VerifyUtil.jumpToLoginActivity(requireContext())
            }
        }

        mBind.mineLlCoupon.setOnClickListener {
            if (!TokenCache.token.isNullOrEmpty()) {
                CouponActivity.startAction(requireContext())
            } else {
                VerifyUtil.jumpToLoginActivity(requireContext())
            }
        }

        mBind.textMineCardCoupon.setOnClickListener {
            if (!TokenCache.token.isNullOrEmpty()) {
                CardCouponActivity.startAction(requireContext())
            } else {
                VerifyUtil.jumpToLoginActivity(requireContext())
            }
        }

        mBind.mineLlPersonalCenter.setOnClickListener {
            if (!TokenCache.token.isNullOrEmpty()) {
                // 个人中心
                PersonalActivity.startAction(requireContext())
            } else {
                VerifyUtil.jumpToLoginActivity(requireContext())
            }
        }

        mBind.tvOpenVip.setOnClickListener {
            // 开通/续费 vip
            if (!TokenCache.token.isNullOrEmpty()) {
                MemberActivity.startAction(requireContext())
            } else {
                VerifyUtil.jumpToLoginActivity(requireContext())
            }
        }

        mBind.imageNoVip.setOnClickListener {
            // 开通/续费 vip
            if (!TokenCache.token.isNullOrEmpty()) {
                MemberActivity.startAction(requireContext())
            } else {
                VerifyUtil.jumpToLoginActivity(requireContext())
            }
        }

        mBind.textMineMember.setOnClickListener {
            if (!TokenCache.token.isNullOrEmpty()) {
                // 会员中心
                MemberActivity.startAction(requireContext())
            } else {
                VerifyUtil.jumpToLoginActivity(requireContext())
            }
        }

        mBind.textIntegration.setOnClickListener {
            if (!TokenCache.token.isNullOrEmpty()) {
                IntegralDetailActivity.startAction(requireContext())
            } else {
                VerifyUtil.jumpToLoginActivity(requireContext())
            }
        }

        // This entry opens the member screen, the same as the VIP buttons, not the events list.
        mBind.tvEvents.setOnClickListener {
            if (!TokenCache.token.isNullOrEmpty()) {
                MemberActivity.startAction(requireContext())
            } else {
                VerifyUtil.jumpToLoginActivity(requireContext())
            }
        }

        mBind.textMineDoc.setOnClickListener {
            // 我的创作空间
            if (!TokenCache.token.isNullOrEmpty()) {
                MineDocActivity.startAction(requireContext())
            } else {
                VerifyUtil.jumpToLoginActivity(requireContext())
            }
            return@setOnClickListener
        }

        mBind.textMineCollect.setOnClickListener {
            // 我的收藏
            if (!TokenCache.token.isNullOrEmpty()) {
                MineCollectActivity.startAction(requireContext())
            } else {
                VerifyUtil.jumpToLoginActivity(requireContext())
            }
            return@setOnClickListener
        }

        mBind.mineLlShare.setOnClickListener {
            // Marks that the share started here. onMessageEvent only requests a share award when
            // this flag is set, then clears it.
            atPresent = true
            // 分享给好友
            mBottomShareDialog.show()
            return@setOnClickListener
        }

        mBind.textTaskMore.setOnClickListener {
            // 任务中心
            if (!TokenCache.token.isNullOrEmpty()) {
                TaskCenterActivity.startAction(requireContext())
            } else {
                VerifyUtil.jumpToLoginActivity(requireContext())
            }
            return@setOnClickListener
        }

        mBind.textMineWXKF.setOnClickListener {
            if (mMineLinkBean.WeChatCustomerService.isNullOrEmpty()) {
                return@setOnClickListener
            }

            val intent = Intent(Intent.ACTION_VIEW)
            // The customer-service value is parsed as a URI and opened with ACTION_VIEW, like the
            // feedback link.
            intent.data = Uri.parse(mMineLinkBean.WeChatCustomerService)
            startActivity(intent)
        }

        mBind.textMineSetting.setOnClickListener {
            if (!TokenCache.token.isNullOrEmpty()) {
                // 设置
                SetActivity.startAction(requireContext())
            } else {
                VerifyUtil.jumpToLoginActivity(requireContext())
            }
        }

        mBind.textMineBZZX.setOnClickListener {

            if (!TokenCache.token.isNullOrEmpty()) {
                // 帮助中心
                val url = StringBuilder()
                url.append("https://mobile-app.example/#/faq?")
                // The token is encrypted by encryptFun, trimmed to drop the trailing newline that
                // Base64.DEFAULT appends, and URI-encoded because Base64 can contain '+', '/' and
                // '='. If encryption fails, encryptFun returns "" and the parameter is sent empty.
                url.append("acessAuth=${TokenCache.token?.let { Uri.encode(encryptFun(it).trim()) }}")
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(url.toString())
                startActivity(intent)
            } else {
                VerifyUtil.jumpToLoginActivity(requireContext())
            }
            return@setOnClickListener
        }

        mBind.textMineJB.setOnClickListener {
            if (!TokenCache.token.isNullOrEmpty()) {
                ReportActivity.startAction(requireContext())
            } else {
                VerifyUtil.jumpToLoginActivity(requireContext())
            }
            return@setOnClickListener
        }

        mBind.ivMessage.setOnClickListener {
            if (!TokenCache.token.isNullOrEmpty()) {
                // 消息
                MessageActivity.startAction(requireContext())
            } else {
                VerifyUtil.jumpToLoginActivity(requireContext())
            }
        }

        mBind.mineLlOrder.setOnClickListener {
            if (!TokenCache.token.isNullOrEmpty()) {
                // 订单
                OrderActivity.startAction(requireContext())
            } else {
                VerifyUtil.jumpToLoginActivity(requireContext())
            }
        }

        mBind.textMineOrder.setOnClickListener {
            // 全部订单
            if (!TokenCache.token.isNullOrEmpty()) {
                OrderActivity.startAction(requireContext())
            } else {
                VerifyUtil.jumpToLoginActivity(requireContext())
            }
            return@setOnClickListener
        }

        mBind.tvEquitiesDetail.setOnClickListener {
            // 权益详情
            if (!TokenCache.token.isNullOrEmpty()) {
                EquitiesParticularsActivity.startAction(requireContext())
            } else {
                VerifyUtil.jumpToLoginActivity(requireContext())
            }
            return@setOnClickListener
        }

        // Banners are requested once per view creation. onResume does not request them again.
        mViewModel.getEventBanner()
    }

    /**
     * Encrypts the string with AES in ECB mode with PKCS7 padding, keyed by the UTF-8 bytes of the
     * literal, and returns the ciphertext as Base64 text. Any exception, such as an unsupported
     * transformation or a bad key length, is printed and turns into an empty string rather than
     * being thrown.
     */
    fun encryptFun(data: String): String {

        try {
            val cipher = Cipher.getInstance("AES/ECB/PKCS7Padding")
            val keySpec = SecretKeySpec("YOUR_AES_KEY_16B".toByteArray(Charset.forName("UTF-8")), "AES")
            cipher.init(Cipher.ENCRYPT_MODE, keySpec)
            val encrypted = cipher.doFinal(data.toByteArray(Charset.forName("UTF-8")))
            // Base64.DEFAULT adds line breaks, including one at the end. The help-center caller
            // trims that trailing one before encoding.
            return Base64.encodeToString(encrypted, Base64.DEFAULT)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * 初始化弹窗
     */
    private fun initDialog() {
        // 分享获得vip时长
        mCenterShareGetDialog =
            XPopup.Builder(requireContext()).dismissOnTouchOutside(false)
                .asCustom(CenterShareGetDialog(requireContext())) as CenterShareGetDialog

        // 公众号弹窗
        centerServiceDialog =
            XPopup.Builder(requireContext()).dismissOnTouchOutside(false)
                .asCustom(CenterServiceDialog(requireContext())) as CenterServiceDialog

        centerServiceDialog.saveClick = {
        }

        centerCdkeyDialog =
            XPopup.Builder(requireContext()).dismissOnTouchOutside(false)
                .asCustom(CenterCdkeyDialog(requireContext())) as CenterCdkeyDialog

        // The code is sent as typed. Success is reported by the exchangeCodeData observer, not by
        // this dialog.
        centerCdkeyDialog.confirmClick = { code ->
            mViewModel.exchangeCode(code)
        }

        mCenterBindRemindDialog =
            XPopup.Builder(requireContext()).dismissOnTouchOutside(false)
                .asCustom(CenterBindRemindDialog(requireContext())) as CenterBindRemindDialog

        // Acts only when the cached user has no WeChat union id. It opens the personal page and
        // sends a WeChat authorization request with scope snsapi_userinfo through the app-wide
        // API. If an id already exists, confirming does nothing.
        mCenterBindRemindDialog.confirmClick = {
            val res = UserInfoCache.user?.wechatUnionId

            if (res.isNullOrEmpty()) {
                //前往设置页面
                PersonalActivity.startAction(requireContext())

                val req = SendAuth.Req()
                req.scope = "snsapi_userinfo"
                req.state = "login_state"
                APP.instance.api.sendReq(req)
            }
        }

        mCenterCreateTeamDialog =
            XPopup.Builder(requireContext()).dismissOnTouchOutside(false)
                .asCustom(CenterCreateTeamDialog(requireContext())) as CenterCreateTeamDialog
        // Creation goes to the view model. Its result sets isTeam and re-queries teams, so the app
        // switches to the new team afterwards.
        mCenterCreateTeamDialog.confirmClick = { group ->

            mViewModel.userCreateTeam(group)

        }

        mBottomShareDialog =
            XPopup.Builder(requireContext()).dismissOnTouchOutside(false)
                .asCustom(BottomShareDialog(requireContext())) as BottomShareDialog

        // The dialog passes the scene value to the callback. The comment below names 0 for chat
        // and 1 for moments, and shareToWechat uses that value as the request scene.
        mBottomShareDialog.tvWX = {
            // 分享 0-聊天界面、1-朋友圈
            shareToWechat(it)
        }
        mBottomShareDialog.tvMoments = {
            shareToWechat(it)
        }

        mBottomShareDialog.tvTencent = {
        }
    }

    /**
     * Builds and sends a WeChat web-page share. The channel URL and text depend on the scene: a
     * chat session gets one channel plus a title and description, and any other scene gets the
     * second channel. The thumbnail is compressed to at most 128 KB where possible. The method
     * stops with a toast if WeChat is not installed, but only after the message has been built.
     */
    private fun shareToWechat(shareType: Int) {
        var url = "https://share-app.example/?channel=fxadappzyhy"
        when (shareType) {
            SendMessageToWX.Req.WXSceneSession -> {
                url = "https://share-app.example/?channel=fxadappzyhy"
            }

            else -> {
                url = "https://share-app.example/?channel=fxadappzypyq"
            }
        }
        logE(url)
        // 分享网页
        val webpage = WXWebpageObject().apply { webpageUrl = url }
        // Chat shares get a title and a description. Timeline shares get only a title, which holds
        // the longer slogan text. Any other scene leaves both empty.
        val msg = WXMediaMessage(webpage).apply {
            when (shareType) {
                SendMessageToWX.Req.WXSceneSession -> {
                    title = "您的好友向您推荐了示例AI写作"
                    description = "示例AI工具: 14+权威数据库，1000万+范文，AI小智24小时为您服务"
                }

                SendMessageToWX.Req.WXSceneTimeline -> {
                    title = "示例AI工具: 14+权威数据库，1000万+范文，AI小智24小时为您服务"
                }
            }
        }
        // The bitmap is decoded fresh for each share and recycled inside bmpToByteArray, since it
        // is not used afterwards.
        val bmp = BitmapFactory.decodeResource(resources, R.mipmap.ic_share_moments)
        msg.thumbData = bmpToByteArray(bmp, true)
        val req = SendMessageToWX.Req().apply {
            // The transaction string is "webpage" followed by the current milliseconds, so each
            // request gets its own id.
            transaction = buildTransaction("webpage")
            message = msg
            scene = shareType
        }
        // 判断是否安装了微信客户端
        if (!APP.instance.api.isWXAppInstalled) {
            toast("请先安装微信")
            return
        }
        // The outcome arrives as a WxShareMessage on EventBus, handled by onMessageEvent. It does
        // not come back from sendReq.
        APP.instance.api.sendReq(req)

    }

    /**
     * Compresses to JPEG at quality 100, then lowers quality by 5 and recompresses while the bytes
     * exceed 131072 (128 * 1024). For example, if 100 and 95 are too large but 90 fits, 90 is
     * returned. The loop stops at quality 0 even if the result is still too large, so there are at
     * most 20 retries.
     */
    fun bmpToByteArray(bmp: Bitmap, needRecycle: Boolean): ByteArray {
        val baos = ByteArrayOutputStream()
        var quality = 100
        bmp.compress(Bitmap.CompressFormat.JPEG, quality, baos)
        var bytes = baos.toByteArray()

        while (bytes.size > 128 * 1024 && quality > 0) {
            quality -= 5
            baos.reset()
            bmp.compress(Bitmap.CompressFormat.JPEG, quality, baos)
            bytes = baos.toByteArray()
        }

        // Recycling waits until every compression pass has finished, because each pass reads the
        // bitmap.
        if (needRecycle) {
            bmp.recycle()
        }

        try {
            baos.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return bytes
    }

    /**
     * 构建事务
     */
    private fun buildTransaction(type: String?): String {
        // A null type yields only the millisecond count. Otherwise the type is used as a prefix,
        // so ids of different kinds stay apart.
        return if (type == null) System.currentTimeMillis().toString() else type + System.currentTimeMillis()
    }

    /**
     * Does nothing when a token exists. Logged-in values are never reset here, only overwritten by
     * the userInfo and quota observers.
     */
    private fun loginStateInitView() {
        // 未登录（显示登录按钮）
        if (TokenCache.token.isNullOrEmpty()) {
            mBind.mineTvName.text = "登录/注册"
            mBind.minePersonalDetailsBg.setImageResource(R.mipmap.ic_personal_details_bg)
            mBind.mineTvName.isEnabled = true  // 确保可点击
            mBind.mineIvHead.load(R.mipmap.ic_mine_head, R.mipmap.ic_mine_head, R.mipmap.ic_mine_head)
            // The "-" placeholders match what the quota observer shows for a missing or zero
            // quota.
            mBind.mineTvToolNum.text = "-"
            mBind.mineTvLearnNum.text = "-"
            mBind.mineTvLibraryNum.text = "-"
            mBind.mineLlUserInfo.visible()
            mBind.ivVip.gone()
            mBind.tvTitle.gone()
            mBind.tvOpenVip.gone()
        }
    }

    // 定义消息接收方法
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(msg: WxShareMessage) {
        // An award is requested only for a logged-in user whose share began on this screen.
        // atPresent is cleared so a later share from elsewhere does not trigger it. Any other case
        // sets isShare, and the next logged-out onResume then shows a hint to log in.
        if (!TokenCache.token.isNullOrEmpty() && atPresent) {
            atPresent = false
            if (UserInfoCache.user!!.receiveShareAward) {
                mViewModel.popNewShareAward()
            } else {
                mViewModel.popNewShareAward()
            }
        } else {
            isShare = true
        }

    }


    override fun onResume() {
        super.onResume()

        // Every resume deletes the whole app cache directory and clears Glide's memory cache
        // before requesting fresh data.
        val cache = requireContext().cacheDir
        if (cache != null && cache.isDirectory) {
            FileUtils.deleteDir(cache)
        }
        Glide.get(requireContext()).clearMemory()

        // The filing info, the link bean and the QR code are fetched whether or not the user is
        // logged in.
        mViewModel.getICP()
        // 微信号
        mViewModel.queryUpAppLink()

        mViewModel.getWeChatQRCode()

        if (!TokenCache.token.isNullOrEmpty()) {
            // 获取用户信息
            mViewModel.requestUserInfo()

            // Refreshes mUserTeamBeans. This call also finishes the create-team chain when isTeam
            // is set.
            mViewModel.userTeam()

            mViewModel.getIntegralTotal()

            // 获取AI语音额度
            mViewModel.getAudioQuota()

            // 获取任务列表
            mViewModel.getTaskList(1, taskPageSize, changeCount)

        } else {
            // After logout the placeholders are reapplied and the unread badge is hidden, since
            // unRead is only requested along the logged-in quota chain.
            loginStateInitView()
            // 隐藏未读消息数
            mBind.textMessageCount.gone()
            if (isShare) {
                toast("登录可领取分享福利")
            }
        }

    }

    /**
     * Every observer is tied to the fragment itself. A result can trigger further requests here,
     * for example userInfo leads to quota details, which leads to unRead.
     */
    override fun initObserver() {
        super.initObserver()

        // 语音额度
        mViewModel.audioQuotaInfo.observe(this@MineFragment) { it ->
            mBind.mineTvMTSJNumb.text = formatSeconds(it.remain.toInt())
        }

        // Only page 1 is requested again, with the same size and changeCount, so the claimed task
        // shows its new state.
        mViewModel.taskRewardInfo.observe(this@MineFragment) {
            mViewModel.getTaskList(1, taskPageSize, changeCount)
        }

        mViewModel.eventBannerInfo.observe(this@MineFragment) {
            // Banners with a null or empty backgroundImage are dropped before display. If none are
            // left, the banner gets an empty list.
            mViewPager.refreshData(it.filter { !it.backgroundImage.isNullOrEmpty() })
        }

        // 获取任务列表
        mViewModel.taskListInfo.observe(this@MineFragment) { it ->
            taskAdapter.setNewInstance(it.records)
        }

        // 获取积分
        mViewModel.integralTotalInfo.observe(this@MineFragment) { it ->
            mBind.textIntegralTotal.text = it.toString()
        }

        // 查询用户所在团队
        mViewModel.userTeamInfo.observe(this@MineFragment) {

            // Refilling the existing list keeps the reference the role dialog was given.
            mUserTeamBeans.clear()
            mUserTeamBeans.addAll(it)

            // Runs only after a team was just created. With sysLoginType 1 it switches to entry 1
            // with type 2, otherwise to entry 0 with type 1. isTeam is then cleared so later team
            // queries do not switch again.
            if (isTeam) {
                if (UserInfoCache.user!!.sysLoginType == 1) {
                    mViewModel.userTeamSwitching(mUserTeamBeans[1].companyId, 2)
                } else {
                    mViewModel.userTeamSwitching(mUserTeamBeans[0].companyId, 1)
                }
                isTeam = false
            }


        }

        // 创建团队
        mViewModel.userCreateTeamInfo.observe(this@MineFragment) {
            // 重新查询团队
            isTeam = true
            // isTeam is set before userTeam is called, so the next userTeamInfo result performs
            // the switch.
            mViewModel.userTeam()
            logE(it.toString())
        }

        // 用户切换
        mViewModel.userTeamSwitchingInfo.observe(this@MineFragment) {
            // Calling onResume directly reruns all of its requests for the switched account,
            // including the cache wipe.
            logE(it.toString())
            // 重新更新用户信息
            onResume()
        }

        mViewModel.getICPData.observe(this@MineFragment) {
            mBind.tvModelAQ.text = "模型名称：${it.model}  备案号：${it.Filing}"
        }

        mViewModel.queryUpAppLinkData.observe(this@MineFragment) {
            // The bean is kept for the click handlers, and its three links are also stored in
            // SPUtils under weChatCode, feedback and WeChatCustomerService.
            mMineLinkBean = it
            centerServiceDialog.initCode(it.WeChatOfficialAccount!!)
            SPUtils.getInstance().put("weChatCode", it.WeChatOfficialAccount)
            SPUtils.getInstance().put("feedback", it.feedback)
            SPUtils.getInstance().put("WeChatCustomerService", it.WeChatCustomerService)
        }

        mViewModel.weChatQRCodeInfo.observe(this@MineFragment) {

        }

        mViewModel.popShareAwardData.observe(this@MineFragment) {

            // A false result shows nothing. A true result shows the quota and period, marks the
            // cached user as having received the share award, and reloads user info.
            if (it.result) {
                mCenterShareGetDialog.setMessage(it.quota, it.period)
                mCenterShareGetDialog.show()
                UserInfoCache.setUserInfo(UserInfoCache.user?.apply {
                    this.receiveShareAward = true
                })
                mViewModel.requestUserInfo()
            }
        }
        // 查询一条未读消息
        mViewModel.unReadData.observe(this) {
            // A null or non-positive count hides the badge. Counts above 99 show as "99+", so 150
            // gives "99+" and 7 gives "7".
            if (null != it && it > 0) {
                // 有未读
                mBind.textMessageCount.text = if (it > 99) "99+" else it.toString()
                mBind.textMessageCount.visible()
            } else {
                mBind.textMessageCount.gone()
            }
        }

        // 兑换码兑换
        mViewModel.exchangeCodeData.observe(this@MineFragment) {
            toast("兑换成功")
            // User info is reloaded after a successful redemption so quotas and VIP state reflect
            // it.
            mViewModel.requestUserInfo()
        }

        // 获取个人用户信息
        mViewModel.userInfo.observe(this@MineFragment) {
            // 登录成功获取用户信息
            UserInfoCache.setUserInfo(it)
            // 信息已完善且未领取奖励时领取信息完善奖励
            if (it.improveRewards == 0 && !it.portrait.isNullOrEmpty() && !it.birthday.isNullOrEmpty() && it.wechatUnionId.isNullOrEmpty().not() && !it.areaName.isNullOrEmpty() && !it.sysWork.isNullOrEmpty() && !it.phone.isNullOrEmpty()) {
                // When improveRewards is 0 and portrait, birthday, union id, area, job and phone
                // are all present, the reward is claimed and the rest of the display is skipped.
                // The claim's observer reloads user info, which re-enters this observer.
                mViewModel.userPerfectActivity()
            } else {
                // The extra-info result is observed but not used by its observer.
                mViewModel.requestUserExtInfo()
                // The stored isFirstOpen must be true, and SPUtils reads a missing key as false.
                // The flag is written false before showing, so the reminder appears once per
                // stored true value.
                if (!isLogin && UserInfoCache.user?.wechatUnionId.isNullOrEmpty() && SPUtils.getInstance()
                        .getBoolean("isFirstOpen")
                ) {
                    SPUtils.getInstance().put("isFirstOpen", false)
                    // 显示绑定弹窗
                    mCenterBindRemindDialog.show()
                    isLogin = true
                }
                if (!UserInfoCache.user?.nickName.isNullOrEmpty()) {
                    // A non-empty nickname wins. Otherwise the phone number is masked.
                    mBind.mineTvName.text = UserInfoCache.user!!.nickName
                } else {
                    val nickName = UserInfoCache.user?.phone?.let {
                        if (it.length >= 7) {
                            // Characters 3 to 6 are replaced, so "12345678901" becomes
                            // "123****8901". A phone shorter than 7 characters, or no phone at
                            // all, gives an empty name.
                            StringBuilder(it).apply { replace(3, 7, "****") }.toString()
                        } else {
                            ""
                        }
                    } ?: ""
                    mBind.mineTvName.text = nickName
                }

                // 本地无头像时为首次登录，更新头像和缓存
                if (SPUtils.getInstance().getString("portrait").isNullOrEmpty()) {
                    // initView stores an empty portrait each time the view is created, so the
                    // first userInfo afterwards shows the default logged-in head and writes the
                    // marker. The portrait check below then loads the real image if one differs.
                    SPUtils.getInstance().put("portrait", "initialPortrait")
                    // 加载用户头像
                    mBind.mineIvHead.load(R.mipmap.ic_mine_head_login, R.mipmap.ic_mine_head_login, R.mipmap.ic_mine_head_login)
                }


                // 判读是个人版还是团队版
                if (UserInfoCache.user!!.sysLoginType == 1) {
                    // sysLoginType 1 shows points, tasks and the shop, and labels the button for
                    // the team version. Other values hide them: points become invisible but keep
                    // their space, while tasks and shop are removed from layout.
                    mBind.tvGoPersonage.text = "前往团队版"
                    mBind.textIntegration.visible()
                    mBind.textIntegralTotal.visible()
                    mBind.constraintTask.visible()
                    mBind.constraintShop.visible()
                } else {
                    mBind.tvGoPersonage.text = "前往个人版"
                    mBind.textIntegration.inVisible()
                    mBind.textIntegralTotal.inVisible()
                    mBind.constraintTask.gone()
                    mBind.constraintShop.gone()
                }

                // 判断头像
                if (UserInfoCache.user?.portrait
                        .isNullOrEmpty()
                ) {

                } else if (SPUtils.getInstance().getString("portrait") != UserInfoCache.user!!.portrait) {
                    // 加载用户头像
                    mBind.mineIvHead.load(UserInfoCache.user!!.portrait, R.mipmap.ic_mine_head_login, R.mipmap.ic_mine_head_login)
                    // 更新头像
                    SPUtils.getInstance().put("portrait", UserInfoCache.user!!.portrait)
                }

                // An expired user gets the plain background with no badge or title. Both VIP entry
                // buttons are hidden in either branch.
                if (UserInfoCache.user!!.expire) {
                    // 过期
                    mBind.tvOpenVip.gone()
                    mBind.imageNoVip.gone()
                    mBind.mineLlUserInfo.visible()
                    mBind.mineLlUserInfo.helper.setBackgroundColorNormal(Color.parseColor("#66F5F6FA"))
                    mBind.tvTitle.gone()
                    mBind.ivVip.gone()
                    mBind.minePersonalDetailsBg.setImageResource(R.mipmap.ic_personal_details_bg)
                } else {
                    mBind.tvOpenVip.gone()
                    mBind.imageNoVip.gone()
                    mBind.mineLlUserInfo.visible()
                    mBind.mineLlUserInfo.helper.setBackgroundColorNormal(Color.parseColor("#66FFFFFF"))
                    mBind.tvTitle.visible()
                    mBind.ivVip.visible()

                    // expireTime must have at least ten characters, because only its first ten are
                    // shown in the title. Type 1 picks the badge and the version label by
                    // sysLoginType; any other type shows the trial badge and background.
                    if (UserInfoCache.user!!.type == 1) {
                        // 正常
                        mBind.ivVip.setImageResource(
                            if (UserInfoCache.user!!.sysLoginType == 1) {
                                R.mipmap.ic_mine_tip_personal
                            } else {
                                R.mipmap.ic_mine_tip_team
                            }
                        )
                        mBind.minePersonalDetailsBg.setImageResource(R.mipmap.ic_personal_details_vip_bg)
                        mBind.tvTitle.text =
                            "${if (UserInfoCache.user!!.sysLoginType == 1) "个人版" else "团队版"} ${UserInfoCache.user!!.expireTime.subSequence(0, 10)}到期"
                    } else {
                        mBind.ivVip.setImageResource(R.mipmap.ic_mine_tip_experience)
                        mBind.minePersonalDetailsBg.setImageResource(R.mipmap.ic_personal_details_experience_bg)
                        mBind.tvTitle.text =
                            "体验版 ${UserInfoCache.user!!.expireTime.subSequence(0, 10)}到期"
                    }
                }

                // Quota details load only on this rendering path, and their observer is what
                // requests the unread count.
                mViewModel.userQuotaMergeRechargeDetails()

            }
        }

        // 获取用户额外信息
        mViewModel.userExtInfo.observe(this@MineFragment) {
        }

        // 会员额度
        mViewModel.userQuotaMergeRechargeDetailsInfo.observe(this) {
            // Every field is reset before filling, so quota types missing from rechargeVoList show
            // placeholders. Unknown quotaType values are ignored, and if a type appears twice the
            // later entry wins.
            mBind.mineTvToolNum.text = "-"
            mBind.mineTvLearnNum.text = "-"
            mBind.mineTvLibraryNum.text = "-"
            mBind.mineTvPPTNumb.text = "-"
            mBind.mineTvMTSJNumb.text = "00:00:00"
            mBind.mineTvClawNumb.text = "-"

            for (bean in it.rechargeVoList) {
                when (bean.quotaType) {
                    1 -> {
                        mBind.mineTvToolNum.text = formatRemainText(bean.remain)
                    }

                    2 -> {
                        mBind.mineTvLearnNum.text = formatRemainText(bean.remain)
                    }

                    3 -> {
                        mBind.mineTvLibraryNum.text = formatRemainText(bean.remain)
                    }

                    4 -> {
                        mBind.mineTvPPTNumb.text = formatRemainTextAIPPT(bean.remain)
                    }

                    5 -> {
                        // Type 5 is a count of seconds, shown as hours, minutes and seconds like
                        // the audio-quota observer.
                        mBind.mineTvMTSJNumb.text = formatSeconds(bean.remain.toInt())
                    }

                    6 -> {
                        mBind.mineTvClawNumb.text = formatRemainText(bean.remain)
                    }
                }
            }

            // The unread count is refreshed after each quota result, since no other observer or
            // resume step requests it.
            mViewModel.unRead()

        }
        // 信息完善
        mViewModel.userPerfectActivityData.observe(this@MineFragment) {
            // 重新获取一次用户信息
            mViewModel.requestUserInfo()
            // The user-info reload happens first, so the screen redraws once the reward is
            // recorded.
            toast("信息完善奖励领取成功")
        }
        // 分享奖励
        mViewModel.popNewShareAwardData.observe(this@MineFragment) {
            // A false result does nothing. For type 1, the quotas whose quotaType is 1 are summed:
            // entries of 3 and 2 show 5 along with the period, and the user is marked as awarded.
            // Any other type shows only a toast.
            if (it.result) {
                if (it.type == 1) {
                    mCenterShareGetDialog.setMessage(
                        it.receiveQuotas.filter { it.quotaType == 1 }
                            .sumOf { it.quota }.toInt(), it.period
                    )
                    mCenterShareGetDialog.show()
                    UserInfoCache.setUserInfo(UserInfoCache.user?.apply {
                        this.receiveShareAward = true
                    })
                    return@observe
                }
                toast("今日福利领取成功，感谢您的参与")
            }
        }

    }

    /**
     * 将秒数格式化为 "时:分:秒" 的字符串表示
     * @param totalSeconds 需要格式化的总秒数（int类型）
     * @return 格式化后的时间字符串，格式为 "时:分:秒"
     */
    fun formatSeconds(totalSeconds: Int): String {
        // Hours are not capped at 24: 3725 gives 1 hour, 2 minutes and 5 seconds, so "01:02:05",
        // and 360000 gives "100:00:00".
        val hours = totalSeconds / 3600
        val minutes = (totalSeconds % 3600) / 60
        val seconds = totalSeconds % 60
        return String.format("%02d:%02d:%02d", hours, minutes, seconds)
    }

    /**
     * -1 means unlimited and 0 shows "-". Other values get comma groups of three by reversing the
     * digits, chunking and reversing back: 1234567 becomes "7654321", then "765,432,1", then
     * "1,234,567".
     */
    private fun formatRemainText(remain: Long): String {
        return when (remain) {
            -1L -> "不限次"
            0L -> "-"
            else -> remain.toString().reversed().chunked(3).joinToString(",").reversed()
        }
    }

    /**
     * Besides returning the text, this also rewrites the AIPPT title. -1 shows "30" under a
     * per-day title, 0 shows "-", and other values use the same comma grouping as formatRemainText
     * with "次" appended.
     */
    private fun formatRemainTextAIPPT(remain: Long): String {
        return when (remain) {
            -1L -> {
                mBind.mineTvPPTTitle.text = "AIPPT(次/天)"
                "30"
            }

            0L -> {
                mBind.mineTvPPTTitle.text = "AIPPT"
                "-"
            }

            else -> {
                mBind.mineTvPPTTitle.text = "AIPPT"
                remain.toString().reversed().chunked(3).joinToString(",").reversed() + "次"
            }
        }
    }

    /**
     * 格式化数字[number]转文本
     */
    fun formatNumber(number: Int): String = if (number >= 10000) {
        "%.1f万".format(number / 10000.0)
    } else {
        // 10000 and above are shown in units of 10,000 with one decimal, so 12345 becomes "1.2万".
        // Smaller numbers are shown unchanged.
        number.toString()
    }


    override fun onDestroy() {
        super.onDestroy()
        //注销消息
        if (EventBus.getDefault().isRegistered(this)) {
            // Unregistering here matches the registration in initView, so no share events are
            // delivered after the fragment is destroyed.
            EventBus.getDefault().unregister(this)
        }

    }

}
