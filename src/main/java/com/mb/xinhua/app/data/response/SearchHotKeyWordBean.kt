package com.mb.xinhua.app.data.response

/**
 * One hot search word from mobile/config/keyword/list, shown as a tag and searched when tapped.
 */
data class SearchHotKeyWordBean(
    val keyword: String
)
