/*
 * Holds three required, read-only strings named app, micro and web.
 */
package com.mb.xinhua.app.data.response

data class SkipUrl(
    val app: String,
    val micro: String,
    val web: String
)
