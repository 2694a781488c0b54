/*
 * Read-only record of an id, name and portrait, with the quota stored as a String.
 */
package com.mb.xinhua.app.data.response

data class ReceiveAllBean(
    val id: String,
    val quota: String,
    val name: String,
    val portrait: String
)
