/*
 * Supplies the layout shown when a team-space document list is empty.
 */
package com.mb.xinhua.app.ui.fragment

import com.mb.xinhua.app.R
import com.wc.bot.lib_base.loadsir.callback.Callback

internal class EmptyStateLayoutCallback : Callback() {

	override fun onCreateView(): Int = R.layout.layout_space_doc_empty


}
