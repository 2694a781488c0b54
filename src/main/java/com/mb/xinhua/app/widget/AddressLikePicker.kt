/*
 * A full-width, bottom-anchored three-level linkage picker for choosing a region from a
 * RegionsList tree, with wheels supplied by AddressLikeProvider. onInit saves the global
 * DialogConfig style and switches it to 0. onDismiss restores the saved style, so the change holds
 * only while this picker is shown. initData sets the texts, colours and wheel behaviour.
 */
package com.mb.xinhua.app.widget

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import com.github.gzuliyujiang.dialog.DialogConfig
import com.github.gzuliyujiang.wheelpicker.LinkagePicker
import com.mb.xinhua.app.data.response.RegionsList

class AddressLikePicker(activity: Activity, var beans: List<RegionsList>) : LinkagePicker(activity) {
    /**
     * 上次缓存的弹窗风格，以便在销毁时恢复原始风格
     */
    private var lastDialogStyle = 0

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        // DialogConfig is shared global state, so the old value must be read before it is
        // overwritten.
        lastDialogStyle = DialogConfig.getDialogStyle()
        // 设置对话框默认样式
        DialogConfig.setDialogStyle(0)
        // Uses the screen width in pixels, so the dialog spans edge to edge.
        setWidth(activity.getResources().getDisplayMetrics().widthPixels)
        setGravity(Gravity.BOTTOM)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        DialogConfig.setDialogStyle(lastDialogStyle)
    }

    protected override fun initData() {
        super.initData()
        setBackgroundColor(-0x1)
        getCancelView().setText("取消")
        getCancelView().setTextSize(16f)
        getCancelView().setTextColor(-0xff7e01)
        getOkView().setTextColor(-0xff7e01)
        getOkView().setText("确定")
        getOkView().setTextSize(16f)
        getTitleView().setTextColor(-0xcccccd)
        getTitleView().setText("地址")
        getTitleView().setTextSize(16f)
        // The provider is built from the beans held at this moment.
        getWheelLayout().setData(AddressLikeProvider(beans))
        getWheelLayout().setAtmosphericEnabled(true)
        // Shows four rows per wheel; with cyclic off, each wheel stops at its first and last
        // entries.
        getWheelLayout().setVisibleItemCount(4)
        getWheelLayout().setCyclicEnabled(false)
        getWheelLayout().setIndicatorEnabled(true)
        getWheelLayout().setIndicatorColor(-0x222223)
        // Converts 1 dp to pixels and truncates it to a whole pixel. For example, a density of
        // 2.75 gives 2.0.
        getWheelLayout().setIndicatorSize((1 * contentView.getResources().getDisplayMetrics().density).toInt().toFloat())
        getWheelLayout().setTextColor(-0x666667)
        getWheelLayout().setSelectedTextColor(-0xcccccd)
        getWheelLayout().setCurtainEnabled(false)
        getWheelLayout().setCurvedEnabled(false)
    }
}
