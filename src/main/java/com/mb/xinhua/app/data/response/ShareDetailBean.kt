/*
 * Share details; only shareLink and shareStatus can change after construction, the rest stay
 * fixed.
 */
package com.mb.xinhua.app.data.response

data class ShareDetailBean(
    val channelName: String,
    val documentId: String,
    val documentPreviewContent: String,
    val documentTitle: String,
    val qrCode: String,
    var shareLink: String,
    var shareStatus: Int
)
