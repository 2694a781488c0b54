/*
 * Binds each outer row by labelling it with its layout position and id. It then fills the row's
 * nested RecyclerView with a new DragItemAdapter over the row's strings, turns dragging on and
 * ties the inner drag listener to this adapter's drag module.
 */
package com.mb.xinhua.app.ui.activity.test

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mb.xinhua.app.R

class DragAdapter : BaseQuickAdapter<DragActivity.DragBean, BaseViewHolder>(R.layout.item_drag),
    DraggableModule {

    override fun convert(holder: BaseViewHolder, item: DragActivity.DragBean) {
        holder.setText(R.id.text, "${holder.layoutPosition} :::${item.id}")
        val adapter = DragItemAdapter()
        val view = holder.getView<RecyclerView>(R.id.recyclerDrag)

        view.apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
            // Keeps every child view cached instead of recycling it.
            setItemViewCacheSize(Int.MAX_VALUE)
        }
        adapter.setNewInstance(item.beans)
        adapter.draggableModule.isDragEnabled = true
        adapter.setParentDragListener(this.draggableModule)
    }


}
