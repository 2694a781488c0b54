/*
 * Shows a ranked list of recommended titles, numbering each row from 1 and coloring the number by
 * its rank.
 */
package com.mb.xinhua.app.ui.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mb.xinhua.app.R
import com.mb.xinhua.app.data.response.HomeRecommendListBean

class HomeStudyAdapter : BaseQuickAdapter<HomeRecommendListBean, BaseViewHolder>(R.layout.item_home_study) {

    override fun convert(holder: BaseViewHolder, item: HomeRecommendListBean) {
        // layoutPosition is zero-based, so the first row shows "1" and gets the first color.
        holder.setText(R.id.textIndex, (holder.layoutPosition + 1).toString())
            .setTextColor(R.id.textIndex, Color.parseColor(getIndexColor(holder.layoutPosition)))
            .setText(R.id.textTitle, item.title)
    }

    /**
     * Rank colors for the first three rows; every row from the fourth on uses the last entry, e.g.
     * position 5 gets "#B7BAC1" through the else branch.
     */
    val colors = arrayOf("#EB6A37", "#EF923E", "#F6CB4C", "#B7BAC1")
    fun getIndexColor(position: Int): String {
        return if (position < colors.size) {
            colors[position]
        } else {
            colors.last()
        }
    }
}
