/*
 * Shows speech records in the same card layout as the numbered list. Each card is titled with its
 * name and a colon, and its more link opens a related question screen. Content highlights and
 * timestamps are converted the same way as in the numbered list.
 */
package com.mb.xinhua.app.ui.adapter

import android.text.Html
import android.widget.TextView
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mb.xinhua.app.R
import com.mb.xinhua.app.data.response.wd.Speechlist
import com.mb.xinhua.app.utils.RouteUtil

class WenDaoTypeAdapter : BaseQuickAdapter<Speechlist, BaseViewHolder>(R.layout.item_wendao_type) {
    override fun convert(holder: BaseViewHolder, item: Speechlist) {
        holder.setText(R.id.textTitle, item.name + ":")
            .setText(R.id.textContent, Html.fromHtml(replaceEmTagsWithFontTags(item.content), Html.FROM_HTML_MODE_COMPACT))
            .setText(R.id.textTime, timeConvert(item.speechTime))
            .setText(R.id.textLocation, item.location)
            .setText(R.id.textName, item.source)

        // The click passes the item's qs and action, with null replaced by an empty string.
        // context comes from the base adapter.
        holder.getView<TextView>(R.id.textMore).setOnClickListener {
            RouteUtil.jumpToEventWendaoQs(context,item.qs ?:"",item.action ?:"")
        }
    }

    private fun timeConvert(pubdate: String): String {
       // Appending 000 turns seconds into milliseconds. A value that is not all digits makes
       // toLong throw NumberFormatException.
       return TimeUtils.millis2String((pubdate + "000").toLong(), "yyyy-MM-dd")
    }

    /**
     * Both em tag forms are rewritten before Html.fromHtml runs, so highlighted words appear in
     * the given colour, which defaults to the value in the signature.
     */
    fun replaceEmTagsWithFontTags(text: String, color: String = "#B6594B"): String {
        // 首先替换 <em> 中的属性
        return text.replace("<em[^>]*>".toRegex(), "<font color=\"$color\">")
            // 然后将 </em> 替换为 </font>
            .replace("</em>", "</font>")
    }
}
