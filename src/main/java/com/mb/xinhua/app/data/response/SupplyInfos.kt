/*
 * Mutable record of one text item whose identity defaults to the string "0"; every other field is
 * defaulted except editTextContent, which each constructor call must pass.
 */
package com.mb.xinhua.app.data.response

data class SupplyInfos(
    var uniqIdentity: String = "0",
    var name: String = "",
    var content: String = "",
    var sampleContent: String = "",
    var AIContent: String = "",
    var relatedStatus: Int = 0,
    var limitWords: Int = 0,
    var type: Int = 0,
    var isLoading: Boolean = false,
    var loadingNum: Int = 0,
    var editTextContent: String
)
