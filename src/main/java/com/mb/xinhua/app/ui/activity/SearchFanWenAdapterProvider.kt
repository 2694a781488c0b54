/*
 * A singleton factory whose every invoke() builds a new SearchFanWenAdapter and never reuses one.
 */
package com.mb.xinhua.app.ui.activity

import com.mb.xinhua.app.ui.adapter.SearchFanWenAdapter

object SearchFanWenAdapterProvider : Function0<SearchFanWenAdapter> {
    override fun invoke(): SearchFanWenAdapter {
       return SearchFanWenAdapter()
    }
}
