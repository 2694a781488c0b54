/*
 * Mutable record of a member's contact, role and account fields, all nine compared for equality.
 */
package com.mb.xinhua.app.data.response

data class DeptMemberNoticeBean(
    var id: String,
    var phone: String,
    var nickName: String,
    var roleName: String,
    var roleCode: String,
    var joinTime: String,
    var createTime: String,
    var accountCode: String,
    var accountName: String
)
