package com.mb.xinhua.app.data.message

/**
 * Posted after a successful WeChat share; message is the text to show.
 */
class WxShareMessage(val message: String)
