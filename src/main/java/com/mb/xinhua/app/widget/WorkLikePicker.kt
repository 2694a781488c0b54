/*
 * A full-width, bottom-anchored wheel picker with two linked columns, built over a list of
 * WorkList entries. onInit saves the global DialogConfig style and sets it to 0, and onDismiss
 * puts the saved style back, so the two must run in that order. initData styles the title bar and
 * the wheels, then hands beans to a WorkLikeProvider, which hides the third column.
 */
package com.mb.xinhua.app.widget

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import com.github.gzuliyujiang.dialog.DialogConfig
import com.github.gzuliyujiang.wheelpicker.LinkagePicker
import com.mb.xinhua.app.data.response.WorkList

/**
 * @description 职业/系统选择器
 */
class WorkLikePicker constructor(
    activity: Activity,
     var beans: MutableList<WorkList>
) : LinkagePicker(activity) {
    /**
     * Holds the global dialog style that was in effect before this picker opened; it stays 0 until
     * onInit runs.
     */
    private var lastDialogStyle = 0
    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        lastDialogStyle = DialogConfig.getDialogStyle()
        // DialogConfig is shared by all dialogs, so without the restore in onDismiss every later
        // dialog would also get style 0.
        DialogConfig.setDialogStyle(0)
        setWidth(activity.resources.displayMetrics.widthPixels)
        setGravity(Gravity.BOTTOM)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        DialogConfig.setDialogStyle(lastDialogStyle)
    }

    override fun initData() {
        super.initData()
        setBackgroundColor(Color.WHITE)
        cancelView.text = "取消"
        cancelView.textSize = 16f
        cancelView.setTextColor(-0xff7e01)
        okView.setTextColor(-0xff7e01)
        okView.text = "确定"
        okView.textSize = 16f
        titleView.setTextColor(-0xcccccd)
        titleView.text="请选择职业/系统"
        titleView.textSize = 16f

        //WheelLayout可以通过XML配置相关属性
        wheelLayout.setData(com.mb.xinhua.app.widget.WorkLikeProvider(beans))
        wheelLayout.setAtmosphericEnabled(true)
        wheelLayout.setVisibleItemCount(4)
        wheelLayout.setCyclicEnabled(false)
        wheelLayout.setIndicatorEnabled(true)
        wheelLayout.setIndicatorColor(-0x222223)
        // The indicator size is the screen density cut down to an integer; for example, 2.75 gives
        // 2, and any density below 1 gives 0.
        wheelLayout.setIndicatorSize(contentView.resources.displayMetrics.density.toInt() * 1)
        wheelLayout.setTextColor(-0x666667)
        wheelLayout.setSelectedTextColor(-0xcccccd)
        wheelLayout.setCurtainEnabled(false)
        wheelLayout.setCurvedEnabled(false)
    }
}
