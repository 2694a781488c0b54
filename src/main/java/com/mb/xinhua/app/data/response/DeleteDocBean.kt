/*
 * Mutable id and integer type pair, with equality comparing both fields.
 */
package com.mb.xinhua.app.data.response

data class DeleteDocBean(
    var id: String,
    var type:Int,
)
