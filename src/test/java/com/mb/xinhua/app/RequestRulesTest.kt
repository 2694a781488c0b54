/*
 * Checks request handling that the screens share, end to end against the backend server under
 * Robolectric. The tests cover a server error shown as a toast, an empty first page shown as the
 * empty state, and refresh and load-more on a paged list. A last test feeds a hand-built OkHttp
 * response to ResponseParser. Each test signs in with its own phone number, so the server data of
 * one test doesn't show up in another.
 */
package com.mb.xinhua.app

import android.os.Looper
import android.view.View
import com.mb.xinhua.app.api.ResponseParser
import com.mb.xinhua.app.cache.TokenCache
import com.mb.xinhua.app.ui.activity.MessageActivity
import com.mb.xinhua.app.ui.activity.OrderActivity
import com.mb.xinhua.app.ui.activity.PhoneLoginActivity
import java.time.Duration
import kotlin.concurrent.thread
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The request rules every screen rests on: server errors, empty first pages, paging. */
@RunWith(RobolectricTestRunner::class)
class RequestRulesTest : BackendTest() {

    /** Lets SmartRefreshLayout's animations run (they post on the main looper's clock). */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    @Test
    fun aFailedRequestShowsTheServersMessage() {
        // A number no other test here uses, so the code the server sends belongs to this test
        // alone.
        val phone = "13600000002"
        val activity = Robolectric.buildActivity(PhoneLoginActivity::class.java).setup().get()
        activity.mBind.etUserPhone.setText(phone)
        activity.mBind.tvGainCode.performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "发送成功" }
        // Picks a code that can't match the one the server sent: "111111" when the real code is
        // "000000", otherwise "000000".
        val wrong = if (server.smsCode(phone) == "000000") "111111" else "000000"
        activity.mBind.etUserCode.setText(wrong)
        activity.mBind.tvLogin.performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "验证码错误" }
        // A failed login stores no token and starts no next screen.
        assertNull(TokenCache.token)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun anEmptyFirstPageShowsTheEmptyPage() {
        TokenCache.setToken(server.signIn("13600000003"))
        val activity = Robolectric.buildActivity(OrderActivity::class.java).setup().get()
        // The status manager reports its current state as a callback class, so the empty state is
        // recognised by comparing classes.
        val empty = activity.getEmptyStateLayout().javaClass
        idleUntil { activity.uiStatusManger.getCurrentCallback() == empty }
        val frame = activity.uiStatusManger.loadLayout
        // While the empty page shows, the refresh layout is hidden but keeps its space (INVISIBLE,
        // not GONE).
        assertEquals(View.INVISIBLE, activity.mBind.smartRefresh.visibility)
        assertEquals(View.VISIBLE, frame.findViewById<View>(R.id.state_empty_linear).visibility)
        assertEquals(0, activity.mAdapter.data.size)
    }

    @Test
    fun aPagedListRefreshesAndLoadsMore() {
        TokenCache.setToken(server.signIn("13600000004"))
        val activity = Robolectric.buildActivity(MessageActivity::class.java).setup().get()
        val refresh = activity.mBind.smartRefresh
        val list = activity.mBind.rvMessage
        idleUntil { list.adapter!!.itemCount > 0 }
        // A full first page holds 20 rows, which is what lets load-more ask for a second page.
        assertEquals(20, list.adapter!!.itemCount)

        // 上拉加载更多：第二页接在后面，没有更多了
        assertTrue(refresh.autoLoadMore())
        // Settling before and after the wait lets the footer animation start the request and then
        // finish.
        settle()
        idleUntil { list.adapter!!.itemCount > 20 }
        settle()
        // The second page adds 5 rows, 20 + 5 = 25, so index 20 is the first row of page two.
        assertEquals(25, list.adapter!!.itemCount)
        assertEquals("写作助手升级（第21期）", activity.mAdapter.data[20].title)
        // Once a short page has come back, load-more refuses to start again.
        assertFalse(refresh.autoLoadMore())

        // 下拉刷新：回到第一页，替换而不是追加
        refresh.autoRefresh()
        settle()
        // Waiting for exactly 20 rows (not 45) shows that the refreshed first page replaced the
        // list.
        idleUntil { list.adapter!!.itemCount == 20 }
        settle()
        assertEquals("写作助手升级（第1期）", activity.mAdapter.data[0].title)
    }

    @Test
    fun aTaskPopupThatIsNotThePopupLeavesTheAnswerAlone() {
        val answer = """{"code":200,"message":"success","data":"ok","taskPopup":"任务完成"}"""
        val response = Response.Builder().request(Request.Builder().url("http://127.0.0.1/api/task/list").build())
            .protocol(Protocol.HTTP_1_1).code(200).message("OK").body(answer.toResponseBody("application/json".toMediaType())).build()
        // parsed where requests are: off the main thread
        var data: String? = null
        // The join makes the parse finish before the looper runs whatever it posted, so the
        // assertion sees the taskPopup field leave the data as "ok".
        thread { data = ResponseParser<String>(String::class.java).onParse(response) }.join()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("ok", data)
    }
}
