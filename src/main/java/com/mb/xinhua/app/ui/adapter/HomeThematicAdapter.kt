/*
 * Shows each thematic group as a title over a horizontal strip of articles. Every bind builds a
 * fresh HomeThematicArticleAdapter for the nested RecyclerView, fills it with the group's details,
 * and wires a click that opens the article detail screen as a Study document.
 */
package com.mb.xinhua.app.ui.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mb.xinhua.app.R
import com.mb.xinhua.app.data.enums.DocType
import com.mb.xinhua.app.data.response.ContentBean
import com.mb.xinhua.app.data.response.HomeThematicBean
import com.mb.xinhua.app.data.response.ThematicArticleBean
import com.mb.xinhua.app.ui.activity.InformationDetailActivity
import com.wc.bot.lib_base.ext.divider
import com.wc.bot.lib_base.util.decoration.DividerOrientation

class HomeThematicAdapter : BaseQuickAdapter<HomeThematicBean, BaseViewHolder>(R.layout.item_home_thematic) {


    override fun convert(holder: BaseViewHolder, item: HomeThematicBean) {
        holder.setText(R.id.textTitleThematic, item.title)
        val mAdapter = HomeThematicArticleAdapter()
        val recyclerThematic = holder.getView<RecyclerView>(R.id.recyclerThematic)
        // Articles scroll sideways, inside groups that are themselves listed by this adapter.
        recyclerThematic.layoutManager = LinearLayoutManager(recyclerThematic.context, RecyclerView.HORIZONTAL, false)
        recyclerThematic.adapter = mAdapter
        recyclerThematic.divider {
            setDivider(12, true)
            orientation = DividerOrientation.HORIZONTAL
        }
        recyclerThematic.itemAnimator = null
        // The cast requires details to already be a MutableList of ThematicArticleBean at runtime.
        mAdapter.setNewInstance(item.details as MutableList<ThematicArticleBean>)
        // position indexes the inner adapter's data, so the ContentBean is built from the clicked
        // article, with its businessId used as both businessId and id, and context is this outer
        // adapter's.
        mAdapter.setOnItemClickListener { _, _, position ->
            InformationDetailActivity.startAction(
                context,
                DocType.Study.type,
                contentBean = ContentBean(null, businessId = mAdapter.data[position].businessId, id = mAdapter.data[position].businessId, title = mAdapter.data[position].title)
            )
        }
    }
}
