/*
 * Renders each tool section as a title over a nested three-column grid of ad slots. Tapping a slot
 * passes that slot's content to RouteUtil.routeJump with this adapter's context.
 */
package com.mb.xinhua.app.ui.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mb.xinhua.app.R
import com.mb.xinhua.app.data.response.AdSlotsVo
import com.mb.xinhua.app.data.response.ToolContentBean
import com.mb.xinhua.app.utils.RouteUtil
import com.wc.bot.lib_base.ext.divider
import com.wc.bot.lib_base.util.decoration.DividerOrientation

class ToolNewAdapter : BaseQuickAdapter<ToolContentBean, BaseViewHolder>(R.layout.item_tool_new) {

    override fun convert(holder: BaseViewHolder, item: ToolContentBean) {
        holder.setText(R.id.textViewName, item.name)
        val recyclerView: RecyclerView = holder.getView(R.id.recycler)
        // A fresh inner adapter is made on every bind, so each grid holds only the current
        // section's slots.
        val itemAdapter = ToolItemAdapter()
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 3)
        recyclerView.divider {
            // Adds a 12-unit gap with GRID orientation, so spacing applies both between columns
            // and between rows.
            setDivider(12, true)
            setOrientation(DividerOrientation.GRID)
        }

        recyclerView.adapter = itemAdapter
        itemAdapter.setNewInstance(item.adSlotsVos as MutableList<AdSlotsVo>)
        // The position indexes the inner adapter's data, so it resolves to the slot inside this
        // section, not to the section row.
        itemAdapter.setOnItemClickListener { _, _, position ->
            RouteUtil.routeJump(itemAdapter.data[position].content,context)
        }
    }

}
