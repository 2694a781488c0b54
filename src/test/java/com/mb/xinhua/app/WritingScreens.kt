package com.mb.xinhua.app

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.lxj.xpopup.core.BasePopupView
import com.mb.xinhua.app.cache.TokenCache
import com.mb.xinhua.app.cache.UserInfoCache
import com.mb.xinhua.app.ui.MainActivity
import com.mb.xinhua.app.ui.viewmodel.LoginViewModel
import com.mb.xinhua.app.utils.RouteUtil
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Driving the writing and document screens: sign-in, starting screens as the app does, finding views. */
abstract class WritingScreens : BackendTest() {

    protected val app get() = RuntimeEnvironment.getApplication()

    protected fun signIn(phone: String) {
        TokenCache.setToken(server.signIn(phone))
        val vm = LoginViewModel()
        vm.requestUserInfo()
        idleUntil { vm.userInfo.value != null }
        UserInfoCache.setUserInfo(vm.userInfo.value)
    }

    /** MainActivity once its start-up calls stored the new-year settings the writing screens read. */
    protected fun main(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle { SPUtils.getInstance().getString("newYearActivityInfo").isNotEmpty() }
        return main
    }

    /** MainActivity's home tab: tap the tool and open the screen its route starts. */
    protected fun <T : Activity> fromHomeTool(name: String, cls: Class<T>): T {
        val main = main()
        settle { find(main, name) != null }
        (find(main, name)!!.parent as View).performClick()
        return open(cls)
    }

    /**
     * The screen an in-app route (xhmb://...) opens, as the home tools and entries call it, after an
     * earlier start of MainActivity stored its new-year settings (SPUtils "newYearActivityInfo").
     */
    protected fun <T : Activity> route(action: String, cls: Class<T>): T {
        SPUtils.getInstance().put("newYearActivityInfo", """{"code":0,"isActive":0,"name":"","upper":0}""")
        RouteUtil.routeJump(action, host())
        return open(cls)
    }

    /** A plain screen to start others from, where the app's own host is not the point of the test. */
    protected fun host(): Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    protected inline fun <reified F> page(host: FragmentActivity, position: Int): F {
        settle { (host.supportFragmentManager.findFragmentByTag("f$position") as? F)?.let { (it as Fragment).view != null } == true }
        return host.supportFragmentManager.findFragmentByTag("f$position") as F
    }

    /** Builds the next started activity of this class (the intent the app started it with). */
    protected fun <T : Activity> open(cls: Class<T>): T = Robolectric.buildActivity(cls, started(cls)).setup().get()

    protected fun started(cls: Class<out Activity>): Intent {
        var found: Intent? = null
        settle {
            var next = shadowOf(app).nextStartedActivity
            while (next != null && found == null) {
                if (next.component?.className == cls.name) found = next
                else next = shadowOf(app).nextStartedActivity
            }
            found != null
        }
        return found!!
    }

    private fun shown(v: View): Sequence<TextView> = when {
        !v.isShown -> emptySequence()
        v is TextView -> sequenceOf(v)
        v is ViewGroup -> (0 until v.childCount).asSequence().flatMap { shown(v.getChildAt(it)) }
        else -> emptySequence()
    }

    protected fun texts(a: Activity): List<String> {
        shadowOf(Looper.getMainLooper()).idle()
        return shown(a.window.decorView).map { it.text.toString() }.toList()
    }

    protected fun find(a: Activity, text: String): TextView? {
        shadowOf(Looper.getMainLooper()).idle()
        return shown(a.window.decorView).firstOrNull { it.text.toString() == text }
    }

    /** Waits until a shown text contains [part] and returns that text. */
    protected fun waitFor(a: Activity, part: String): String {
        settle { texts(a).any { it.contains(part) } }
        return texts(a).first { it.contains(part) }
    }

    protected fun click(a: Activity, text: String) {
        find(a, text)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    protected fun click(v: View) {
        v.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The shown texts of each row of [list], joined with "|". */
    protected fun rows(list: RecyclerView): List<String> {
        shadowOf(Looper.getMainLooper()).idle()
        return (0 until list.childCount).map { i -> shown(list.getChildAt(i)).joinToString("|") { it.text } }
    }

    /** The rows of the innermost shown list that has rows. */
    protected fun rows(a: Activity): List<String> {
        shadowOf(Looper.getMainLooper()).idle()
        fun lists(v: View): Sequence<RecyclerView> = when {
            !v.isShown -> emptySequence()
            v is RecyclerView -> sequenceOf(v)
            v is ViewGroup -> (0 until v.childCount).asSequence().flatMap { lists(v.getChildAt(it)) }
            else -> emptySequence()
        }
        return lists(a.window.decorView).lastOrNull { it.childCount > 0 }?.let { rows(it) } ?: emptyList()
    }
}

/** Finding views on screens and the popups they add, and answering their input popups. */
abstract class PopupScreens : WritingScreens() {

    /** The views on screen, popups being dismissed left out. */
    private fun onScreen(v: View): List<View> = when {
        !v.isShown || v is BasePopupView && !v.isShow -> emptyList()
        v is ViewGroup -> listOf(v) + (0 until v.childCount).flatMap { onScreen(v.getChildAt(it)) }
        else -> listOf(v)
    }

    /** The topmost view on screen with this id (popups add theirs to the screen). */
    protected fun view(a: Activity, id: Int): View {
        settle { onScreen(a.window.decorView).any { it.id == id } }
        return onScreen(a.window.decorView).last { it.id == id }
    }

    /** The topmost list row on screen holding [text]. */
    protected fun row(a: Activity, text: String): View {
        fun rowOf(v: View): View? = (v.parent as? View)?.let { if (it is RecyclerView) v else rowOf(it) }
        fun rows() = onScreen(a.window.decorView).filter { it is TextView && it.text.toString() == text }.mapNotNull { rowOf(it) }
        settle { rows().isNotEmpty() }
        return rows().last()
    }

    protected fun toast() = ShadowToast.getTextOfLatestToast()

    protected fun rowText(row: View, id: Int) = row.findViewById<TextView>(id).text.toString()

    /** Types [text] into the input popup on screen and confirms it. */
    protected fun input(a: Activity, text: String) {
        (view(a, R.id.et_input) as EditText).setText(text)
        view(a, R.id.tv_confirm).performClick()
    }
}
