/*
 * Carries one quota check result, where passed defaults to false.
 */
package com.mb.xinhua.app.data.response.claw

data class XinHuaClawQuotaBean(
    val passed: Boolean = false,
)
