/*
 * Holds three nullable link strings; each defaults to empty when omitted.
 */
package com.mb.xinhua.app.data.response

data class MineLinkBean(
    val feedback: String? = "",
    val WeChatOfficialAccount: String? = "",
    val WeChatCustomerService: String? = "",
)
