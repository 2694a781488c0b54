package com.mb.xinhua.app.data.response

/**
 * 微信授权获取 token及用户信息
 */
data class WeChatTokenBean(
    val access_token: String,
    val expires_in: Int,
    val openid: String,
    val refresh_token: String,
    val scope: String,
    val unionid: String
)
