/*
 * Keeps at most one horizontal progress dialog for the update download in a single static field.
 * Showing a new one first cancels the old, setProgress updates whichever is current, and cancel
 * dismisses and forgets it. After cancel, setProgress does nothing because the field is null.
 */
package com.mb.xinhua.app.update

import android.app.ProgressDialog
import android.content.Context

/**
 * 应用更新下载进度弹窗（水平进度条）
 */
@Suppress("DEPRECATION")
object HProgressDialogUtils {

    private var sHorizontalProgressDialog: ProgressDialog? = null

    /**
     * 显示下载进度弹窗，已有的弹窗先关闭
     * @param msg 提示文字
     * @param isShowSize 是否按 Mb 显示已下载/总大小
     */
    fun showHorizontalProgressDialog(context: Context, msg: String?, isShowSize: Boolean) {
        cancel()
        val dialog = ProgressDialog(context)
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.max = 100
        if (isShowSize) {
            // The format receives progress, then max, so progress 12 shows as "12Mb/100Mb".
            dialog.setProgressNumberFormat("%2dMb/%1dMb")
        }
        if (!msg.isNullOrEmpty()) {
            dialog.setMessage(msg)
        }
        sHorizontalProgressDialog = dialog
        dialog.show()
    }

    /**
     * 设置进度（0-100）
     */
    fun setProgress(current: Int) {
        sHorizontalProgressDialog?.progress = current
    }

    /**
     * 关闭弹窗
     */
    fun cancel() {
        sHorizontalProgressDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
        sHorizontalProgressDialog = null
    }
}
