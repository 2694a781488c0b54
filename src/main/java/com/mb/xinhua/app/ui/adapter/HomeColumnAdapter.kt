/*
 * Binds each course column row: the name followed by " >" in the item's own font color, the blurb
 * below it, and the image loaded from imgUrl.
 */
package com.mb.xinhua.app.ui.adapter

import android.graphics.Color
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mb.xinhua.app.R
import com.mb.xinhua.app.data.response.HomeCourseInfoBean
import com.wc.bot.lib_base.ext.load

class HomeColumnAdapter : BaseQuickAdapter<HomeCourseInfoBean, BaseViewHolder>(R.layout.item_home_column) {

    override fun convert(holder: BaseViewHolder, item: HomeCourseInfoBean) {
        // Color.parseColor throws IllegalArgumentException unless fontColor is a color string such
        // as "#RRGGBB", so the value must arrive in that form.
        holder.setText(R.id.textTitle, "${item.name} >").setTextColor(R.id.textTitle,Color.parseColor(item.fontColor))
            .setText(R.id.textContent, item.blurb)
        holder.getView<ImageView>(R.id.view).load(item.imgUrl)
    }
}
