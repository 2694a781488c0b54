/*
 * A coded, named node with a parent id and a list of ChildrenX.
 */
package com.mb.xinhua.app.data.response.test

data class Children(
    val children: List<ChildrenX>,
    val code: String,
    val id: String,
    val name: String,
    val parentId: String
)
