/*
 * Mutable task record whose two fields both have defaults, so it can be built with no arguments.
 */
package com.mb.xinhua.app.data.response

data class SaveTaskBean(
    var generateId: String = "0",
    var wordsRange: Int = 0
)
