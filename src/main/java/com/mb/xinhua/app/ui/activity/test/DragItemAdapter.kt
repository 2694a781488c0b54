/*
 * Shows one row's strings as a draggable inner list and labels each item with its layout position.
 * setParentDragListener installs the drag listener, so drag callbacks run only after it is called.
 * That listener records the latest move and, when the drag ends, redraws the two positions of that
 * move.
 */
package com.mb.xinhua.app.ui.activity.test

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.chad.library.adapter.base.module.BaseDraggableModule
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mb.xinhua.app.R
import com.wc.bot.lib_base.ext.logE

class DragItemAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_drag_child) ,
    DraggableModule{
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.text, "${holder.layoutPosition} :::${item}")
    }
    /**
     * Cleared at each drag start and set once the current drag has moved at least one step.
     */
    var isDrag:Boolean=false
    private var parentDragModule:BaseDraggableModule?=null
    fun setParentDragListener(parentDragModule: BaseDraggableModule){
        this.parentDragModule = parentDragModule;
        this.draggableModule.setOnItemDragListener(object : OnItemDragListener{
            override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
                logE("外层开始中")
                isDrag = false
            }

            override fun onItemDragMoving(
                source: RecyclerView.ViewHolder?,
                from: Int,
                target: RecyclerView.ViewHolder?,
                to: Int
            ) {
                // Only the last move is kept, unlike the outer list's range. Moves 0→1 then 1→2
                // leave 1 and 2, so only rows 1 and 2 are redrawn at drag end.
                lastFrom=from
                lastTo=to
                isDrag=true
                logE("内层移动中:from:${from}:::to:${to}")


            }

            override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
                logE("内层结束了")
                if (lastFrom!=-1)notifyItemChanged(lastFrom)
                if (lastTo!=-1)notifyItemChanged(lastTo)
                lastFrom=-1
                lastTo=-1
            }
        })

    }
    private var lastFrom=-1
    private var lastTo=-1
}
