/*
 * A singleton factory that creates a new MaterialAdapter every time it is invoked.
 */
package com.mb.xinhua.app.ui.activity

import com.mb.xinhua.app.ui.adapter.MaterialAdapter

object SearchSuCaiAdapterProvider : Function0<MaterialAdapter> {
    override fun invoke(): MaterialAdapter {
       return MaterialAdapter()
    }

}
