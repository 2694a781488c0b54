/*
 * Carries the progress of one audio file download as an AudioFileDownEvent. fileName names the
 * file, bytesRead against totalSize shows how much has arrived, and status holds one of the
 * companion codes.
 */
package wy.android.vm.vmailib.message

import wy.android.vm.vmailib.constant.VMPenEventType
import wy.android.vm.vmailib.eventbus.Event

class AudioDownMessage(sender: Any): Event<VMPenEventType>(sender, VMPenEventType.AudioFileDownEvent) {

    /**
     * 文件名称
     */
    var fileName = ""

    /**
     * 下载状态
     */
    var status:Int = DOWNLOAD_STATUS_DOWNLOADING

    /**
     * 进度速度
     */
    var speed:Double = 0.0

    /**
     * 总大小
     */
    var totalSize:Long = 0L

    /**
     * 当前下载大小
     */
    var bytesRead:Long = 0L

    /**
     * Each failure code is the negative of its success code: download 1 and -1, optimize 2 and -2.
     * 0 means still downloading and is the starting status.
     */
    companion object {
        const val DOWNLOAD_STATUS_DOWNLOADING = 0
        const val DOWNLOAD_STATUS_SUCCESS = 1
        const val DOWNLOAD_STATUS_ERROR = -1

        const val OPTIMIZE_SUCCESS = 2
        const val OPTIMIZE_ERROR = -2

    }

}
