/*
 * Lists SpeedSceneArticleBean items by title and publication date, with the date formatted from
 * the pubdate string.
 */
package com.mb.xinhua.app.ui.adapter

import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mb.xinhua.app.R
import com.mb.xinhua.app.data.response.SpeedSceneArticleBean

class SpeedSceneArticleAdapter : BaseQuickAdapter<SpeedSceneArticleBean, BaseViewHolder>(R.layout.item_speed_scene_article) {
    override fun convert(holder: BaseViewHolder, item: SpeedSceneArticleBean) {
        holder.setText(R.id.textTitle,item.title)
            .setText(R.id.textTime, timeConvert(item.pubdate))
    }

    /**
     * 将秒级时间戳字符串转为 yyyy-MM-dd 格式的日期
     */
    private fun timeConvert(pubdate: String): String {
        // Appending "000" multiplies the seconds by 1000 as text, so "1700000000" becomes
        // 1700000000000 ms; a non-numeric pubdate makes toLong throw NumberFormatException.
        return TimeUtils.millis2String(("${pubdate}000").toLong(),"yyyy-MM-dd")
    }
}
