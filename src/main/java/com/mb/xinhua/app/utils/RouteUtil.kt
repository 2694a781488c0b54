package com.mb.xinhua.app.utils

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ClipboardUtils
import com.mb.xinhua.app.cache.TokenCache
import com.mb.xinhua.app.data.enums.WebType
import com.mb.xinhua.app.ui.activity.AiOutlineActivity
import com.mb.xinhua.app.ui.activity.AskWayActivity
import com.mb.xinhua.app.ui.activity.AudioShorthandActivity
import com.mb.xinhua.app.ui.activity.CommonWebviewActivity
import com.mb.xinhua.app.ui.activity.DocWebViewActivity
import com.mb.xinhua.app.ui.activity.EventsActivity
import com.mb.xinhua.app.ui.activity.LoginActivity
import com.mb.xinhua.app.ui.activity.MaterialActivity
import com.mb.xinhua.app.ui.activity.MemberActivity
import com.mb.xinhua.app.ui.activity.PolishActivity
import com.mb.xinhua.app.ui.activity.RecommendWebviewActivity
import com.mb.xinhua.app.ui.activity.StepWritingActivity
import com.mb.xinhua.app.ui.activity.WendaoQsWebviewActivity
import com.mb.xinhua.app.ui.activity.WisdomActivity
import com.wc.bot.lib_base.ext.logE
import com.wc.bot.lib_base.ext.toast

/**
 * 应用内路由：xhmb://xxx 打开对应页面，http(s) 链接用 CommonWebviewActivity 打开
 */
object RouteUtil {

    private const val SCHEME = "xhmb://"

    //路由名称
    private const val ROUTE_STEP_WRITING = "stepWriting"
    private const val ROUTE_WISDOM = "wisdom"
    private const val ROUTE_AI_CHECK = "edit_ai_check"
    private const val ROUTE_POLISH = "polish"
    private const val ROUTE_OUTLINE = "outline"
    private const val ROUTE_ASK_DAO = "ask_dao"
    private const val ROUTE_SUCAI = "sucai"
    private const val ROUTE_AUDIO_SHORTHAND = "audio_shorthand"
    private const val ROUTE_EVENT = "event"
    //网页内的分享动作，交给调用方的回调处理
    private const val ROUTE_SHARE = "share"

    //活动中心H5
    private const val EVENT_H5_MAIN_URL = "https://h5.example/h5/activity-center"
    //礼品卡活动H5
    private const val EVENT_H5_URL = "https://h5.example/h5/activity-gift-card"
    //问道问答H5
    private const val WENDAO_QS_URL = "https://h5.example/h5/wendao-qs"
    //问道推荐H5
    private const val WENDAO_RECOMMEND_URL = "https://h5.example/h5/wendao-recommend"

    //互动类型（任务、弹窗配置）
    private const val INTERACTIVE_ROUTE = 1
    /**
     * Types other than 1, 4 and 6 pass through routerTypeJump with no action.
     */
    private const val INTERACTIVE_COPY = 4
    private const val INTERACTIVE_MEMBER = 6

    /**
     * 路由跳转
     * @param action 路由地址 xhmb://xxx 或 http(s) 链接
     * @param context 上下文
     * @param name 步骤式写作的场景名称
     * @param isCheckLogin 应用内页面是否需要先登录，默认需要
     * @param beforeSplash 网页分享动作的回调（与 callBack 同义）
     * @param callBack 网页分享动作的回调
     */
    fun routeJump(
        action: String?,
        context: Context,
        name: String? = null,
        isCheckLogin: Boolean = true,
        beforeSplash: (() -> Unit)? = null,
        callBack: (() -> Unit)? = null
    ) {
        // Null, empty or whitespace-only actions do nothing, not even the login check.
        if (action.isNullOrBlank()) return
        val url = action.trim()
        url.logE("RouteUtil")
        // Web links open in the common web page and never need a login here.
        if (url.startsWith("http://", true) || url.startsWith("https://", true)) {
            CommonWebviewActivity.startAction(context, url)
            return
        }
        if (!url.startsWith(SCHEME)) return
        val route = url.removePrefix(SCHEME).substringBefore("?").trimEnd('/')
        if (route == ROUTE_SHARE) {
            (callBack ?: beforeSplash)?.invoke()
            return
        }
        // Checked after the share route, so sharing works without a login, and before the when, so
        // an unknown route still sends a logged-out user to login.
        if (isCheckLogin && TokenCache.getToken().isNullOrEmpty()) {
            toLogin(context)
            return
        }
        when (route) {
            // A missing name is passed as an empty string.
            ROUTE_STEP_WRITING -> StepWritingActivity.startAction(context, name = name ?: "")
            ROUTE_WISDOM -> WisdomActivity.startAction(context)
            ROUTE_AI_CHECK -> DocWebViewActivity.startAction(context, WebType.Check.type, "")
            ROUTE_POLISH -> PolishActivity.startAction(context)
            ROUTE_OUTLINE -> AiOutlineActivity.startAction(context)
            ROUTE_ASK_DAO -> AskWayActivity.startAction(context)
            ROUTE_SUCAI -> MaterialActivity.startAction(context)
            ROUTE_AUDIO_SHORTHAND -> AudioShorthandActivity.startAction(context)
            ROUTE_EVENT -> EventsActivity.startAction(context)
            else -> "未知路由：$url".logE("RouteUtil")
        }
    }

    /**
     * 按互动类型跳转（任务中心的任务按钮）
     * @param type 互动类型：1 路由跳转，4 复制内容，6 会员页（content 为 skuId）
     * @param content 路由地址、复制内容或 skuId
     */
    fun routerTypeJump(context: Context, type: Int, content: String?) {
        when (type) {
            // The content is routed with the defaults, so the login check applies.
            INTERACTIVE_ROUTE -> routeJump(content, context)
            INTERACTIVE_COPY -> {
                // A null content copies an empty string and still shows the success toast.
                ClipboardUtils.copyText(content ?: "")
                toast("复制成功")
            }
            // The content is passed on as the skuId; null becomes an empty string.
            INTERACTIVE_MEMBER -> MemberActivity.startAction(context, 0, content ?: "")
        }
    }

    /**
     * 礼品卡活动H5
     */
    fun jumpToEventH5(context: Context) {
        CommonWebviewActivity.startAction(context, EVENT_H5_URL)
    }

    /**
     * 活动中心H5
     */
    fun jumpToEventH5Main(context: Context) {
        CommonWebviewActivity.startAction(context, EVENT_H5_MAIN_URL)
    }

    /**
     * 问道问答H5
     * @param qs 问题
     * @param action 类型：1 查看全部，4 相关图谱，5 时间脉络
     */
    fun jumpToEventWendaoQs(context: Context, qs: String, action: String) {
        WendaoQsWebviewActivity.startAction(context, WENDAO_QS_URL, qs, action)
    }

    /**
     * 问道推荐H5
     * @param action 当前问答类型
     */
    fun jumpToEventRecommend(context: Context, action: String) {
        RecommendWebviewActivity.startAction(context, WENDAO_RECOMMEND_URL, action)
    }

    /**
     * Inside an AppCompatActivity the login goes through VerifyUtil; any other context starts
     * LoginActivity directly.
     */
    private fun toLogin(context: Context) {
        if (context is AppCompatActivity) {
            VerifyUtil.jumpToLoginActivity(context)
        } else {
            LoginActivity.startAction(context)
        }
    }
}
