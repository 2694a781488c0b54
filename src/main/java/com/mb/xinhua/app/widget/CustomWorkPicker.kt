/*
 * Shows a bottom dialog holding a three-level linkage wheel filled from beans, and reports the
 * chosen items to a listener when confirmed. The content view is inflated in createContentView.
 * initView then wires the cancel and confirm buttons to onClick and finds the wheel. initData
 * passes beans to the wheel through WorkLikeProvider. Confirm reads the current item of each
 * wheel, forwards them if a listener is set, and dismisses; cancel only dismisses.
 */
package com.mb.xinhua.app.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.github.gzuliyujiang.dialog.BottomDialog
import com.github.gzuliyujiang.wheelpicker.contract.OnLinkagePickedListener
import com.github.gzuliyujiang.wheelpicker.widget.LinkageWheelLayout
import com.mb.xinhua.app.R
import com.mb.xinhua.app.data.response.Children
import com.mb.xinhua.app.data.response.WorkList
import com.wc.bot.lib_base.ext.gone

class CustomWorkPicker @JvmOverloads constructor(
    activity: Activity,
    var beans: List<WorkList>,
    themeResId: Int = 0
) : BottomDialog(activity, themeResId), View.OnClickListener {
    private var onLinkagePickedListener: OnLinkagePickedListener? = null
    /**
     * Assigned in initView, so any use before that, such as an early setDefaultValue call, throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var wheelLayout: LinkageWheelLayout


    override fun createContentView(): View {
        return View.inflate(activity, R.layout.wheel_picker_custom_ui_address, null)
    }


    @SuppressLint("CutPasteId", "UseCompatLoadingForDrawables")
    override fun initView() {
        super.initView()
        contentView.findViewById<View>(R.id.wheel_picker_address_cancel)
            .setOnClickListener(this)
        contentView.findViewById<View>(R.id.wheel_picker_address_confirm)
            .setOnClickListener(this)
        wheelLayout = contentView.findViewById(R.id.wheel_picker_address_wheel)
        wheelLayout.firstWheelView.setCurtainCorner(4)
        wheelLayout.thirdWheelView.setCurtainCorner(5)
        contentView.findViewById<TextView>(R.id.textViewTitle).text = "请选择职业/系统"
        contentView.findViewById<LinearLayout>(R.id.linearAddressTitle).gone()
    }

    override fun initData() {
        super.initData()
        wheelLayout.setData(WorkLikeProvider(beans))
    }

    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.wheel_picker_address_cancel) {
            dismiss()
        } else if (id == R.id.wheel_picker_address_confirm) {
            if (onLinkagePickedListener != null) {
                // The first and second wheel items are cast to WorkList and Children, while the
                // third is passed as it is.
                onLinkagePickedListener!!.onLinkagePicked(  wheelLayout.firstWheelView.currentItem as WorkList?,
                    wheelLayout.secondWheelView.currentItem as Children?,wheelLayout.thirdWheelView.currentItem )
            }
            // Dismisses on confirm whether or not a listener was set.
            dismiss()
        }
    }

    fun setDefaultValue(province: String, city: String, county: String) {
        wheelLayout.setDefaultValue(province, city, county)
    }


    fun setOnLinkagePickedListener(onLinkagePickedListener: OnLinkagePickedListener) {
        this.onLinkagePickedListener = onLinkagePickedListener
    }

}
