/*
 * Groups one tool's image URL, name, skip flag and SkipUrl value.
 */
package com.mb.xinhua.app.data.response

data class MobileToolBean(
    val imageUrl: String,
    val name: String,
    val skip: Boolean,
    val skipUrl: SkipUrl
)
