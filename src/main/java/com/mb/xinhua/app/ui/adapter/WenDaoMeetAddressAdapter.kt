/*
 * Lists speech records as numbered cards. Highlight tags in the content become coloured text, the
 * seconds timestamp becomes a day string, and the more link is hidden.
 */
package com.mb.xinhua.app.ui.adapter

import android.text.Html
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mb.xinhua.app.R
import com.mb.xinhua.app.data.response.wd.Speechlist

class WenDaoMeetAddressAdapter : BaseQuickAdapter<Speechlist, BaseViewHolder>(R.layout.item_wendao_type) {
    override fun convert(holder: BaseViewHolder, item: Speechlist) {
        // Titles are numbered from 1, so the row at layoutPosition 0 reads 1、 followed by the
        // title.
        holder.setText(R.id.textTitle, "${holder.layoutPosition + 1}、${item.doctitle}")
            .setText(R.id.textContent, Html.fromHtml(replaceEmTagsWithFontTags(item.content), Html.FROM_HTML_MODE_COMPACT))
            .setText(R.id.textTime, timeConvert(item.speechTime))
            .setText(R.id.textLocation, item.location)
            .setText(R.id.textName, item.source)

        // The more link is hidden on every row, so these cards offer no further navigation.
        holder.setGone(R.id.textMore, true)
    }

    private fun timeConvert(pubdate: String): String {
       // speechTime is in seconds, and appending three zeros multiplies it by 1000: 1700000000
       // becomes 1700000000000 ms. A value that is not numeric makes toLong throw
       // NumberFormatException.
       return TimeUtils.millis2String((pubdate + "000").toLong(), "yyyy-MM-dd")
    }

    /**
     * Any opening em tag, with or without attributes, becomes a font tag in the given colour, and
     * each closing em becomes a closing font tag. Html.fromHtml can then render the highlight as
     * coloured text.
     */
    fun replaceEmTagsWithFontTags(text: String, color: String = "#B6594B"): String {
        // 首先替换 <em> 中的属性
        return text.replace("<em[^>]*>".toRegex(), "<font color=\"$color\">")
            // 然后将 </em> 替换为 </font>
            .replace("</em>", "</font>")
    }
}
