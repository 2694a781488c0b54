/*
 * The outer level of a nested tree: Regions hold Children, which hold ChildrenX.
 */
package com.mb.xinhua.app.data.response.test

data class Regions(
    val children: List<Children>,
    val code: String,
    val id: String,
    val name: String,
    val parentId: String
)
