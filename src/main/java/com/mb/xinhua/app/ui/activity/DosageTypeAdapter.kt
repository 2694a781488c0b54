/*
 * Binds each DosageBean group as a name plus a nested two-column grid of its entries, built with
 * MemberDosageAdapter. A tap in the grid keeps at most one entry selected within that group and
 * then calls onItemClick. A new inner adapter is made on every bind, so selection is held on the
 * entries in item.list.
 */
package com.mb.xinhua.app.ui.activity

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mb.xinhua.app.R
import com.mb.xinhua.app.data.response.DosageBean
import com.mb.xinhua.app.ui.adapter.MemberDosageAdapter
import com.wc.bot.lib_base.ext.divider
import com.wc.bot.lib_base.util.decoration.DividerOrientation

class DosageTypeAdapter : BaseQuickAdapter<DosageBean, BaseViewHolder>(R.layout.item_dosage_type) {

    /**
     * Called after every tap on an inner entry in any group. It is a no-op until the owner assigns
     * it.
     */
    var onItemClick: () -> Unit = {}

    override fun convert(holder: BaseViewHolder, item: DosageBean) {
        holder.setText(R.id.textName, item.name)

        val recycler = holder.getView<RecyclerView>(R.id.recycler)
        val adapter = MemberDosageAdapter()
        recycler.apply {
            layoutManager = GridLayoutManager(context, 2)
            divider {
                setDivider(12, true)
                orientation = DividerOrientation.GRID
            }
            this.adapter = adapter
        }

        adapter.setList(item.list)

        // Tapping the selected entry clears it, leaving none selected. Tapping another entry, for
        // example B while A is selected, clears the whole group, then selects B. Only B changes on
        // the first path, while both A and B change on the second, which is why it refreshes the
        // full set. Other groups keep their selections.
        adapter.setOnItemClickListener { _, _, position ->
            if (adapter.data[position].selected) {
                adapter.data[position].selected = !adapter.data[position].selected
                adapter.notifyItemChanged(position)
            } else {
                adapter.data.forEach {
                    it.selected = false
                }
                adapter.data[position].selected = true
                adapter.notifyDataSetChanged()
            }
            onItemClick.invoke()
        }
    }

}
