/*
 * A singleton factory that produces a new TabAdapter on each call.
 */
package com.mb.xinhua.app.ui.activity

import com.mb.xinhua.app.ui.adapter.TabAdapter

object SearchTabAdapterProvider : Function0<TabAdapter> {
    override fun invoke(): TabAdapter {
       return TabAdapter()
    }
}
