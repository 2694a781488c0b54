package com.mb.xinhua.app

import android.view.View
import android.widget.EditText
import com.blankj.utilcode.util.SPUtils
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

/** MainActivity/MineFragment: choosing the edition, creating and switching teams. */
@RunWith(RobolectricTestRunner::class)
class TeamJobsTest : PopupScreens() {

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
