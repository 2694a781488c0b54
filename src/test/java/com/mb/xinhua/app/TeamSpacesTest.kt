package com.mb.xinhua.app

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import com.mb.xinhua.app.data.repository.UserRepository
import com.mb.xinhua.app.ui.activity.AddingMemberActivity
import com.mb.xinhua.app.ui.activity.DocWebViewActivity
import com.mb.xinhua.app.ui.activity.MemberActivity
import com.mb.xinhua.app.ui.activity.SpaceDocActivity
import com.mb.xinhua.app.ui.activity.TeamApplyActivity
import com.mb.xinhua.app.ui.activity.TeamManagementActivity
import com.mb.xinhua.app.ui.fragment.HomeFragment
import com.mb.xinhua.app.ui.fragment.HomeSpaceFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import rxhttp.RxHttpPlugins

/** Team spaces (HomeFragment's 团队空间 tab), their members and documents. */
@RunWith(RobolectricTestRunner::class)
class TeamSpacesTest : PopupScreens() {

    /** A user who created a team and works in it, then invited [colleague]. */
    private fun teamOwner(phone: String, colleague: String) {
        server.signIn(colleague)
        signIn(phone)
        runBlocking { UserRepository.userTeamSwitching(UserRepository.userCreateTeam("写作组").await().toString(), 2).await() }
        signIn(phone)
        val adding = Robolectric.buildActivity(AddingMemberActivity::class.java).setup().get()
        adding.findViewById<EditText>(R.id.edPhone).setText(colleague)
        adding.findViewById<View>(R.id.tvAdd).performClick()
        settle { toast() == "已发送邀请" }
    }

    /** HomeFragment in a plain screen (nothing in the app hosts it), on its 团队空间 tab. */
    private fun spaces(): Pair<ActivityController<AppCompatActivity>, HomeSpaceFragment> {
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val host = screen.get()
        val home = HomeFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        // the 团队空间 tab (without the tab's scroll animation)
        home.mBind.viewPager.setCurrentItem(1, false)
        settle { home.childFragmentManager.findFragmentByTag("f1")?.view?.isShown == true }
        return screen to home.childFragmentManager.findFragmentByTag("f1") as HomeSpaceFragment
    }

    /** The space list shows empty once the tab is resumed and every load it started (on opening and on resume) has answered. */
    private fun emptyAfterLoading(page: HomeSpaceFragment) {
        settle { page.isResumed && RxHttpPlugins.getOkHttpClient().dispatcher.runningCallsCount() == 0 && page.mBind.scrollViewEmpty.isShown }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(page.mBind.scrollViewEmpty.isShown)
    }

    // Team spaces (HomeFragment's 团队空间 tab): create a space (not with an empty name), rename it (not to an
    // empty name), add a team member to it, make a document in it (its document screen, started as its host
    // would: the list has no row click); a space holding documents is not deleted, an empty one is.
    @Test
    fun spacesTheirMembersAndDocuments() {
        teamOwner("13900001511", "13900001512")
        val (screen, page) = spaces()
        val host = screen.get()
        emptyAfterLoading(page)
        page.mBind.loadingEmptyImg.performClick()
        input(host, "")
        assertEquals("请输入您要新建的名称", toast())
        page.mBind.loadingEmptyImg.performClick()
        input(host, "方案组")
        var space = row(host, "方案组")
        assertEquals(listOf("1", "0", "用户1511"), listOf(R.id.tvPeopleNumb, R.id.tvDocNumb, R.id.tvNickName).map { rowText(space, it) })

        space.findViewById<View>(R.id.ivMore).performClick()
        view(host, R.id.tvUpdateName).performClick()
        input(host, "")
        assertEquals("名称不能空", toast())
        space.findViewById<View>(R.id.ivMore).performClick()
        view(host, R.id.tvUpdateName).performClick()
        input(host, "方案讨论组")
        space = row(host, "方案讨论组")

        space.findViewById<View>(R.id.ivMore).performClick()
        view(host, R.id.tvManageMember).performClick()
        view(host, R.id.tvAddMerber).performClick()
        row(host, "用户1512").performClick()
        view(host, R.id.tvSubmit).performClick()
        settle { page.managerSpaceMemberDialog.isShow }
        row(host, "用户1512")
        view(host, R.id.ivClose).performClick()
        settle { rowText(row(host, "方案讨论组"), R.id.tvPeopleNumb) == "2" }

        SpaceDocActivity.startAction(host, page.mAdapter.data[0])
        screen.pause().stop()
        val docs = open(SpaceDocActivity::class.java)
        docs.mBind.rlAdd.performClick()
        started(DocWebViewActivity::class.java)
        row(docs, "未命名文档")
        screen.restart().start().resume()
        settle { rowText(row(host, "方案讨论组"), R.id.tvDocNumb) == "1" }
        row(host, "方案讨论组").findViewById<View>(R.id.ivMore).performClick()
        view(host, R.id.textDelete).performClick()
        view(host, R.id.tv_confirm).performClick()
        settle { find(host, "删除失败，请先删除空间中所有的稿件。") != null }
        view(host, R.id.tv_confirm).performClick()

        page.mBind.tvCreateSpace.performClick()
        input(host, "临时组")
        row(host, "临时组").findViewById<View>(R.id.ivMore).performClick()
        view(host, R.id.textDelete).performClick()
        view(host, R.id.tv_confirm).performClick()
        settle { page.mAdapter.data.map { it.spaceName } == listOf("方案讨论组") && find(host, "临时组") == null }
    }

    // A space's document screen (started as its host would): rename a document, copy it to another space, delete
    // another, move the first there too; the list of spaces then counts them where they are.
    @Test
    fun spaceDocumentsAreRenamedCopiedMovedAndDeleted() {
        teamOwner("13900001514", "13900001515")
        val (screen, page) = spaces()
        val host = screen.get()
        emptyAfterLoading(page)
        page.mBind.loadingEmptyImg.performClick()
        input(host, "甲组")
        row(host, "甲组")
        page.mBind.tvCreateSpace.performClick()
        input(host, "乙组")
        row(host, "乙组")
        SpaceDocActivity.startAction(host, page.mAdapter.data.first { it.spaceName == "甲组" })
        screen.pause().stop()
        val docs = open(SpaceDocActivity::class.java)
        fun act(doc: String, action: Int) {
            row(docs, doc).findViewById<View>(R.id.imageMore).performClick()
            view(docs, action).performClick()
        }
        fun toSpace(action: Int) {
            act("周报", action)
            view(docs, R.id.tv_content).performClick()
            row(docs, "乙组").performClick()
            view(docs, R.id.tv_confirm).performClick()
        }
        docs.mBind.rlAdd.performClick()
        act("未命名文档", R.id.tvUpdateName)
        input(docs, "周报")
        row(docs, "周报")
        toSpace(R.id.tvCopyToSpace)
        settle { toast() == "复制成功" }
        docs.mBind.rlAdd.performClick()
        act("未命名文档", R.id.textDelete)
        view(docs, R.id.tv_confirm).performClick()
        settle { toast() == "删除成功" && docs.mAdapter.data.map { it.name } == listOf("周报") }
        toSpace(R.id.tvMoveToSpace)
        settle { toast() == "移动成功" && docs.mAdapter.data.isEmpty() }
        screen.restart().start().resume()
        settle { listOf("甲组", "乙组").map { rowText(row(host, it), R.id.tvDocNumb) } == listOf("0", "2") }
    }

    // Team management (its screen, started as its host would: nothing in the app starts it): make a member an
    // admin, then remove them; invite two phones not signed up yet: invite the first again and withdraw it, and let
    // the second in once it has signed up (its application on the apply screen).
    @Test
    fun teamMembersAreManaged() {
        teamOwner("13900001516", "13900001517")
        val screen = Robolectric.buildActivity(TeamManagementActivity::class.java).setup()
        val team = screen.get()
        settle { team.mBind.tvTeamNum.text.toString() == "团队人数 2/5" }
        row(team, "用户1517").findViewById<View>(R.id.ivMore).performClick()
        view(team, R.id.tvSetConservator).performClick()
        view(team, R.id.tvConfirm).performClick()
        settle { rowText(row(team, "用户1517"), R.id.tvLabel) == "管理员" }
        row(team, "用户1517").findViewById<View>(R.id.ivMore).performClick()
        view(team, R.id.tvDelete).performClick()
        view(team, R.id.tvConfirm).performClick()
        settle { team.mBind.tvTeamNum.text.toString() == "团队人数 1/5" && find(team, "用户1517") == null }

        for (phone in listOf("13900001518", "13900001519")) {
            team.mBind.llAddMembers.performClick()
            val adding = open(AddingMemberActivity::class.java)
            adding.findViewById<EditText>(R.id.edPhone).setText(phone)
            adding.findViewById<View>(R.id.tvAdd).performClick()
            settle { adding.mViewModel.deptMemberCreateData.value != null }
        }
        server.signIn("13900001519")
        screen.pause().resume()
        assertEquals("待加入", rowText(row(team, "13900001518"), R.id.tvLabel))
        row(team, "13900001518").findViewById<View>(R.id.ivMore).performClick()
        view(team, R.id.tvAgainInvite).performClick()
        settle { team.mViewModel.onceMoreSedMessageData.value != null }
        row(team, "13900001518").findViewById<View>(R.id.ivMore).performClick()
        view(team, R.id.tvCancelInvite).performClick()
        settle { find(team, "13900001518") == null }

        team.mBind.ivMessage.performClick()
        val apply = open(TeamApplyActivity::class.java)
        row(apply, "13900001519").findViewById<View>(R.id.tvConsent).performClick()
        settle { toast() == "已同意申请" }
        screen.pause().resume()
        row(team, "用户1519")
    }

    // A personal account (no team seats) gets the team edition's offer instead of spaces: it opens the member page on its team tab.
    @Test
    fun aPersonalAccountIsOfferedTheTeamEdition() {
        signIn("13900001513")
        val page = spaces().second
        settle { page.mBind.scrollViewLimit.isShown }
        assertTrue(!page.mBind.scrollViewEmpty.isShown && !page.mBind.recycler.isShown)
        page.mBind.loadingLimitImg.performClick()
        assertEquals(1, started(MemberActivity::class.java).getIntExtra("viewPagerIndex", -1))
    }
}
