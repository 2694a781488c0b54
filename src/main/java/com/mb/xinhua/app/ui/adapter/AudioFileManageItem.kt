/*
 * Holds one audio file row. Only name, duration, createTime and uploaded have no default.
 */
package com.mb.xinhua.app.ui.adapter

data class AudioFileManageItem(
    val name: String,
    val duration: String,
    val createTime: String,
    val uploaded: Boolean,
    val cached: Boolean = false,
    val uploadIdentifier: String = "",
    val fileSize: Long = 0,
    val fileName: String = ""
)
