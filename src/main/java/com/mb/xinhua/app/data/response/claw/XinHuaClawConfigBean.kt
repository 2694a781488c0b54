/*
 * Holds a welcome message, which defaults to an empty string when not supplied.
 */
package com.mb.xinhua.app.data.response.claw

data class XinHuaClawConfigBean(
    val welcomeMessage: String = ""
)
