/*
 * Bottom-sheet dialog that lets the user pick one of three fixed options from a single wheel.
 * createContentView inflates the layout, and initView wires its cancel and confirm buttons to
 * onClick and fills the wheel. onClick then either just dismisses, or first reports the wheel's
 * current position and item to the listener set through setOnOptionPickedListener.
 */
package com.mb.xinhua.app.widget

import android.app.Activity
import android.view.View
import androidx.annotation.CallSuper
import com.github.gzuliyujiang.dialog.BottomDialog
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout
import com.mb.xinhua.app.R

class CustomSexPicker @JvmOverloads constructor(
    activity: Activity,
    themeResId: Int = 0 // Provide default value here
) : BottomDialog(activity, themeResId), View.OnClickListener {
    lateinit var wheelLayout: OptionWheelLayout
    private var onOptionPickedListener: OnOptionPickedListener? = null

    override fun createContentView(): View {
        return View.inflate(activity, R.layout.wheel_picker_custom_ui_sex, null)
    }

    @CallSuper
    override fun initView() {
        super.initView()
        contentView.findViewById<View>(R.id.wheel_picker_address_cancel).setOnClickListener(this)
        contentView.findViewById<View>(R.id.wheel_picker_address_confirm).setOnClickListener(this)
        wheelLayout = contentView.findViewById(R.id.wheel_picker_address_wheel)
        wheelLayout.setData(arrayListOf("男", "女", "保密"))
    }

    @CallSuper
    override fun initData() {
        super.initData()
    }

    @CallSuper
    override fun onClick(v: View) {
        if (v.id == R.id.wheel_picker_address_cancel) {
            dismiss()
        } else if (v.id == R.id.wheel_picker_address_confirm) {
            // Without a registered listener, confirm only closes the dialog and the choice is
            // dropped.
            if (onOptionPickedListener != null) {
                onOptionPickedListener!!.onOptionPicked(
                    wheelLayout.wheelView.currentPosition,
                    wheelLayout.wheelView.currentItem
                )
            }
            dismiss()
        }
    }

    /**
     * wheelLayout is assigned in initView, so this must run only after initView, or the lateinit
     * access throws.
     */
    fun setDefaultValue(sex: String) {
        wheelLayout.setDefaultValue(sex)
    }

    fun setOnOptionPickedListener(onOptionPickedListener: OnOptionPickedListener) {
        this.onOptionPickedListener = onOptionPickedListener
    }
}
