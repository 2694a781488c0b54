/*
 * Holds a scene record; every field has a default, so it can be built with no arguments.
 */
package com.mb.xinhua.app.data.response

data class Scenes(
    var uniqIdentity: String = "0",
    var content: String = "",
    var num: Int = 0,
    var type: Int = 0
)
