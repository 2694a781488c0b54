/*
 * Immutable holder for one popup's settings: image, redirect type and target, status and
 * timestamps.
 */
package com.mb.xinhua.app.data.response

data class PopupConfigVo(
    val id: String,
    val popupName: String,
    val imageUrl: String,
    val redirectType: Int,
    val redirectUrl: RedirectUrl,
    val remark: String,
    val status: Int,
    val createTime: String,
    val updateTime: String
)
