/*
 * Sets up a DefaultDecoration with a divider of 12, flag true, in grid orientation.
 */
package com.mb.xinhua.app.ui.activity

import com.wc.bot.lib_base.util.decoration.DefaultDecoration
import com.wc.bot.lib_base.util.decoration.DividerOrientation

private fun dividerBlock(divider: DefaultDecoration) {
    divider.setDivider(12, true)
    divider.setOrientation(DividerOrientation.GRID)
}
