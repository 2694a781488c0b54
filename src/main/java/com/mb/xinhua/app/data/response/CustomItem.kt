/*
 * Titled list of details; Java serialization works only if every Detail is serializable.
 */
package com.mb.xinhua.app.data.response

import java.io.Serializable

data class CustomItem(
    val details: List<Detail>,
    val id: String,
    var title: String
): Serializable
