/*
 * Each entry carries its own id and parentId plus a children list, so entries can nest.
 */
package com.mb.xinhua.app.data.response.test

data class Work(
    val children: List<ChildrenXX>,
    val id: String,
    val name: String,
    val parentId: String
)
