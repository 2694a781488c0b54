package com.mb.xinhua.app

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.lxj.xpopup.core.BasePopupView
import com.mb.xinhua.app.cache.UserInfoCache
import com.mb.xinhua.app.data.repository.UserRepository
import com.mb.xinhua.app.ui.MainActivity
import com.mb.xinhua.app.ui.fragment.MineFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Finding views on the team screens and the popups they add. */
abstract class TeamScreens : WritingScreens() {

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
}

/** MainActivity/MineFragment: choosing the edition, creating and switching teams. */
@RunWith(RobolectricTestRunner::class)
class TeamJobsTest : TeamScreens() {

    /** A new user at MainActivity's start, as login leaves a new account (it asks for the edition). */
    private fun newUserAtMain(phone: String): MainActivity {
        signIn(phone)
        SPUtils.getInstance().put("showSelectVersion", true)
        val main = main()
        view(main, R.id.linearTeam).performClick()
        return main
    }

    // Main screen: pick the team edition, create a team (default name from the nickname) and switch to it;
    // the Mine tab then shows the team, and its role dialog lists both editions and switches back.
    @Test
    fun teamIsCreatedAtStartAndSwitchedFromMine() {
        val main = newUserAtMain("13900001501")
        val name = view(main, R.id.etName) as EditText
        assertEquals("用户1501的团队", name.text.toString())
        name.setText("妙笔写作组")
        view(main, R.id.tvCreate).performClick()
        settle { main.mViewModel.userTeamSwitchingInfo.value != null }

        main.mBind.constraintMine.performClick()
        val mine = page<MineFragment>(main, 3)
        settle { UserInfoCache.user?.sysLoginType == 2 && mine.mUserTeamBeans.size == 2 }
        assertEquals("前往个人版", mine.mBind.tvGoPersonage.text.toString())

        mine.mBind.tvGoPersonage.performClick()
        val team = row(main, "妙笔写作组")
        assertEquals("团队|拥有者", rowText(team, R.id.textRole))
        assertTrue(team.findViewById<View>(R.id.imageSelect).isShown)
        row(main, "用户1501").performClick()
        settle { mine.mBind.tvGoPersonage.text.toString() == "前往团队版" }
        assertEquals(1, UserInfoCache.user!!.sysLoginType)
    }

    @Test
    fun anEmptyTeamNameCreatesNoTeam() {
        val main = newUserAtMain("13900001502")
        (view(main, R.id.etName) as EditText).setText("")
        view(main, R.id.tvCreate).performClick()
        assertEquals("团队名称不能为空", toast())
        assertEquals(listOf(1), runBlocking { UserRepository.userTeam().await() }.map { it.type })
    }
}
