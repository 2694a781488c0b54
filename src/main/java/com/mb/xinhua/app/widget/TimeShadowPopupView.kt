/*
 * Shows a drop-down shadow popup for choosing one of three time ranges: all, week or month.
 * onCreate binds the layout, highlights the current timeType and wires each option. A new choice
 * recolours the options, stores itself in timeType, reports through timeSelectClick and closes the
 * popup. Picking the option that is already selected only closes it.
 */
package com.mb.xinhua.app.widget

import android.content.Context
import android.graphics.Color
import com.lxj.xpopup.impl.PartShadowPopupView
import com.mb.xinhua.app.R
import com.mb.xinhua.app.data.enums.TimeRange
import com.mb.xinhua.app.databinding.DialogCourseSelectTimeBinding

//时间筛选popup
class TimeShadowPopupView constructor(
    context: Context,
    var timeType: TimeRange
) : PartShadowPopupView(context) {

    /**
     * Assigned in onCreate, so updateTimeType must not run before then or the lateinit access
     * throws.
     */
    private lateinit var mBinding: DialogCourseSelectTimeBinding
    /**
     * Runs only after timeType has changed to the new range; by default it does nothing.
     */
    var timeSelectClick: (time: TimeRange) -> Unit = {}

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_course_select_time
    }

    override fun onCreate() {
        super.onCreate()

        // popupImplView is the view inflated from getImplLayoutId's layout, so the binding's ids
        // resolve against it.
        mBinding = DialogCourseSelectTimeBinding.bind(popupImplView)
        // Highlights the range given to the constructor, or set on timeType before onCreate.
        updateTimeType(timeType)
        mBinding.textAll.setOnClickListener {
            // Tapping the range that is already selected closes the popup without calling
            // timeSelectClick.
            if (timeType == TimeRange.ALL) {
                dismiss()
                return@setOnClickListener
            }
            updateTimeType(TimeRange.ALL)
            timeType = TimeRange.ALL
            timeSelectClick(timeType)
            dismiss()
        }

        mBinding.textWeek.setOnClickListener {
            if (timeType == TimeRange.WEEK) {
                dismiss()
                return@setOnClickListener
            }
            updateTimeType(TimeRange.WEEK)
            timeType = TimeRange.WEEK
            timeSelectClick(timeType)
            dismiss()
        }

        mBinding.textMoon.setOnClickListener {
            if (timeType == TimeRange.MONTH) {
                dismiss()
                return@setOnClickListener
            }
            updateTimeType(TimeRange.MONTH)
            timeType = TimeRange.MONTH
            timeSelectClick(timeType)
            dismiss()
        }
    }

    /**
     * Gives the chosen option the accent colour and greys the other two; a TimeRange value other
     * than ALL, WEEK or MONTH reaches the empty branch and leaves the colours unchanged.
     */
    private fun updateTimeType(timeType: TimeRange) {
        when (timeType) {
            TimeRange.ALL -> {
                mBinding.textAll.setTextColor(Color.parseColor("#D6513D"))
                mBinding.textWeek.setTextColor(Color.parseColor("#3D3D3D"))
                mBinding.textMoon.setTextColor(Color.parseColor("#3D3D3D"))
            }
            TimeRange.WEEK -> {
                mBinding.textAll.setTextColor(Color.parseColor("#3D3D3D"))
                mBinding.textWeek.setTextColor(Color.parseColor("#D6513D"))
                mBinding.textMoon.setTextColor(Color.parseColor("#3D3D3D"))
            }
            TimeRange.MONTH -> {
                mBinding.textAll.setTextColor(Color.parseColor("#3D3D3D"))
                mBinding.textWeek.setTextColor(Color.parseColor("#3D3D3D"))
                mBinding.textMoon.setTextColor(Color.parseColor("#D6513D"))
            }
            else -> {
            }
        }
    }
}
