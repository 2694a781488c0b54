/*
 * Carries a generation-check result, including content, word count and an advice list that may be
 * null.
 */
package com.mb.xinhua.app.data.response

data class CheckGenerateResultBean(
    var finished: Int,
    var wordNum: Int,
    var generateId: String,
    var content: String,
    var traceabilityInfo: String,
    var uniqueIdentifier: String,
    val adviceInfoList: MutableList<AdviceInfo>?
)
