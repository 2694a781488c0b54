/*
 * Token and userId with two register flags; showSelectVersion defaults to false.
 */
package com.mb.xinhua.app.data.response

data class TokenBean(
    val token: String,
    val userId: String,
    val isRegister: Boolean,
    val showSelectVersion: Boolean = false,
    val register: Boolean
)
