/*
 * Company member record whose mark defaults to 0 when omitted.
 */
package com.mb.xinhua.app.data.response

data class CompanyMemberBean(
    val id: String,
    val nickName: String,
    val phone: String,
    val portrait: String,
    var mark: Int = 0
)
