/*
 * Bottom sheet date picker with year, month and day wheels that reports the chosen date to a
 * listener on confirm. It uses the address-named cancel, confirm and wheel ids inside its own
 * birth layout. initData adds nothing beyond the base class, so the wheels keep whatever range
 * DateWheelLayout sets up.
 */
package com.mb.xinhua.app.widget

import android.app.Activity
import android.view.View
import com.github.gzuliyujiang.dialog.BottomDialog
import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout
import com.mb.xinhua.app.R

class CustomBirthPicker @JvmOverloads constructor(activity: Activity, themeResId: Int = 0) :
    BottomDialog(
        activity, themeResId
    ),  View.OnClickListener {
    lateinit var wheelLayout: DateWheelLayout
    private var onDatePickedListener: OnDatePickedListener? = null

    /**
     * 实现此方法以创建选择器内容视图
     *
     * @return 内容视图
     */
    override fun createContentView(): View {
        return View.inflate(activity, R.layout.wheel_picker_custom_ui_birth, null)
    }

    /**
     * 初始化内容视图
     */
    override fun initView() {
        super.initView()
        contentView.findViewById<View>(R.id.wheel_picker_address_cancel).setOnClickListener(this)
        contentView.findViewById<View>(R.id.wheel_picker_address_confirm).setOnClickListener(this)
        wheelLayout = contentView.findViewById(R.id.wheel_picker_address_wheel)
        // 首尾两列的幕布圆角
        wheelLayout.yearWheelView.setCurtainCorner(4)
        // Only the first and last columns, year and day, get a rounded curtain.
        wheelLayout.dayWheelView.setCurtainCorner(5)
    }

    /**
     * 初始化数据
     */
    override fun initData() {
        super.initData()

    }



    /**
     * 处理控件点击事件
     *
     * @param v 控件
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.wheel_picker_address_cancel -> dismiss()
            R.id.wheel_picker_address_confirm -> {
                // Without a listener, confirm only dismisses the sheet.
                if (onDatePickedListener != null) {
                    // Each !! throws if its wheel has no current item, so confirm relies on all
                    // three wheels already holding values.
                    val year = wheelLayout.yearWheelView.getCurrentItem<Int>()!!
                    val month = wheelLayout.monthWheelView.getCurrentItem<Int>()!!
                    val day = wheelLayout.dayWheelView.getCurrentItem<Int>()!!
                    onDatePickedListener!!.onDatePicked(year, month, day)
                }
                dismiss()
            }
        }
    }

    /**
     * Reads wheelLayout, so it must be called after initView has run.
     */
    fun setDefaultValue(date: DateEntity) {
        wheelLayout.setDefaultValue(date)
    }

    fun setOnDatePickedListener(onDatePickedListener: OnDatePickedListener) {
        this.onDatePickedListener = onDatePickedListener
    }


}
