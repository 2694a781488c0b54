/*
 * Holds one member record as ten required non-null strings with no defaults.
 */
package com.mb.xinhua.app.data.response

data class FindCompanyMemberListBean(
    var id: String,
    var portrait: String,
    var phone: String,
    var nickName: String,
    var roleName: String,
    var roleCode: String,
    var joinTime: String,
    var createTime: String,
    var accountCode: String,
    var accountName: String,


)
