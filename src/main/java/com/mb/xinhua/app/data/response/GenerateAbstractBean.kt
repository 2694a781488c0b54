/*
 * Mutable holder whose defaults allow no-argument construction: empty strings and a false flag.
 */
package com.mb.xinhua.app.data.response

data class GenerateAbstractBean(
    var abstractInfo: String = "",
    var generateId: String = "",
    var generateTime: String = "",
    var sensitiveWords: Boolean = false
)
