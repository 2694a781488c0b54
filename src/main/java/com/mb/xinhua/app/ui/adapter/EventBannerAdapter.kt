/*
 * Feeds a banner pager: each page inflates item_banner and loads the bean's backgroundImage into
 * its image view.
 */
package com.mb.xinhua.app.ui.adapter

import android.widget.ImageView
import com.mb.xinhua.app.R
import com.mb.xinhua.app.data.response.EventBannerBean
import com.wc.bot.lib_base.ext.load
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class EventBannerAdapter : BaseBannerAdapter<EventBannerBean>() {

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_banner
    }

    override fun bindData(holder: BaseViewHolder<EventBannerBean>, data: EventBannerBean?, position: Int, pageSize: Int) {
        val imageView = holder.findViewById<ImageView>(R.id.banner_image)!!
        // Both non-null assertions throw if the layout lacks banner_image or a page is bound with
        // null data.
        imageView.load(data!!.backgroundImage)
    }
}
