/*
 * Like ChildrenX, but without a code field.
 */
package com.mb.xinhua.app.data.response.test

data class ChildrenXX(
    val id: String,
    val name: String,
    val parentId: String
)
