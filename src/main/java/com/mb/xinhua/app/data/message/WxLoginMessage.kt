package com.mb.xinhua.app.data.message

/**
 * Carries the authorization code of a successful WeChat sign-in.
 */
class WxLoginMessage(val code: String)
