/*
 * Read-only set of six strings, accessid through signature, all required when constructed.
 */
package com.mb.xinhua.app.data.response

data class UploadSignaBean(
    val accessid: String,
    val expire: String,
    val host: String,
    val key: String,
    val policy: String,
    val signature: String
)
