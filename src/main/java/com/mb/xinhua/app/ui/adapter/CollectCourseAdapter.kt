/*
 * Lists favourite courses as one text view per row, showing the name and the item's selected flag.
 */
package com.mb.xinhua.app.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mb.xinhua.app.R
import com.mb.xinhua.app.data.response.FavoritesCourseBean
import com.ruffian.library.widget.RTextView

class CollectCourseAdapter :
    BaseQuickAdapter<FavoritesCourseBean, BaseViewHolder>(R.layout.item_collect_course) {

    override fun convert(holder: BaseViewHolder, item: FavoritesCourseBean) {

        holder.setText(R.id.text, item.name)
        // The flag is written on every bind, so a recycled view takes this item's state and not a
        // previous row's.
        holder.getView<RTextView>(R.id.text).isSelected = item.isSelected
    }
}
