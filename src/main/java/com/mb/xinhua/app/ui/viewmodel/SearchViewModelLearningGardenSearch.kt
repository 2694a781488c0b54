/*
 * Builds an HttpRequestDsl configuration block for the learning-garden search, setting its request
 * code, loading type and refresh flag.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.wc.bot.lib_base.ext.HttpRequestDsl

fun SearchViewModel.learningGardenSearchRequest(
    loadingXml: Boolean,
    isRefresh: Boolean,
    tag: ArrayList<String>,
    searchDoc: String?,
    fieldOrder: Boolean
): (HttpRequestDsl).() -> Unit {
    // The returned lambda only captures the arguments, so the search itself runs when the DSL
    // invokes onRequest.
    return {
        onRequest = {
            loadLearningGardenSearch(tag, searchDoc, fieldOrder)
        }

        loadingType = if (loadingXml) 2 else 0
        requestCode = "smartWriting/learningGardenSearch"
        refreshRequest = isRefresh
    }
}
