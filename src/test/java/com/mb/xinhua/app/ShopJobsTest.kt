/*
 * Drives the membership, order and invoice, redeem-code, usage, team edition, coupon and event
 * screens end to end against the backend server, each test with its own phone number. fromMine
 * signs in, builds MainActivity, opens its Mine tab and waits for the user info. fromMain then
 * clicks a view there, and start builds and settles whatever activity that click queued, so most
 * tests move screen to screen as a user would. Payments end unpaid or are completed by the test
 * itself. waitBeforePaying uses lastPay, kept in the companion across tests, so the payment SDK
 * never sees a second pay as a repeat. The @Before hook clears a static loading dialog that the
 * sandbox carries between tests.
 */
package com.mb.xinhua.app

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.mb.xinhua.app.cache.TokenCache
import com.mb.xinhua.app.cache.UserInfoCache
import com.mb.xinhua.app.ui.MainActivity
import com.mb.xinhua.app.ui.activity.CardCouponActivity
import com.mb.xinhua.app.ui.activity.CommonWebviewActivity
import com.mb.xinhua.app.ui.activity.CouponActivity
import com.mb.xinhua.app.ui.activity.EquitiesParticularsActivity
import com.mb.xinhua.app.ui.activity.EquityContrastActivity
import com.mb.xinhua.app.ui.activity.EventsActivity
import com.mb.xinhua.app.ui.activity.ExchangeActivity
import com.mb.xinhua.app.ui.activity.InvoicingHistoryActivity
import com.mb.xinhua.app.ui.activity.MemberActivity
import com.mb.xinhua.app.ui.activity.OrderActivity
import com.mb.xinhua.app.ui.activity.OrderParticularsActivity
import com.mb.xinhua.app.ui.activity.PersonalActivity
import com.mb.xinhua.app.ui.activity.PolishActivity
import com.mb.xinhua.app.ui.activity.UseActivity
import com.mb.xinhua.app.ui.fragment.CouponFragment
import com.mb.xinhua.app.ui.fragment.MineFragment
import com.mb.xinhua.app.ui.fragment.use.UseAddFragment
import com.mb.xinhua.app.ui.fragment.use.UseConsumeFragment
import com.mb.xinhua.app.ui.viewmodel.AudioViewModel
import com.mb.xinhua.app.widget.BottomMemberCouponDialog
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.backend.alipayPaid
import standin.backend.refusing
import java.time.Duration

/** Membership purchase, orders and invoices, redeem codes and usage, the event page. */
@RunWith(RobolectricTestRunner::class)
class ShopJobsTest : BackendTest() {

    @Test
    fun membershipPurchasePreviewsThePriceAndEndsUnpaid() {
        // Default annual card with its default coupon: 299 − 30 = 269 to pay, and 399 − 269 = 130
        // off in all.
        val member = fromMine(R.id.textMineMember, "13800001601") as MemberActivity
        val bind = member.mBind
        // 推荐的年卡带着默认优惠券：¥399 → 299 − 30
        idleUntil { bind.tvOriginalPrice.text.toString() == "已优惠130元" }
        assertEquals("已减¥30", bind.textCouponPrice.text.toString())
        assertEquals("269", bind.tvPayAmount.text.toString())
        // 选券：点第二张年卡券，弹窗关上，券名、减额和价格按它重新预览：¥299 − 20
        bind.textCouponPrice.performClick()
        settle()
        // The chooser is added as a child of the content frame, not a separate window, so it is
        // found there; single() fails unless exactly one is open.
        val chooser = member.findViewById<ViewGroup>(android.R.id.content).children
            .filterIsInstance<BottomMemberCouponDialog>().single().findViewById<RecyclerView>(R.id.recycler)
        assertEquals("年卡新人券", chooser.row(1).text(R.id.textName))
        chooser.row(1).performClick()
        // With the 20 coupon: 299 − 20 = 279, and 399 − 279 = 120 off.
        idleUntil { bind.tvPayAmount.text.toString() == "279" }
        assertEquals("年卡新人券", bind.textCouponName.text.toString())
        assertEquals("已减¥20", bind.textCouponPrice.text.toString())
        assertEquals("已优惠120元", bind.tvOriginalPrice.text.toString())
        // Row 0 of the personal list is a cheaper sku, quoted 39 with 10 off; with no coupon for
        // it, the coupon row is hidden.
        bind.rvPersonage.row(0).performClick()
        idleUntil { bind.tvOriginalPrice.text.toString() == "已优惠10元" }
        assertEquals("39", bind.tvPayAmount.text.toString())
        assertFalse(bind.llSelectCoupon.isShown)

        bind.cbAgreement.isChecked = true
        // The checked agreement and the moved clock are both needed, or the pay click opens the
        // agreement dialog or the SDK treats it as a repeat.
        waitBeforePaying()
        bind.llPay.performClick()
        // 支付宝 SDK 在这里付不成：订单已创建，停在未支付
        idleUntil { ShadowToast.getTextOfLatestToast() == "支付失败,请联系客服" }
        // A non-empty order number means the server created the order even though payment failed,
        // and no success dialog opens.
        assertTrue(member.orderNumb.isNotEmpty())
        assertFalse(member.mCenterPaySuccessDialog.isShow)
    }

    @Test
    fun paidOrderIsShownThenListedAndInvoiced() {
        val member = fromMine(R.id.textMineMember, "13800001602") as MemberActivity
        idleUntil { member.mBind.tvPayAmount.text.toString() == "269" }
        member.mBind.cbAgreement.isChecked = true
        waitBeforePaying()
        // Cleared so the wait below ends on the first toast from this pay, not on an earlier one.
        ShadowToast.reset()
        member.mBind.llPay.performClick()
        // 这台机器上的支付宝 SDK 付不成，先答；随后测试替支付宝付款，并像付成的 PayTask 一样回 9000
        // （Robolectric 改写不了混淆过的 PayTask 类，无法给它挂 shadow）
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        // The server marks the order paid before the handler gets the result, so whatever the page
        // loads after 9000 finds it paid.
        server.alipayPaid(member.orderNumb)
        // Built the way the pay flow posts its result: what is SDK_PAY_FLAG and obj is a map
        // holding resultStatus.
        member.mHandler.sendMessage(Message.obtain(member.mHandler, member.SDK_PAY_FLAG, mapOf("resultStatus" to "9000")))
        idleUntil { member.mCenterPaySuccessDialog.isShow }
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast())
        val dialog = member.mCenterPaySuccessDialog
        assertEquals("年卡会员", dialog.findViewById<TextView>(R.id.textSukName).text.toString())
        // Only the start of the validity text is checked, so the exact end date doesn't matter.
        assertTrue(dialog.findViewById<TextView>(R.id.textSukTime).text.startsWith("有效期：2"))
        // 用掉的年卡券转到“已使用”
        dialog.findViewById<View>(R.id.textCouponButton).performClick()
        // The coupon spent on this order moves to used, which leaves 1 unused and 1 expired.
        val coupons = start(shadowOf(member).nextStartedActivity) as CouponActivity
        idleUntil { coupons.mBind.textUsed.text.toString() == "已使用(1)" }
        assertEquals("未使用(1)", coupons.mBind.textNoUsed.text.toString())
        assertEquals("已过期(1)", coupons.mBind.textExpired.text.toString())
        assertTrue(member.isFinishing)

        // main is still the MainActivity from fromMine, so the order list opens from the same Mine
        // tab.
        val orders = fromMain(R.id.mineLlOrder) as OrderActivity
        idleUntil { orders.mAdapter.data.size == 1 }
        val row = orders.mBind.rvOrder.row(0)
        assertEquals("个人版会员-年卡会员", row.text(R.id.textOrderDetailType))
        assertEquals("支付完成", row.text(R.id.tvPayState))
        // The paid 269 comes back as a decimal and is shown as "¥ 269.0".
        assertEquals("¥ 269.0", row.text(R.id.textPayPrice))
        row.performClick()
        val detail = start(shadowOf(orders).nextStartedActivity) as OrderParticularsActivity
        assertEquals(member.orderNumb, detail.mBind.textOrderInfoId.text.toString())

        // 批量开票：重新只列未开票的订单
        val listed = orders.mAdapter.data.single()
        orders.mBind.tvBatchPayment.performClick()
        // Comparing identity with the earlier item makes the wait end only once the reloaded list
        // has replaced the old data, not on the stale row.
        idleUntil { orders.mAdapter.data.singleOrNull().let { it != null && it !== listed } }
        // Selecting the row's check box directly is enough for tvPayment to open the invoice
        // dialog instead of the no-selection toast.
        orders.mBind.rvOrder.row(0).findViewById<android.widget.CheckBox>(R.id.cbSelected).isChecked = true
        orders.mBind.tvPayment.performClick()
        settle()
        val invoice = orders.mCenterInvoiceDialog
        invoice.findViewById<EditText>(R.id.etCompanyName).setText("示例科技有限公司")
        // A tax number the dialog accepts, unlike "12345", which invoiceAndRedeemChecks shows
        // being rejected.
        invoice.findViewById<EditText>(R.id.etCompanyTaxNumber).setText("91110000MA01ABCD2X")
        invoice.findViewById<View>(R.id.tvSubmit).performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "开票成功" }
        // 开过票的订单不再出现在待开票列表里（空页），转到开票历史
        idleUntil { orders.uiStatusManger.getCurrentCallback() == orders.getEmptyStateLayout().javaClass }
        orders.mBind.tvHistory.performClick()
        val history = start(shadowOf(orders).nextStartedActivity) as InvoicingHistoryActivity
        idleUntil { history.mAdapter.data.size == 1 }
        assertEquals("已开票", history.mBind.recycler.row(0).text(R.id.tvPayState))
    }

    @Test
    fun redeemCodeIsListedAndAddsQuota() {
        val exchange = fromMine(R.id.mineLlExchange, "13800001701") as ExchangeActivity
        exchange.mBind.tvCdkey.performClick()
        settle()
        exchange.centerCdkeyDialog.findViewById<EditText>(R.id.etName).setText("XHMB2024")
        exchange.centerCdkeyDialog.findViewById<View>(R.id.tvConfirm).performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "兑换成功" }
        idleUntil { exchange.mExchangeAdapter.data.size == 1 }
        assertEquals("写作体验包", exchange.mBind.rvExchange.row(0).text(R.id.textOrderType))
        // 录音用掉 10 分钟转写时长
        val audio = AudioViewModel()
        audio.createMeet()
        idleUntil { audio.createMeetInfo.value != null }
        audio.consumeAudioQuota(audio.createMeetInfo.value!!.taskId, 600)
        idleUntil { audio.reduceAudioQuotaInfo.value != null }
        // 我的页：额度显示兑换的字数与剩余转写时长，活动横幅加载，不再提示请求失败
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.constraintMine).performClick()
        // The 50000 characters of the redeemed pack, shown with digit grouping.
        idleUntil { main.findViewById<TextView>(R.id.mineTvToolNum).text.toString() == "50,000" }
        assertEquals("01:50:00", main.findViewById<TextView>(R.id.mineTvMTSJNumb).text.toString())
        // The Mine fragment is found under its tag "f3", and its banner pager holds the one event
        // banner.
        idleUntil { (main.supportFragmentManager.findFragmentByTag("f3") as MineFragment).mViewPager.data.size == 1 }
        // The last toast reset was in fromMine, so this checks every toast since the redeem screen
        // opened.
        assertFalse(ShadowToast.showedToast("请求失败，请稍后重试"))

        val equities = fromMain(R.id.tvEquitiesDetail) as EquitiesParticularsActivity
        idleUntil { equities.mEquitiesParticularsAdapter.data.size == 1 }
        assertTrue(equities.mBind.rvEquities.row(0).text(R.id.expiresTime).endsWith("到期"))
        equities.mBind.tvUsageRecord.performClick()
        val use = start(shadowOf(equities).nextStartedActivity) as UseActivity
        // The consumption fragment exists as soon as the screen starts; the added-quota fragment
        // is only found after tab 1 is selected and settled.
        val consumed = use.supportFragmentManager.fragments.filterIsInstance<UseConsumeFragment>().single()
        idleUntil { consumed.mAdapter.data.size == 2 }
        assertEquals("转写时长", consumed.mAdapter.data[1].quotaTypeName)
        // The 600 s consumed earlier, counted in minutes.
        assertEquals(10, consumed.mAdapter.data[1].amount)
        use.mBind.tabLayout.getTabAt(1)!!.select()
        settle()
        val added = use.supportFragmentManager.fragments.filterIsInstance<UseAddFragment>().single()
        // 刷新的第一页前面加了一行表头
        idleUntil { added.mAdapter.data.size == 2 }
        assertEquals("AI写作", added.mAdapter.data[1].name)
        assertEquals(50000, added.mAdapter.data[1].amount)
        assertEquals("兑换码兑换", added.mBind.rvUse.row(1).text(R.id.tvType))
    }

    @Test
    fun eventPageRunsTheBridgeCallsAndItsPurchaseEndsUnpaid() {
        val page = fromMine(R.id.constraintEvent, "13800001801") as CommonWebviewActivity
        // The page URL carries the device type and the user's token as query parameters.
        assertTrue(page.webViewUrl.startsWith("https://h5.example/h5/activity-center?device=android&token="))
        val web = page.mBind.bridgeWebView

        pageCalls(web, """{"funName":"JsCallOfGetUserInfo"}""")
        val answer = shadowOf(web).lastEvaluatedJavascript
        // The app answers a bridge call by evaluating script that calls onBridgeResponse with the
        // user's phone and token.
        assertTrue(answer.contains("onBridgeResponse") && answer.contains("13800001801") && answer.contains(TokenCache.token!!))

        pageCalls(web, """{"funName":"JsCallOfCopy","content":"XHMB-INVITE"}""")
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast())
        val clip = page.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("XHMB-INVITE", clip.primaryClip!!.getItemAt(0).text.toString())

        pageCalls(web, """{"funName":"JsCallOfShare","content":"https://h5.example/share","title":"活动"}""")
        // Sharing needs the WeChat app, which the sandbox doesn't have, so only the toast shows.
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast())

        pageCalls(web, """{"funName":"JsCallOfRoute","content":"xhmb://polish"}""")
        assertEquals(PolishActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)

        // 页面自己下单，再把支付宝订单串交给 App
        val orderString = pageCreatesOrder("p-month")
        waitBeforePaying()
        // JsonObject builds the call so that any quotes or symbols in the order string are escaped
        // inside the JSON.
        pageCalls(web, JsonObject().apply { addProperty("funName", "JsCallOfBuy"); addProperty("content", orderString) }.toString())
        idleUntil { ShadowToast.getTextOfLatestToast() == "支付失败,请联系客服" }
        idleUntil { shadowOf(web).lastEvaluatedJavascript.contains("AppCallJsFunc") }
        // After the failed pay, the app calls back into the page through AppCallJsFunc with
        // purchasedFail.
        assertTrue(shadowOf(web).lastEvaluatedJavascript.contains("purchasedFail"))

        pageCalls(web, """{"funName":"JsCallOfFinish"}""")
        assertTrue(page.isFinishing)
    }

    @Test
    fun teamEditionQuotesSeatsYearsAndItemsAndEndsUnpaid() {
        fromMine(R.id.textMineMember, "13800001604")
        // 空间页的“升级团队版”图（HomeSpaceFragment）以团队版打开会员页
        MemberActivity.startAction(main, 1)
        val member = start(shadowOf(main).nextStartedActivity) as MemberActivity
        val bind = member.mBind
        // 没有团队版套餐：当前套餐已到期可续费，列出团队版套餐与可加购项；3 人 1 年 199 元/人
        idleUntil { bind.tvPayAmount.text.toString() == "597" }
        assertEquals("已优惠300元", bind.tvOriginalPrice.text.toString())
        assertEquals(listOf("标准团队版", "高级团队版"), member.mTeamAdapter.data.map { it.name })
        assertEquals("套餐加购", bind.textTeamAddTitle.text.toString())
        bind.recyclerExcellent.row(0).performClick()
        // The first add-on item raises 597 to 747.
        idleUntil { bind.tvPayAmount.text.toString() == "747" }
        bind.imageTeamYearAdd.performClick()
        // A second year doubles 747 to 1494.
        idleUntil { bind.tvPayAmount.text.toString() == "1494" }
        assertEquals("已优惠780元", bind.tvOriginalPrice.text.toString())

        bind.cbAgreement.isChecked = true
        waitBeforePaying()
        bind.llPay.performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "支付失败,请联系客服" }
        assertTrue(member.orderNumb.isNotEmpty())
        bind.llEquity.performClick()
        // The comparison page opens at index 1, matching the team edition it came from.
        assertEquals(1, (start(shadowOf(member).nextStartedActivity) as EquityContrastActivity).index)
    }

    @Test
    fun teamEditionWithoutItsExtrasOrPriceStillQuotesSeats() {
        fromMine(R.id.textMineMember, "13800001606")
        // While the server refuses the add-on and price calls, the page must still list both team
        // packages; the block's last value, the activity, becomes member.
        val member = server.refusing("team/itemEcho", "team/expectOrder") {
            MemberActivity.startAction(main, 1)
            (start(shadowOf(main).nextStartedActivity) as MemberActivity).also {
                idleUntil { it.mTeamAdapter.data.size == 2 }
                // no price yet: the order detail has nothing to show
                it.mBind.textOrderDetail.performClick()
                settle()
            }
        }
        // a seat more asks for a price without the extras that never came: 4 人 1 年
        member.mBind.imageTeamNumbAdd.performClick()
        // Outside the block the price call works again: 4 seats × 199 = 796, with no add-ons asked
        // for.
        idleUntil { member.mBind.tvPayAmount.text.toString() == "796" }
    }

    @Test
    fun cardCouponsListTheUsersCouponsAndLeadToTheirPackage() {
        val cards = fromMine(R.id.textMineCardCoupon, "13800001605") as CardCouponActivity
        val coupons = cards.supportFragmentManager.fragments.filterIsInstance<CouponFragment>().single()
        // The user holds 2 unused coupons and 1 expired, and the first row is the annual card
        // coupon.
        idleUntil { coupons.mBind.textNoUsed.text.toString() == "未使用(2)" }
        assertEquals("已过期(1)", coupons.mBind.textExpired.text.toString())
        assertEquals("年卡立减券", coupons.mBind.recycler.row(0).text(R.id.textName))
        // The row's button opens MemberActivity for the coupon's sku, and the -30 shows that the
        // coupon is applied there.
        coupons.mBind.recycler.row(0).findViewById<View>(R.id.textButton).performClick()
        val intent = shadowOf(cards).nextStartedActivity
        assertEquals("p-year", intent.getStringExtra("skuId"))
        val member = start(intent) as MemberActivity
        idleUntil { member.mBind.textCouponPrice.text.toString() == "已减¥30" }
    }

    @Test
    fun eventCardsDoWhatTheirTitlesSayAndTheBuyCardEndsUnpaid() {
        signIn("13800001802")
        val events = Robolectric.buildActivity(EventsActivity::class.java).setup().get()
        // Waits for all three event cards and the signed-in user, since the cards act on both.
        idleUntil { events.mEventsAdapter.data.size == 3 && UserInfoCache.user?.phone == "13800001802" }
        // Finds a card by title, not by position; a missing title gives index -1 and row() fails.
        fun card(title: String) = events.mBind.recycler.row(events.mEventsAdapter.data.indexOfFirst { it.title == title })
        assertEquals("立即抢购", card("月卡mini预购年").text(R.id.buttonVo))

        card("完善个人资料").findViewById<View>(R.id.buttonVo).performClick()
        assertEquals(PersonalActivity::class.java.name, shadowOf(events).nextStartedActivity.component!!.className)
        card("每日分享赢好礼").findViewById<View>(R.id.buttonVo).performClick()
        settle()
        events.mBottomShareDialog.findViewById<View>(R.id.tvWX).performClick()
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast())

        waitBeforePaying()
        // The buy card creates an order itself, so a non-empty order number shows that it got as
        // far as paying.
        card("月卡mini预购年").findViewById<View>(R.id.buttonVo).performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "支付失败,请联系客服" }
        assertTrue(events.orderNumb.isNotEmpty())
    }

    @Test
    fun memberPayChecksSkuAgreementAndPayChannel() {
        val member = fromMine(R.id.textMineMember, "13800001603") as MemberActivity
        val bind = member.mBind
        idleUntil { bind.tvPayAmount.text.toString() == "269" }
        // Without the agreement ticked, paying opens the agreement dialog and creates no order.
        bind.llPay.performClick()
        settle()
        assertTrue(member.mBottomMemberAgreementDialog.isShow)
        assertEquals("", member.orderNumb)

        bind.llWeChat.performClick()
        assertEquals("暂不支持", ShadowToast.getTextOfLatestToast())
        // 团队版的套餐只在以团队版打开时才加载：没有选中的套餐
        bind.viewTeam.performClick()
        bind.llPay.performClick()
        assertEquals("请选择购买套餐", ShadowToast.getTextOfLatestToast())
        // The add-on tab refuses to sell before a personal membership exists.
        bind.viewDosage.performClick()
        bind.llPay.performClick()
        assertEquals("请先购买个人版会员", ShadowToast.getTextOfLatestToast())
        assertEquals("", member.orderNumb)
    }

    @Test
    fun invoiceAndRedeemChecks() {
        val orders = fromMine(R.id.mineLlOrder, "13800001702") as OrderActivity
        orders.mBind.tvBatchPayment.performClick()
        orders.mBind.tvPayment.performClick()
        // Batch mode with nothing selected stops at the toast and opens no invoice dialog.
        assertEquals("请选择至少一个订单再继续", ShadowToast.getTextOfLatestToast())
        // 开票弹窗自己的税号检查
        val invoice = orders.mCenterInvoiceDialog.apply { show() }
        settle()
        invoice.findViewById<EditText>(R.id.etCompanyName).setText("示例科技有限公司")
        invoice.findViewById<EditText>(R.id.etCompanyTaxNumber).setText("12345")
        invoice.findViewById<View>(R.id.tvSubmit).performClick()
        val hint = invoice.findViewById<TextView>(R.id.tvCompanyTaxNumberHint)
        assertTrue(hint.isShown)
        assertEquals("请填写正确的企业税号", hint.text.toString())
        // A rejected tax number shows the hint and keeps the dialog open.
        assertTrue(invoice.isShow)

        val exchange = fromMain(R.id.mineLlExchange) as ExchangeActivity
        exchange.mBind.tvCdkey.performClick()
        settle()
        val code = exchange.centerCdkeyDialog.findViewById<EditText>(R.id.etName)
        exchange.centerCdkeyDialog.findViewById<View>(R.id.tvConfirm).performClick()
        // An empty code is refused locally; the unknown code below is refused by the server.
        assertEquals("兑换码不能为空", ShadowToast.getTextOfLatestToast())
        code.setText("NOSUCHCODE")
        exchange.centerCdkeyDialog.findViewById<View>(R.id.tvConfirm).performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "兑换码不存在" }
        assertTrue(exchange.mExchangeAdapter.data.isEmpty())
    }

    /** The sandbox keeps statics between tests: forget a loading dialog an earlier test's page left open. */
    @Before
    fun forgetStaleLoadingDialog() {
        // The field lives in the Kotlin file class of the library's loading-dialog extensions;
        // reflection sets it to null because it is private and static.
        Class.forName("com.wc.bot.lib_base.ext.LoadingDialogExtKt").getDeclaredField("loadingDialog")
            .apply { isAccessible = true }.set(null, null)
    }

    // --- the way in: the Mine tab of MainActivity, signed in as a new user ---

    private lateinit var main: MainActivity

    /**
     * Run before building any screen, so start-up sees the agreement flag and the token already in
     * place.
     */
    private fun signIn(phone: String) {
        // 用户早已同意隐私政策（启动页同意后注册微信）
        SPUtils.getInstance().put("isAgreement", true)
        APP.instance.wechatInit()
        TokenCache.setToken(server.signIn(phone))
    }

    /**
     * Waiting for the cached user shows the Mine tab has loaded, and only then are its entries
     * clicked.
     */
    private fun fromMine(viewId: Int, phone: String): Activity {
        signIn(phone)
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.constraintMine).performClick()
        idleUntil { UserInfoCache.user?.phone == phone }
        return fromMain(viewId)
    }

    /**
     * Resets toasts so later toast checks see only what this screen shows; start fails if the
     * click starts no activity.
     */
    private fun fromMain(viewId: Int): Activity {
        ShadowToast.reset()
        main.findViewById<View>(viewId).performClick()
        return start(shadowOf(main).nextStartedActivity)
    }

    private fun start(intent: android.content.Intent): Activity {
        // The class comes from the intent's component; setup runs create, start and resume, and
        // the intent is passed so extras such as skuId arrive.
        val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        settle()
        return activity
    }

    /** Lets popups finish their animations. */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /**
     * The user spends a while on the page before paying. Alipay's SDK takes a second pay within 3 s
     * of the last one (by the device clock, which starts again with each test) as a repeat: the
     * clock is moved 5 s past the last pay of any test, however far the earlier test had moved it.
     */
    private fun waitBeforePaying() {
        // Waits at least 1 s, or until 5 s after the last pay. If a previous test paid at 20000 ms
        // and this clock reads 300 ms, it idles 20000 + 5000 − 300 = 24700 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(maxOf(1000L, lastPay + 5000 - SystemClock.uptimeMillis())))
        // Records the clock of this pay, to be used by the next call in any test.
        lastPay = SystemClock.uptimeMillis()
    }

    private fun RecyclerView.row(i: Int): View {
        // Stops any scroll in progress so it can't move the list after the jump.
        stopScroll()
        scrollToPosition(i)
        // The sandbox doesn't lay views out by itself: measuring and laying out at a fixed
        // 1080×1920 binds the rows, so the view holder for row i exists.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        return findViewHolderForAdapterPosition(i)!!.itemView
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** What the page's script does: AndroidJsBridge.callHandler("JSBridge", data). */
    private fun pageCalls(web: WebView, data: String) {
        // The page script reaches the app through the object registered as "AndroidJsBridge".
        val bridge = shadowOf(web).getJavascriptInterface("AndroidJsBridge")
        bridge.javaClass.getMethod("callHandler", String::class.java, String::class.java)
            .apply { isAccessible = true }.invoke(bridge, "JSBridge", data)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The event page orders with the user's token, as the app's own requests do. */
    private fun pageCreatesOrder(skuId: String): String {
        val body = """{"productSkuId":"$skuId","payChannel":2}""".toRequestBody("application/json".toMediaType())
        // Sends the user's token in the Auth-Token header, as the app's requests do; payChannel 2
        // is the value the order is created with.
        val request = Request.Builder().url(server.apiUrl() + "team/createOrder").header("Auth-Token", TokenCache.token!!).post(body).build()
        OkHttpClient().newCall(request).execute().use {
            // Reads data.orderString from the reply; a missing body or field throws, and use
            // closes the response.
            return JsonParser.parseString(it.body!!.string()).asJsonObject["data"].asJsonObject["orderString"].asString
        }
    }

    /**
     * Kept in the companion so that it outlives each test instance, which JUnit builds anew for
     * every test.
     */
    companion object {
        /** The device clock when a test last paid. */
        private var lastPay = 0L
    }
}
