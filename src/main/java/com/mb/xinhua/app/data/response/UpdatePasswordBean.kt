/*
 * Read-only holder of an integer code with msg and timestamp strings.
 */
package com.mb.xinhua.app.data.response

data class UpdatePasswordBean(
    val code: Int,
    val msg: String,
    val timestamp: String
)
