/*
 * Keeps a process-wide, in-memory list of the device's audio files, plus Wi-Fi provisioning
 * credentials. updateFiles copies each incoming entry and gives it an MD5 identifier built from
 * the current user and the file's metadata. It then drops any file whose identifier or name was
 * marked earlier by removeFile. A removal mark lasts only while its file still appears in incoming
 * lists. getFiles returns fresh copies, so callers never share entries with the cache.
 */
package com.mb.xinhua.app.cache

import android.util.Log
import java.security.MessageDigest
import wy.android.vm.vmailib.bean.AudioFile

object DeviceAudioFileCache {
    private const val TAG = "DeviceAudioFileCache"
    /**
     * Set to true by every updateFiles call, even one with an empty list; removeFile sets it back
     * to false once the list becomes empty.
     */
    private var hasCachedFiles: Boolean = false
    private var cachedFiles: List<AudioFile> = emptyList()
    private var cachedWifiSsid: String? = null
    private var cachedWifiPwd: String? = null

    /**
     * Removal marks that keep deleted files hidden when later updateFiles calls bring the same
     * files back.
     */
    private val removedUploadIdentifiers = mutableSetOf<String>()
    private val removedFileNames = mutableSetOf<String>()

    /**
     * 更新缓存的文件列表
     * @param files 文件列表
     */
    fun updateFiles(files: List<AudioFile>) {
        val oldCount = cachedFiles.size
        val userInfo = UserInfoCache.getUser()
        // With no stored user, an empty userId and macAddress go into the hash, so identifiers
        // still get generated.
        val userId = userInfo?.id ?: ""
        val macAddress = userInfo?.macAddress ?: ""

        val allFiles = files.map {
            AudioFile().apply {
                fileName = it.fileName
                fileSize = it.fileSize
                timestamp = it.timestamp
                duration = it.duration
                // 生成本地 uploadIdentifier
                uploadIdentifier = generateUploadIdentifier(
                    userId = userId,
                    macAddress = macAddress,
                    createDate = it.timestamp,
                    duration = it.duration,
                    size = it.fileSize
                )
            }
        }

        // 收集当前列表中的标识，用于清理已不在列表里的删除标记
        val activeUploadIds = allFiles.map { it.uploadIdentifier }.toSet()
        // Null or blank names are left out, so their removal marks are not kept by the retainAll
        // call below.
        val activeFileNames = allFiles.mapNotNull { it.fileName?.takeIf { name -> name.isNotBlank() } }.toSet()

        // Filtering runs before the marks are pruned, so every mark that matches this list still
        // hides its file.
        cachedFiles = allFiles.filter { file ->
            !removedUploadIdentifiers.contains(file.uploadIdentifier) && !removedFileNames.contains(file.fileName)
        }

        // Marks for files absent from this update are discarded; if such a file shows up again
        // later, it is no longer hidden.
        removedUploadIdentifiers.retainAll(activeUploadIds)
        removedFileNames.retainAll(activeFileNames)

        hasCachedFiles = true
        Log.d(
            TAG,
            "updateFiles incoming=${files.size} mapped=${allFiles.size} before=$oldCount after=${cachedFiles.size} removedIds=${removedUploadIdentifiers.size} removedNames=${removedFileNames.size}"
        )
    }

    /**
     * 生成文件唯一标识符（使用MD5）
     * @param userId 用户ID
     * @param macAddress MAC地址
     * @param createDate 文件创建时间戳
     * @param duration 文件时长
     * @param size 文件大小
     * @return MD5标识符
     */
    private fun generateUploadIdentifier(
        userId: String,
        macAddress: String,
        createDate: Long,
        duration: Int,
        size: Long
    ): String {
        // Fields are joined with no separator: userId "u1", mac "AA", createDate 1700, duration
        // 30, size 2048 give "u1AA1700302048".
        val rawString = "$userId$macAddress$createDate$duration$size"
        val md5 = MessageDigest.getInstance("MD5")
        val digest = md5.digest(rawString.toByteArray(Charsets.UTF_8))

        // Each of the 16 digest bytes becomes two lowercase hex digits, giving a 32-character
        // identifier.
        return digest.joinToString("") { "%02x".format(it) }
    }


    /**
     * 获取缓存的文件列表
     * @return 文件列表副本
     */
    fun getFiles(): List<AudioFile> {
        // Builds new objects, so callers can change them without affecting the cache.
        return cachedFiles.map {
            AudioFile().apply {
                fileName = it.fileName
                fileSize = it.fileSize
                timestamp = it.timestamp
                duration = it.duration
                uploadIdentifier = it.uploadIdentifier
            }
        }
    }

    /**
     * 删除指定文件
     * @param uploadIdentifier 文件的唯一标识符
     * @param fileName 若提供且非空则同时记录 fileName
     */
    fun removeFile(uploadIdentifier: String, fileName: String? = null) {
        if (uploadIdentifier.isBlank()) return
        val oldCount = cachedFiles.size
        removedUploadIdentifiers.add(uploadIdentifier)
        if (!fileName.isNullOrBlank()) removedFileNames.add(fileName)
        // The current list is filtered by identifier only; the fileName mark takes effect on the
        // next updateFiles.
        cachedFiles = cachedFiles.filter { it.uploadIdentifier != uploadIdentifier }
        hasCachedFiles = cachedFiles.isNotEmpty()
        Log.d(
            TAG,
            "removeFile uploadIdentifier=$uploadIdentifier fileName=$fileName before=$oldCount after=${cachedFiles.size} hasCache=$hasCachedFiles"
        )
    }

    /**
     * 标记缓存是否有文件数据
     */
    fun hasFilesCache(): Boolean = hasCachedFiles

    /**
     * 获取缓存文件数量
     */
    fun getFileCount(): Int = cachedFiles.size

    /**
     * 存储WiFi配网信息
     */
    fun updateWifiInfo(ssid: String?, pwd: String?) {
        this.cachedWifiSsid = ssid
        this.cachedWifiPwd = pwd
    }

    /**
     * 清除WiFi配网缓存
     */
    fun clearWifiInfo() {
        cachedWifiSsid = null
        cachedWifiPwd = null
    }

    fun getWifiSsid(): String? = cachedWifiSsid

    fun getWifiPwd(): String? = cachedWifiPwd
}
