/*
 * Fills each banner page by loading the Detail's imgUrl into the banner_image view of item_banner.
 */
package com.mb.xinhua.app.ui.adapter

import android.widget.ImageView

import com.mb.xinhua.app.R
import com.mb.xinhua.app.data.response.Detail
import com.wc.bot.lib_base.ext.load
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class ThematicBannerAdapter : BaseBannerAdapter<Detail>() {

    override fun getLayoutId(viewType: Int): Int = R.layout.item_banner

    override fun bindData(
        holder: BaseViewHolder<Detail>,
        data: Detail?,
        position: Int,
        pageSize: Int
    ) {
        // Both non-null assertions throw if the view id is absent or the page data is null.
        val imageView = holder.findViewById<ImageView>(R.id.banner_image)!!
        imageView.load(data!!.imgUrl)

    }
}
