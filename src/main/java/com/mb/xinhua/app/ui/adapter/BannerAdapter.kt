/*
 * Supplies banner pages. Each page inflates item_banner and loads the Content imageUrl into its
 * image view.
 */
package com.mb.xinhua.app.ui.adapter

import android.widget.ImageView
import com.mb.xinhua.app.R
import com.mb.xinhua.app.data.response.Content
import com.wc.bot.lib_base.ext.load
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class BannerAdapter : BaseBannerAdapter<Content>() {

    override fun bindData(
        holder: BaseViewHolder<Content>,
        data: Content?,
        position: Int,
        pageSize: Int
    ) {
        val bannerImg = holder.findViewById<ImageView>(R.id.banner_image)
        // data must be non-null, because !! throws a NullPointerException for a null page item.
        bannerImg.load(data!!.imageUrl)

    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_banner
    }


}
