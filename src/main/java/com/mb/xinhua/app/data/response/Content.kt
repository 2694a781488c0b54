/*
 * Content item pairing an image with a skip target, popup config and sort value.
 */
package com.mb.xinhua.app.data.response

data class Content(
    val imageUrl: String,
    val skipType: Int,
    val skipUrl: SkipUrl,
    val popupConfigVo: PopupConfigVo,
    val sort: Int
)
