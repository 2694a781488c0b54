/*
 * Wraps a list of DocumentInfo entries in one response object.
 */
package com.mb.xinhua.app.data.response

data class LastDocBean(
    val documentInfos: List<DocumentInfo>
)
