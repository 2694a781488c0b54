/*
 * Plain mutable holder of one audio file's metadata; every field starts as an empty string or zero
 * until assigned.
 */
package wy.android.vm.vmailib.bean

/**
 * 录音笔上的音频文件
 */
class AudioFile {
    /**
     * 设备上的文件名
     */
    var fileName = ""

    /**
     * 文件大小（字节）
     */
    var fileSize = 0L

    /**
     * 录音时间（毫秒）
     */
    var timestamp = 0L

    /**
     * 时长（秒）
     */
    var duration = 0

    /**
     * 上传标识（由用户、MAC、时间、时长、大小生成的MD5）
     */
    var uploadIdentifier = ""

    var macAddress = ""

    var userId = ""
}
