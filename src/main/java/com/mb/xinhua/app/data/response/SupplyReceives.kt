/*
 * Mutable record whose five fields all have defaults, so it can be built without arguments.
 */
package com.mb.xinhua.app.data.response

data class SupplyReceives(
    var uniqIdentity: String = "0",
    var content: String = "",
    var relatedStatus: Int = 0,
    var limitWords: Int = 0,
    var type: Int = 0
)
