/*
 * A node with a code, id, name and parent id, with no children.
 */
package com.mb.xinhua.app.data.response.test

data class ChildrenX(
    val code: String,
    val id: String,
    val name: String,
    val parentId: String
)
