/*
 * Immutable record of an item's id, image URL, publish time and title; Java-serializable.
 */
package com.mb.xinhua.app.data.response

import java.io.Serializable

data class Detail(
    val businessId: String,
    val imgUrl: String,
    val publishTime: String,
    val title: String
) : Serializable
