/*
 * Defines a load-state callback whose view is the layout_search_empty layout resource.
 */
package com.mb.xinhua.app.ui.activity

import com.mb.xinhua.app.R
import com.wc.bot.lib_base.loadsir.callback.Callback

class SearchEmptyStateCallback: Callback() {
    override fun onCreateView(): Int {
       return R.layout.layout_search_empty
    }


}
