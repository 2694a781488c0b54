/*
 * Read-only grouping of an AdSlotsVo list under a string code and name.
 */
package com.mb.xinhua.app.data.response

data class ToolContentBean(
    val adSlotsVos: List<AdSlotsVo>,
    val code: String,
    val name: String
)
