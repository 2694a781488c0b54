/*
 * Binds each HomeRecommendListBean as a text-only row with title, source and publish time; unlike
 * HomeStudyAdapter, which takes the same bean type, it shows no rank number.
 */
package com.mb.xinhua.app.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mb.xinhua.app.R
import com.mb.xinhua.app.data.response.HomeRecommendListBean
import com.mb.xinhua.app.utils.CommonUtil

class HomeWenDaoAdapter : BaseQuickAdapter<HomeRecommendListBean, BaseViewHolder>(R.layout.item_home_wendao) {

    override fun convert(holder: BaseViewHolder, item: HomeRecommendListBean) {
        holder.setText(R.id.textTitle, item.title)
            .setText(R.id.textSource, item.source)
            .setText(R.id.textTime, CommonUtil.getSubStringTime(item.publishTime))
    }

}
