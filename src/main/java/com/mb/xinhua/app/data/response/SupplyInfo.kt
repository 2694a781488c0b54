/*
 * Holds a mutable list of strings that starts empty, with value-based equality.
 */
package com.mb.xinhua.app.data.response

data class SupplyInfo(var infos: MutableList<String> = mutableListOf<String>())
