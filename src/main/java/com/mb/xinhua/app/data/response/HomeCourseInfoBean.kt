/*
 * Holds one course entry as non-null strings, counts and colours included; Serializable allows
 * Java object serialization of instances.
 */
package com.mb.xinhua.app.data.response

import java.io.Serializable

data class HomeCourseInfoBean(
    val articleCount: String,
    val bgColor: String,
    val blurb: String,
    val fontColor: String,
    val id: String,
    val imgUrl: String,
    val name: String
): Serializable
