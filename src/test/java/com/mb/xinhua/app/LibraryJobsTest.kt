/*
 * Drives the materials, search and favourites screens under Robolectric against the backend
 * inherited from BackendTest. Three of the four tests sign in a phone number through server.signIn
 * and store the token in TokenCache before opening screens; the last runs signed out. Every
 * asynchronous answer is awaited by until, which advances the main looper's clock in 20 ms steps
 * inside idleUntil until a condition holds. row makes a list row's view exist before it is clicked
 * or read, toastAfter ties a toast's text to one click, and icon reads the drawable resource an
 * ImageView shows, which is how favourite state is checked.
 */
package com.mb.xinhua.app

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.mb.xinhua.app.cache.TokenCache
import com.mb.xinhua.app.data.enums.DocType
import com.mb.xinhua.app.ui.activity.InformationDetailActivity
import com.mb.xinhua.app.ui.activity.LoginActivity
import com.mb.xinhua.app.ui.activity.MaterialActivity
import com.mb.xinhua.app.ui.activity.MineCollectActivity
import com.mb.xinhua.app.ui.activity.ModelEssayActivity
import com.mb.xinhua.app.ui.activity.SearchActivity
import com.mb.xinhua.app.ui.activity.StudyActivity
import com.mb.xinhua.app.ui.fragment.HomeThematicVersionFragment
import com.mb.xinhua.app.ui.fragment.MineCollectFragment
import com.mb.xinhua.app.ui.viewmodel.SearchViewModel
import com.mb.xinhua.app.utils.RouteUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The content libraries: materials, essays and study, search, favourites. */
@RunWith(RobolectricTestRunner::class)
class LibraryJobsTest : BackendTest() {

    /**
     * A getter, so each access returns the application of the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** Runs the main looper with its clock moving, so animations and delayed posts finish too. */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

    /**
     * The condition is checked only after the looper has advanced, so posts and results that
     * arrived in that step are applied first.
     */
    private fun until(done: () -> Boolean) = idleUntil {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        done()
    }

    /**
     * findViewHolderForAdapterPosition gives null for a row with no bound holder, so this tries
     * after idling, then scrolls there and idles again so the RecyclerView binds it.
     */
    private fun row(list: RecyclerView, position: Int): View {
        idle()
        list.findViewHolderForAdapterPosition(position)?.let { return it.itemView }
        list.scrollToPosition(position) // 滑到这一行
        idle()
        list.findViewHolderForAdapterPosition(position)?.let { return it.itemView }
        // If scrolling still bound no holder, the !! throws and the test fails at this point.
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Earlier toasts are cleared first, so the wait ends only on a toast shown after click, and
     * that text is returned.
     */
    private fun toastAfter(click: () -> Unit): String {
        ShadowToast.reset()
        click()
        until { ShadowToast.getTextOfLatestToast() != null }
        return ShadowToast.getTextOfLatestToast()
    }

    /**
     * ShadowDrawable records the resource id the shown drawable came from; favourite assertions
     * compare it with the two mipmap icons.
     */
    private fun icon(view: ImageView) = shadowOf(view.drawable).createdFromResId

    /** 1. 素材库: pages, filters by a tag, favourites, copies, and shares without WeChat. */
    @Test
    fun materialsPageFilterFavouriteCopyAndShare() {
        SPUtils.getInstance().put("isAgreement", true) // 启动页同意条款时所做
        // wechatInit is run as after accepting the terms; the share click at the end expects the
        // 请先安装微信 toast.
        APP.instance.wechatInit()
        TokenCache.setToken(server.signIn("13800001301"))
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The home tool entry titled 素材库 is routed from a bare Activity, and the intent it started
        // builds MaterialActivity, so the route's own intent is what gets exercised.
        RouteUtil.routeJump(HomeThematicVersionFragment().dataHomeTool.first { it.title == "素材库" }.path, home)
        val activity = Robolectric.buildActivity(MaterialActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val adapter = activity.mMaterialAdapter
        // The first page holds 20 rows; autoLoadMore fetches the next page, which adds 2 for 22 in
        // all.
        until { adapter.data.size == 20 }
        activity.mBind.smartRefresh.autoLoadMore()
        until { adapter.data.size == 22 }

        // 类型: 修身立德 → 立志
        activity.mBind.textSelectType.performClick()
        // The dialog exists only after the click, and idle lets it lay out before its lists are
        // searched.
        val dialog = activity.materialTypeDialog
        idle()
        val left = dialog.findViewById<RecyclerView>(R.id.recyclerViewLeft)
        // Left position 2 is the category and right position 2 its tag 立志, asserted before
        // clicking.
        row(left, 2).performClick()
        val right = dialog.findViewById<RecyclerView>(R.id.recyclerViewRight)
        assertEquals("立志", row(right, 2).findViewById<TextView>(R.id.text).text.toString())
        row(right, 2).performClick()
        // Filtering replaces the 22 rows with 6; the distinct lastTagName check proves every row
        // carries 立志.
        until { adapter.data.size == 6 }
        assertEquals("立志", activity.mBind.textSelectType.text.toString())
        assertEquals(listOf("立志"), adapter.data.map { it.lastTagName }.distinct())

        // Later steps fetch row 0 anew rather than reuse these views after the favourite toggles.
        val first = row(activity.mBind.rvMaterial, 0)
        val collect = first.findViewById<ImageView>(R.id.tvCollect)
        assertEquals("收藏成功", toastAfter { collect.performClick() })
        idle()
        // Favourited shows ic_collect_add_orange; after removal ic_material_collect returns.
        assertEquals(R.mipmap.ic_collect_add_orange, icon(row(activity.mBind.rvMaterial, 0).findViewById(R.id.tvCollect)))
        assertEquals("取消收藏成功", toastAfter { row(activity.mBind.rvMaterial, 0).findViewById<View>(R.id.tvCollect).performClick() })
        idle()
        assertEquals(R.mipmap.ic_material_collect, icon(row(activity.mBind.rvMaterial, 0).findViewById(R.id.tvCollect)))

        assertEquals("复制成功", toastAfter { row(activity.mBind.rvMaterial, 0).findViewById<View>(R.id.tvCopy).performClick() })
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        // The clipboard must hold the content with all whitespace removed: content "a b\n c" is
        // expected as "abc".
        assertEquals(adapter.data[0].content.replace(Regex("\\s+"), ""), clip.getItemAt(0).text.toString())

        assertEquals("请先安装微信", toastAfter { activity.mToolbar.getImageViewRight().performClick() })
    }


    /** 3. 搜索: hot keywords, a keyword searched in each tab, sorted by use, and kept in the history. */
    @Test
    fun searchByKeywordInEachTabSortAndHistory() {
        TokenCache.setToken(server.signIn("13800001303"))
        val search = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        // The hot keywords arrive as 3 children of the flow layout, the second being 写作.
        until { search.mBind.flowLayoutHotSearch.childCount == 3 }
        assertEquals("写作", search.mBind.flowLayoutHotSearch.getChildAt(1).findViewById<TextView>(R.id.text).text.toString())

        search.mBind.editKey.setText("学")
        search.mBind.textSearch.performClick()
        // Searching 学 fills the study results first; tab 1 then lists materials m011 and m013 in
        // the default order.
        until { search.studyAdapter.data.map { it.title } == listOf("学习贯彻新发展理念") }
        row(search.mBind.rvTab, 1).performClick()
        until { search.suCaiAdapter.data.map { it.id } == listOf("m011", "m013") }
        search.mBind.textSelectSort.performClick()
        idle()
        search.selectSortDialog.findViewById<View>(R.id.textSortUse).performClick()
        // Sorting by use reverses the same two ids and relabels the selector 使用最多.
        until { search.suCaiAdapter.data.map { it.id } == listOf("m013", "m011") }
        assertEquals("使用最多", search.mBind.textSelectSort.text.toString())

        // Clearing brings back the history panel, whose first entry is the keyword just searched.
        search.mBind.imageClean.performClick()
        assertEquals(View.VISIBLE, search.mBind.scrollViewHistoryAll.visibility)
        assertEquals("学", search.mBind.flowLayout.getChildAt(0).findViewById<TextView>(R.id.textHistory).text.toString())
    }

    /** 4. 我的收藏: each tab lists what the user favourited; removing one empties its list. */
    @Test
    fun collectionsListFavouritesAndRemoveThem() {
        TokenCache.setToken(server.signIn("13800001304"))
        // Favourites are added through SearchViewModel.collectAdd, one view model per item, each
        // awaited until collectAddData holds a value, so both exist before the collection screen
        // loads.
        for ((id, type, title) in listOf(
            Triple("e001", DocType.ModelEssay.type, "关于开展安全生产大检查的通知"),
            Triple("m018", DocType.Material.type, "天行健，君子以自强不息。——《周易》"),
        )) {
            val vm = SearchViewModel()
            vm.collectAdd(id, type, title)
            until { vm.collectAddData.value != null }
        }
        val mine = Robolectric.buildActivity(Activity::class.java).setup().get()
        MineCollectActivity.startAction(mine)
        val activity = Robolectric.buildActivity(MineCollectActivity::class.java, shadowOf(mine).nextStartedActivity).setup().get()
        // Selects the tab, idles so its fragment is attached, then finds it by the tag "f" plus
        // the index.
        fun tab(index: Int): MineCollectFragment {
            activity.mBind.tabLayout.getTabAt(index)!!.select()
            idle()
            return activity.supportFragmentManager.findFragmentByTag("f$index") as MineCollectFragment
        }
        // Tab 1 lists essays and tab 2 materials; each holds only the one favourite added above.
        val essays = tab(1)
        until { essays.modelEssayAdapter.data.size == 1 }
        assertEquals("关于开展安全生产大检查的通知", row(essays.mBind.recycler, 0).findViewById<TextView>(R.id.textName).text.toString())

        val materials = tab(2)
        until { materials.materialAdapter.data.size == 1 }
        assertEquals("天行健，君子以自强不息。——《周易》", row(materials.mBind.recycler, 0).findViewById<TextView>(R.id.textContent).text.toString())
        assertEquals("取消收藏成功", toastAfter { row(materials.mBind.recycler, 0).findViewById<View>(R.id.tvCollect).performClick() })
        idle()
        // Removal keeps the row in place and only swaps its icon back to ic_material_collect.
        assertEquals(R.mipmap.ic_material_collect, icon(row(materials.mBind.recycler, 0).findViewById(R.id.tvCollect)))

        activity.mBind.textSearch.performClick()
        // Clicking textSearch reloads the list; the ?. keeps the wait false until the empty-state
        // view exists and is visible.
        until { materials.view!!.findViewById<View?>(R.id.state_empty_linear)?.visibility == View.VISIBLE }
    }

    /** What the screens refuse: a signed-out tap goes to sign-in, an empty keyword is not searched. */
    @Test
    fun signedOutTapsGoToLoginAndAnEmptyKeywordIsRefused() {
        TokenCache.deleteToken()
        val materials = Robolectric.buildActivity(MaterialActivity::class.java).setup().get()
        until { materials.mMaterialAdapter.data.size == 20 }
        // Signed out, rows still load, with isFavorites 0 on the first.
        assertEquals(0, materials.mMaterialAdapter.data[0].isFavorites)
        row(materials.mBind.rvMaterial, 0).findViewById<View>(R.id.tvCollect).performClick()
        // The wait peeks so the intent stays queued for the next line to take and check.
        until { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        val search = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        // An empty keyword only toasts, and the history panel stays visible.
        assertEquals("请输入搜索关键词", toastAfter { search.mBind.textSearch.performClick() })
        assertEquals(View.VISIBLE, search.mBind.scrollViewHistoryAll.visibility)
    }
}
