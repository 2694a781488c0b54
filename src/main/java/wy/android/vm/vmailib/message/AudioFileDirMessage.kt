/*
 * Reports the device's recordings as an AudioFilesDirEvent, with either the full list in
 * audioFiles or one newFile. isResultAll says whether the full list is returned, and both fields
 * start null.
 */
package wy.android.vm.vmailib.message

import wy.android.vm.vmailib.bean.AudioFile
import wy.android.vm.vmailib.constant.VMPenEventType
import wy.android.vm.vmailib.eventbus.Event

class AudioFileDirMessage(sender: Any): Event<VMPenEventType>(sender, VMPenEventType.AudioFilesDirEvent) {
    /**
     * 设备端所有录音文件列表
     */
    var audioFiles:List<AudioFile>? = null

    /**
     * 新增的录音文件
     */
    var newFile:AudioFile? = null

    /**
     * 是否返回全部录音文件列表
     */
    var isResultAll:Boolean = false
}
