/*
 * Holds one space member's contact, portrait and role details.
 */
package com.mb.xinhua.app.data.response

data class SpaceMemberBean(
    val nickName: String,
    val phone: String,
    val portrait: String,
    val roleCode: String,
    val roleName: String,
    val userId: String
)
