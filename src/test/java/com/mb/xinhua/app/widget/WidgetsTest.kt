/*
 * Robolectric tests for three widgets shown on a plain AboutUsActivity. They cover the general
 * confirm dialog, the sex picker and the points-history adapter. Each popup is shown through its
 * own API, and settle then runs the main looper for a second so that show and dismiss animations
 * finish before the views are read. The tests check attachment with isShow, parent and isShowing
 * rather than by drawing anything.
 */
package com.mb.xinhua.app.widget

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.XPopup
import com.mb.xinhua.app.R
import com.mb.xinhua.app.data.response.IntegralDetailBean
import com.mb.xinhua.app.ui.activity.AboutUsActivity
import com.mb.xinhua.app.ui.adapter.IntegralDetailAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class WidgetsTest {
    /**
     * JUnit makes a new test-class instance for each test, so each test gets its own freshly
     * set-up activity.
     */
    private val activity = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()

    /** Lets the popups' show/dismiss animations finish. */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    @Test
    fun generalDialogShowsItsTextsAndOnlyConfirmRunsTheCallback() {
        var confirmed = 0
        val dialog = XPopup.Builder(activity)
            .asCustom(CenterGeneralDialog(activity, "提示", "重新生成会再次消耗配额,是否继续")) as CenterGeneralDialog
        dialog.confirmClick = { confirmed++ }
        dialog.show()
        settle()
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        assertTrue(dialog.isShow)
        // A shown popup is added to the activity's content view, and a dismissed one is removed
        // from it, which is why the test checks parent after each click.
        assertEquals(content, dialog.parent)
        assertEquals("提示", dialog.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals("重新生成会再次消耗配额,是否继续", dialog.findViewById<TextView>(R.id.tvMessage).text.toString())
        assertEquals("取消", dialog.findViewById<TextView>(R.id.tvCancel).text.toString())
        val confirm = dialog.findViewById<TextView>(R.id.tvConfirm)
        assertEquals("确定", confirm.text.toString())

        // Confirm must both run the callback once and dismiss the dialog; a second confirm
        // callback would make confirmed 2.
        confirm.performClick()
        settle()
        assertEquals(1, confirmed)
        assertFalse(dialog.isShow)
        assertNull(dialog.parent)

        // 再次打开后点取消：关闭，不回调
        dialog.show()
        settle()
        // Cancel dismisses the dialog without calling confirmClick, so confirmed stays at 1.
        dialog.findViewById<View>(R.id.tvCancel).performClick()
        settle()
        assertEquals(1, confirmed)
        assertNull(dialog.parent)
    }

    @Test
    fun sexPickerHandsTheTappedOptionToItsListener() {
        // 与 PersonalActivity 一样：先设用户当前的性别，再设回调
        val picker = CustomSexPicker(activity)
        // "保密" is the third of the three options, so the wheel starts at position 2.
        picker.setDefaultValue("保密")
        var picked: Pair<Int, Any?>? = null
        picker.setOnOptionPickedListener { position, item -> picked = position to item }
        picker.show()
        settle()
        assertTrue(picker.isShowing)
        val wheel = picker.wheelLayout.wheelView
        // The wheel's child rows are read directly as TextViews, in option order.
        val rows = (0 until wheel.childCount).map { wheel.getChildAt(it) as TextView }
        assertEquals(listOf("男", "女", "保密"), rows.map { it.text.toString() })
        assertEquals(2, wheel.currentPosition)

        val female = rows.first { it.text == "女" }
        // Tapping "女" selects position 1 on the wheel, but the listener only fires when the
        // confirm button below is pressed.
        wheel.performItemClick(female, wheel.getPositionForView(female), 0)
        picker.contentView.findViewById<View>(R.id.wheel_picker_address_confirm).performClick()
        settle()
        // The listener gets the index and the item itself, here 1 and "女".
        assertEquals(1 to "女", picked)
        assertFalse(picker.isShowing)
    }

    @Test
    fun integralDetailAdapterShowsEachRecordInItsRow() {
        val adapter = IntegralDetailAdapter()
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            this.adapter = adapter
        }
        activity.setContentView(list)
        // The list is attached to the activity before the data arrives, so that settling lays out
        // one child view per record.
        adapter.setList(
            listOf(
                IntegralDetailBean("每日签到", 5, "2024-05-01 08:00"),
                IntegralDetailBean("兑换会员", -30, "2024-05-02 09:30")
            )
        )
        settle()
        assertEquals(2, list.childCount)
        fun row(i: Int, id: Int) = list.getChildAt(i).findViewById<TextView>(id).text.toString()
        assertEquals("每日签到", row(0, R.id.textTaskName))
        assertEquals("2024-05-01 08:00", row(0, R.id.textTaskTime))
        // The test expects positive points to get a "+" in front, while negative points, as in row
        // 1, keep their own minus sign.
        assertEquals("+5", row(0, R.id.textTaskIntegral))
        assertEquals("兑换会员", row(1, R.id.textTaskName))
        assertEquals("-30", row(1, R.id.textTaskIntegral))
    }
}
