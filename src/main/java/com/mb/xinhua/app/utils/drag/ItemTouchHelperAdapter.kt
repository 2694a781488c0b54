/*
 * Contract for adapters that move an item between two list positions.
 */
package com.mb.xinhua.app.utils.drag

interface ItemTouchHelperAdapter {
    fun onItemMove(fromPosition:Int,toPosition:Int)

}
