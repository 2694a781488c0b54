package com.mb.xinhua.app.data.response

/**
 * Reply of spaceDocument/createDocument: the id of the new, empty document, which is opened in the
 * editor straight away.
 */
data class CreateSpaceDocBean(
    val id: String
)
