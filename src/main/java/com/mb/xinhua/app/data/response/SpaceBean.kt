/*
 * Summarises a space, its owner, and its member and document counts, and is Serializable.
 */
package com.mb.xinhua.app.data.response

import java.io.Serializable

data class SpaceBean(
    val nickName: String,
    val spaceDocuments: Int,
    val spaceId: String,
    val spaceMembers: Int,
    val spaceName: String,
    val userId: String
):Serializable
