/*
 * Every property has a default, so a no-argument call works; uniqIdentity defaults to "0".
 */
package com.mb.xinhua.app.data.response

data class SupplyDispatches(
    var uniqIdentity: String = "0",
    var content: String = "",
    var relatedStatus: Int = 0,
    var limitWords: Int = 0,
    var type: Int = 0,
)
