/*
 * Starts the process-wide services when the app launches and keeps shared state for the screens.
 * onCreate publishes the instance and context, initializes the utility library, registers the
 * activity lifecycle callback, runs the three start-up tasks, sets the HTTP client's default host,
 * records the device id and IP, and starts the verification, push and recorder SDKs. WeChat
 * registration and the one-click pre-login run at launch only when the stored agreement flag is
 * true, and pre-login only while no token is cached. mPreLogin reports its result through EventBus
 * and resets prePhoneState in its callback.
 */
package com.mb.xinhua.app

import android.app.Application
import cn.jiguang.verifysdk.api.JVerificationInterface
import cn.jpush.android.api.JPushInterface
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.effective.android.anchors.AnchorsManager
import com.mb.xinhua.app.cache.TokenCache
import com.mb.xinhua.app.data.message.JVerifyMessage
import com.mb.xinhua.app.data.response.wd.DelegateMultiEntity
import com.mb.xinhua.app.data.response.wd.WisdomMultiEntity
import com.mb.xinhua.app.utils.DeviceInfo
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.wc.bot.lib_base.base.appContext
import com.wc.bot.lib_base.ext.activityLifecycle
import com.wc.bot.lib_base.ext.logE
import org.greenrobot.eventbus.EventBus
import rxhttp.RxHttpPlugins
import wy.android.vm.vmailib.service.recorderManager

/**
 * The Application: runs the start-up tasks (network, common UI, storage) before any screen opens
 * and holds the process-wide values and SDK handles the screens read.
 */
class APP : Application() {

    companion object {
        const val WX_APP_ID = "YOUR_WECHAT_APP_ID"

        /**
         * Assigned first thing in onCreate; reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: APP

        // 设备唯一标识，作为 deviceId 和 oaid 上报
        var deviceUnique: String = ""

        // 渠道号，为空时请求头使用默认渠道
        var channel: String = ""

        // 列表可用高度，父布局尚未测量时使用
        var recyclerHeight: Int = 0
    }

    /**
     * Assigned in wechatInit, which onCreate calls only after agreement; until then reading it
     * throws UninitializedPropertyAccessException.
     */
    lateinit var api: IWXAPI

    // 一键登录预取号状态：0 空闲，1 预取号中
    var prePhoneState = 0

    /**
     * Captured once in onCreate as an IPv4 address (the true argument); empty before that and not
     * refreshed here when the network changes.
     */
    var instaceClientIp: String = ""

    // 问道、智慧问答的对话记录：页面销毁时保存，再进入时恢复
    var askWayData: MutableList<DelegateMultiEntity> = arrayListOf()
    var wisdomData: MutableList<WisdomMultiEntity> = arrayListOf()

    override fun onCreate() {
        super.onCreate()
        // Published before any initialization below, so code reached from this method can already
        // read APP.instance and appContext.
        instance = this
        appContext = this
        // 工具库原由其清单中的 provider 初始化，这里的清单不合并库清单
        Utils.init(this)
        // Registered before any activity is created, so the callback sees every activity of the
        // process.
        registerActivityLifecycleCallbacks(activityLifecycle)
        // 任务 "3"（MMKV）须在任何请求前完成，全部任务作为锚点等待
        AnchorsManager.getInstance()
            .addAnchors(InitNetWork.TASK_ID, InitComm.TASK_ID, InitUtils.TASK_ID)
            .start(TaskCreator, InitNetWork.TASK_ID, InitComm.TASK_ID, InitUtils.TASK_ID)
        // 服务地址：系统属性 api.host 指向本机的服务时用它，否则用 BuildConfig.API_HOST
        RxHttpPlugins.setDefaultDomain(System.getProperty("api.host") ?: BuildConfig.API_HOST)
        DeviceInfo.initialize(this)
        deviceUnique = DeviceUtils.getUniqueDeviceId()
        instaceClientIp = NetworkUtils.getIPAddress(true)
        // These three SDKs start on every launch, before the agreement check below; only WeChat
        // and pre-login wait for it.
        JVerificationInterface.init(this)
        JPushInterface.init(this)
        recorderManager.init(this)
        // SPUtils returns false for an absent key, so on a first launch neither step below runs.
        if (SPUtils.getInstance().getBoolean("isAgreement")) {
            wechatInit()
            // A null or an empty cached token both count as signed out and start the pre-login.
            if (TokenCache.token.isNullOrEmpty()) mPreLogin()
        }
    }

    /** 注册微信，同意隐私政策后调用 */
    fun wechatInit() {
        // The third argument, true, makes the SDK check the app's signature.
        api = WXAPIFactory.createWXAPI(this, WX_APP_ID, true)
        api.registerApp(WX_APP_ID)
    }

    /** 一键登录可用：运营商认证可用且预取号缓存有效 */
    fun isJVerify(): Boolean =
        JVerificationInterface.checkVerifyEnable(this) && JVerificationInterface.isValidePreloginCache(this)

    /** 预取号，结果以 JVerifyMessage 通知（true 为成功） */
    fun mPreLogin() {
        // Marks a pre-check as running; the callback below clears it whatever code it receives.
        prePhoneState = 1
        JVerificationInterface.preLogin(false, this, 5000) { code, content, _ ->
            logE("code = $code----content = $content", "VERIFICATION:预取号")
            prePhoneState = 0
            // Only code 7000 posts true; any other code posts false.
            EventBus.getDefault().post(JVerifyMessage(code == 7000))
        }
    }
}
