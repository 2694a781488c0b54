/*
 * Robolectric checks that open every screen and popup of the app and report the ones a person
 * could not use. The first test signs in through the server inherited from BackendTest, opens each
 * activity the manifest declares with an intent from the intents map or a bare one, runs the main
 * looper, and hands the screen to unusableViews. The second finds popup classes in the compiled
 * output and shows each over a fresh activity. Both gather failures by name and assert only at the
 * end, so one run reports every failing entry.
 */
package com.mb.xinhua.app

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.WindowManagerGlobal
import android.widget.EditText
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.bumptech.glide.R as GlideR
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.impl.ConfirmPopupView
import com.lxj.xpopup.impl.FullScreenPopupView
import com.lxj.xpopup.impl.InputConfirmPopupView
import com.mb.xinhua.app.cache.TokenCache
import com.mb.xinhua.app.cache.UserInfoCache
import com.mb.xinhua.app.data.enum_.WebType
import com.mb.xinhua.app.data.enums.DocType
import com.mb.xinhua.app.data.response.ContentBean
import com.mb.xinhua.app.data.response.InviteTaskUserBean
import com.mb.xinhua.app.data.response.OrderListBean
import com.mb.xinhua.app.data.response.SpaceBean
import com.mb.xinhua.app.data.response.Summary
import com.mb.xinhua.app.ui.MainActivity
import com.mb.xinhua.app.ui.MainNewActivity
import com.mb.xinhua.app.ui.TaskInvitedListActivity
import com.mb.xinhua.app.ui.activity.*
import com.mb.xinhua.app.ui.viewmodel.LoginViewModel
import org.junit.Assert.assertEquals
import java.lang.reflect.Modifier
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.io.File
import java.time.Duration

/** Every activity the manifest declares opens for a signed-in user without crashing. */
@RunWith(RobolectricTestRunner::class)
class AllScreensTest : BackendTest() {

    /**
     * A getter, so each use fetches the application Robolectric set up for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** The screen that calls startAction. */
    private val host by lazy { Robolectric.buildActivity(AppCompatActivity::class.java).create().get() }

    /** The intent the screen's own startAction builds (its extras, with plausible values). */
    private fun started(open: (AppCompatActivity) -> Unit): Intent {
        // host is one shared activity, so earlier starts are cleared first; nextStartedActivity
        // then yields the intent this call of open started.
        shadowOf(host).clearNextStartedActivities()
        open(host)
        return shadowOf(host).nextStartedActivity
    }

    /**
     * Each value is a lambda, so a screen's intent is built only when the loop reaches it, inside
     * its try block, and a startAction that throws is recorded as that screen's failure.
     */
    private val intents: Map<Class<*>, () -> Intent> = mapOf(
        MainActivity::class.java to { started { MainActivity.startAction(it) } },
        MainNewActivity::class.java to { started { MainNewActivity.startAction(it) } },
        TaskInvitedListActivity::class.java to {
            started { TaskInvitedListActivity.startAction(it, arrayListOf(InviteTaskUserBean("用户5678", "", "2025-01-02 10:00:00"))) }
        },
        AudioDetailActivity::class.java to { started { AudioDetailActivity.startAction(it, "1001") } },
        AudioInfoEditActivity::class.java to {
            // Gson parses the Summary from JSON text; fields the text leaves out are not set from
            // it.
            val summary = Gson().fromJson(
                """{"contentOutline":["开场"],"createTime":"2025-01-02 10:00:00","scheduleContent":[],
                   "summaryContent":{},"summaryId":"1","taskId":"1001","updateTime":"2025-01-02 10:00:00"}""",
                Summary::class.java
            )
            started { AudioInfoEditActivity.startAction(it, summary, 1) }
        },
        AudioRecordingActivity::class.java to { started { AudioRecordingActivity.startAction(it) } },
        BindPhoneActivity::class.java to { started { BindPhoneActivity.startAction(it, "openid-1", "unionid-1") } },
        CommonWebviewActivity::class.java to {
            started { CommonWebviewActivity.startAction(it, "https://static.example/page.html") }
        },
        CourseDetailActivity::class.java to { started { CourseDetailActivity.startAction(it, "1") } },
        CourseListActivity::class.java to { started { CourseListActivity.startAction(it, "1") } },
        DocWebViewActivity::class.java to { started { DocWebViewActivity.startAction(it, WebType.Detail.type, "1") } },
        EquityContrastActivity::class.java to { started { EquityContrastActivity.startAction(it) } },
        GenerateResultActivity::class.java to {
            started { GenerateResultActivity.startAction(it, 1, arrayListOf("润色后的文字"), "原文内容", "200") }
        },
        InformationDetailActivity::class.java to {
            started {
                InformationDetailActivity.startAction(
                    it, DocType.Study.type, contentBean = ContentBean(id = "1", businessId = "1", title = "学习内容")
                )
            }
        },
        LoginActivity::class.java to { started { LoginActivity.startAction(it) } },
        MemberActivity::class.java to { started { MemberActivity.startAction(it) } },
        MineCollectActivity::class.java to { started { MineCollectActivity.startAction(it) } },
        MineDocActivity::class.java to { started { MineDocActivity.startAction(it) } },
        OpinionActivity::class.java to { started { OpinionActivity.startAction(it, "意见反馈", "https://static.example/opinion.html") } },
        OrderParticularsActivity::class.java to {
            val order = Gson().fromJson(
                """{"id":"1","payAmount":19.9,"orderNumber":"NO1","orderStatus":0,"orderStatusView":"待支付",
                   "payChannel":1,"payChannelView":"微信","payTime":"","productName":"会员","productSkuName":"月卡",
                   "validPeriod":1,"periodUnit":2,"type":1,"packageType":1,"periodUnitView":"月","expireTime":"",
                   "typeName":"会员","totalQuota":0,"quotaInfos":[],"accountCount":1,"orderInvoiceStatus":0,
                   "orderInvoiceStatusDesc":"未开票"}""",
                OrderListBean::class.java
            )
            started { OrderParticularsActivity.startAction(it, order) }
        },
        PolishActivity::class.java to { started { PolishActivity.startAction(it) } },
        PrivacyActivity::class.java to { started { PrivacyActivity.startAction(it, "隐私协议", "https://static.example/privacy.html") } },
        RecommendWebviewActivity::class.java to {
            started { RecommendWebviewActivity.startAction(it, "https://static.example/recommend.html", "1") }
        },
        ResultHistoryActivity::class.java to { started { ResultHistoryActivity.startAction(it) } },
        SpaceDocActivity::class.java to {
            started { SpaceDocActivity.startAction(it, SpaceBean("用户5678", 0, "1", 1, "我的空间", "1")) }
        },
        StepWritingActivity::class.java to { started { StepWritingActivity.startAction(it) } },
        TaskRuleActivity::class.java to { started { TaskRuleActivity.startAction(it) } },
        ThematicListActivity::class.java to { started { ThematicListActivity.startAction(it) } },
        WendaoQsWebviewActivity::class.java to {
            started { WendaoQsWebviewActivity.startAction(it, "https://static.example/wendao.html", "公文写作", "1") }
        },
    )

    /** As Android does when an activity is destroyed: windows it left open (dialogs) are removed. */
    private fun closeLeakedWindows() {
        // Reads WindowManagerGlobal's private mViews list by reflection to find every view still
        // attached to a window; toList copies it, since each removal shrinks the list during the
        // loop.
        val global = WindowManagerGlobal.getInstance()
        val views = WindowManagerGlobal::class.java.getDeclaredField("mViews").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        (views.get(global) as List<View>).toList().forEach {
            // The true argument removes the view at once rather than on a later pass of the
            // looper.
            global.removeView(it, true)
        }
    }

    /** The first cause of a crash and the app's line it came from. */
    private fun crash(t: Throwable): String {
        // Follows cause links to the innermost throwable; for example an exception wrapping an
        // InvocationTargetException wrapping a NullPointerException yields the
        // NullPointerException.
        var root = t
        while (root.cause != null) root = root.cause!!
        // Names the first stack frame in a com.mb. or com.wc. class; when there is none, the
        // string shows null.
        return "$root at ${root.stackTrace.firstOrNull { it.className.startsWith("com.mb.") || it.className.startsWith("com.wc.") }}"
    }

    /**
     * Views a person could not see or tap: a clicked view with no size or nothing to show, a clicked view or edit field
     * below the window with nothing to scroll it, two children of a ConstraintLayout in one place.
     */
    private fun unusableViews(activity: Activity): List<String> {
        val faults = mutableListOf<String>()
        // A resource entry name when the id is positive and resolves, otherwise the class's simple
        // name; runCatching covers ids with no entry, such as generated ones.
        fun name(v: View) = (if (v.id > 0) runCatching { activity.resources.getResourceEntryName(v.id) }.getOrNull() else null)
            ?: v.javaClass.simpleName
        // Bounds in window coordinates: a 100x40 view at (20, 300) gives Rect(20, 300, 120, 340).
        fun place(v: View) = IntArray(2).also { v.getLocationInWindow(it) }.let { Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) }
        // a plain View is a touch target over its label
        fun labelUnder(target: View, label: View) =
            target.javaClass == View::class.java && label is TextView && !label.text.isNullOrEmpty() && place(target).contains(place(label))
        // text or a picture; a plain background or a contentDescription shows a person nothing
        fun shows(v: View): Boolean = when (v) {
            is TextView -> !v.text.isNullOrEmpty() || !v.hint.isNullOrEmpty() || v.compoundDrawables.any { it != null }
            // a picture Glide loads from the network (none arrives here) shows its placeholder background
            is ImageView -> v.drawable != null || (v.background != null && v.getTag(GlideR.id.glide_custom_view_target_tag) != null)
            is ViewGroup -> v.children.any { it.visibility == View.VISIBLE && shows(it) }
            else -> (v.parent as ViewGroup).children.any { it.isShown && labelUnder(v, it) }
        }
        // Height of the whole window, the limit a clicked view or edit field must stay within
        // unless it can be scrolled.
        val windowHeight = activity.window.decorView.height
        // Walks up the ancestors until a parent that is not a View; true if any of them is a
        // ScrollView, a NestedScrollView or a vertically scrolling RecyclerView.
        fun scrolls(p: ViewParent?): Boolean = p is View && (p is ScrollView || p is NestedScrollView ||
            (p is RecyclerView && p.layoutManager?.canScrollVertically() == true) || scrolls(p.parent))
        fun visit(v: View) {
            // isShown is false for a view with any hidden ancestor, so returning here skips whole
            // hidden subtrees.
            if (!v.isShown) return
            // For example a clickable view laid out at 0x48 is reported as its name followed by
            // 0x48 shows nothing, whatever it holds.
            if (v.hasOnClickListeners() && (v.width == 0 || v.height == 0 || !shows(v))) {
                faults += "${name(v)} ${v.width}x${v.height} shows nothing"
            }
            val at = place(v)
            // Zero-height views were reported above and are left out here; with a 1920-pixel
            // window, a button whose top is at 1950 fails unless an ancestor scrolls.
            if ((v.hasOnClickListeners() || v is EditText) && v.height > 0 &&
                (at.top < 0 || at.bottom > windowHeight) && !scrolls(v.parent)
            ) faults += "${name(v)} at y ${at.top} outside the window"
            if (v is ConstraintLayout) {
                // Only visible children with a size take part, and their frames are relative to
                // this layout, so every pair is compared in one coordinate space.
                val kids = v.children.filter { it.visibility == View.VISIBLE && it.width > 0 && it.height > 0 }.toList()
                val places = kids.map { Rect(it.left, it.top, it.right, it.bottom) }
                // Each unordered pair is checked once; Rect.intersects needs real overlap, so
                // children that only share an edge pass.
                for (i in kids.indices) for (j in i + 1 until kids.size) {
                    // A plain View covering its text label is allowed, whichever of the two comes
                    // first in the pair.
                    if (labelUnder(kids[i], kids[j]) || labelUnder(kids[j], kids[i])) continue
                    if (Rect.intersects(places[i], places[j])) faults += "${name(kids[i])} and ${name(kids[j])} in one place"
                }
            }
            if (v is ViewGroup) v.children.forEach(::visit)
        }
        visit(activity.window.decorView)
        return faults
    }

    @Test
    fun everyDeclaredActivityOpensForASignedInUser() {
        // A signed-in user accepted the terms earlier: the app then registers WeChat when it starts
        SPUtils.getInstance().put("isAgreement", true)
        (app as APP).wechatInit()
        // The token from the server's sign-in goes into TokenCache so later requests are made as
        // that user.
        TokenCache.setToken(server.signIn("13800005678"))
        val vm = LoginViewModel()
        vm.requestUserInfo()
        idleUntil { vm.userInfo.value != null }
        UserInfoCache.setUserInfo(vm.userInfo.value)

        // Fully qualified names of every activity in the manifest; the !! throws if the package
        // declares none.
        val declared = app.packageManager
            .getPackageInfo(app.packageName, PackageManager.GET_ACTIVITIES).activities!!.map { it.name }
        // Frames wait for the clock, so a screen that lays itself out again on every frame can't stall idle()
        ShadowChoreographer.setPaused(true)
        // 16 ms per frame is about 60 frames a second of simulated time.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        val failures = linkedMapOf<String, String>()
        // the list of screens that failed, kept while the test runs
        File("target/all-screens-failures.txt").writeText("")
        for (name in declared) {
            // Class.forName and asSubclass run outside the try, so a name that fails to load or is
            // not an Activity stops the whole test.
            val cls = Class.forName(name).asSubclass(Activity::class.java)
            var controller: ActivityController<out Activity>? = null
            try {
                // Screens missing from intents get a bare intent with no extras.
                controller = Robolectric.buildActivity(cls, intents[cls]?.invoke() ?: Intent(app, cls))
                controller.setup()
                // Ten rounds each advance the main looper by 200 ms, 2 s of simulated time in all,
                // with 30 ms of real sleep per round, 300 ms in total, for work on other threads
                // to post back.
                repeat(10) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
                    Thread.sleep(30)
                }
                unusableViews(controller.get()).takeIf { it.isNotEmpty() }?.let {
                    failures[name] = it.joinToString("; ")
                    // Written as each screen finishes, so the file holds results even if the run
                    // stops before the end.
                    File("target/all-screens-failures.txt").appendText("$name: ${failures[name]}\n")
                }
            } catch (t: Throwable) {
                failures[name] = crash(t)
                File("target/all-screens-failures.txt").appendText("$name: ${failures[name]}\n")
            } finally {
                // runCatching swallows failures from tearing down a screen that failed partway, so
                // cleanup never replaces the recorded cause.
                runCatching { controller?.pause()?.stop()?.destroy() }
                closeLeakedWindows()
            }
        }
        // Comparing against an empty string makes the assertion message list every failing screen,
        // one per line.
        assertEquals("", failures.entries.joinToString("\n") { "${it.key}: ${it.value}" })
    }

    /** The popup classes that can be built from a Context (and plain String, Int or Boolean arguments), each over a screen. */
    @Test
    fun everyPopupIsACardAPersonCanUse() {
        // Int::class.java and Boolean::class.java are the primitive int and boolean, so
        // constructors taking a boxed Integer or Boolean do not match.
        val plain = mapOf<Class<*>, Any>(String::class.java to "提示", Int::class.java to 1, Boolean::class.java to true)
        // Paths are relative to the working directory; target/classes/com/mb/a/B.class becomes
        // com.mb.a.B, nested classes keep their $ names, and classes load with initialize false so
        // no static initializer runs during the scan.
        val classes = listOf("com/mb", "com/wc", "wy").flatMap { File("target/classes/$it").walkTopDown().toList() }
            .filter { it.name.endsWith(".class") }
            .map { it.relativeTo(File("target/classes")).path.removeSuffix(".class").replace(File.separatorChar, '.') }
            .map { Class.forName(it, false, javaClass.classLoader) }
            .filter { BasePopupView::class.java.isAssignableFrom(it) && !Modifier.isAbstract(it.modifiers) }
            .mapNotNull { cls ->
                cls.constructors.firstOrNull { c ->
                    !c.isSynthetic && c.parameterTypes.firstOrNull() == Context::class.java && c.parameterTypes.drop(1).all { it in plain }
                }
            }.sortedBy { it.declaringClass.name }
            .associate { make ->
                make.declaringClass.simpleName to { host: Activity ->
                    XPopup.Builder(host).asCustom(make.newInstance(host, *make.parameterTypes.drop(1).map { plain.getValue(it) }.toTypedArray()) as BasePopupView)
                }
            }
        // the library's confirm and input popups over the layouts the code hands them
        val confirms = listOf(R.layout.popup_center_config_agreement, R.layout.view_confim_popup).associate { layout ->
            "asConfirm ${app.resources.getResourceEntryName(layout)}" to { host: Activity ->
                XPopup.Builder(host).asConfirm("删除", "确定删除吗？", "取消", "确定", {}, {}, false, layout)
            }
        } + listOf(R.layout.view_input_popup, R.layout.view_article_input_popup).associate { layout ->
            "asInputConfirm ${app.resources.getResourceEntryName(layout)}" to { host: Activity ->
                XPopup.Builder(host).asInputConfirm("重命名", null, "", "请输入名称", {}, {}, layout)
            }
        }
        val failures = linkedMapOf<String, String>()
        // Classes without a public constructor taking a Context followed only by plain types were
        // dropped by mapNotNull and are not shown.
        for ((name, make) in classes + confirms) {
            // SelectTypeDialog is the search screen's own filter
            val screen = if (name == "SelectTypeDialog") SearchActivity::class.java else AppCompatActivity::class.java
            // A new host is built and set up for each popup and finished afterwards.
            val host = Robolectric.buildActivity(screen).setup().get()
            try {
                val popup = make(host).show()
                // Advances the main looper 500 ms so work that show posted to it runs before the
                // checks.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
                // popupImplView is the popup's own content, the card whose background and height
                // are checked.
                val card = popup.popupImplView
                val faults = unusableViews(host).toMutableList()
                if (card.background == null) faults += "no background of its own"
                // A full-screen popup is exempt since it fills the window; any other fails when
                // its card is at least the window's height.
                if (popup !is FullScreenPopupView && card.height >= host.window.decorView.height) faults += "as high as the window"
                // InputConfirmPopupView extends ConfirmPopupView, so it is excluded here; for a
                // plain confirm a shown R.id.et_input is a fault.
                if (popup is ConfirmPopupView && popup !is InputConfirmPopupView && card.findViewById<View>(R.id.et_input)?.isShown == true) {
                    faults += "a plain confirm shows an edit field"
                }
                if (faults.isNotEmpty()) failures[name] = faults.joinToString("; ")
            } catch (t: Throwable) {
                failures[name] = crash(t)
            } finally {
                host.finish()
            }
        }
        assertEquals("", failures.entries.joinToString("\n") { "${it.key}: ${it.value}" })
    }
}
