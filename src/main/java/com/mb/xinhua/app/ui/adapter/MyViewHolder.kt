/*
 * Holds the views of one Speechlist row, found once in the constructor. bindData fills them with
 * the location, document title, date and highlighted content. Before the content is parsed as
 * HTML, its em tags are turned into coloured font tags.
 */
package com.mb.xinhua.app.ui.adapter

import android.text.Html
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.TimeUtils
import com.mb.xinhua.app.R
import com.mb.xinhua.app.data.response.wd.Speechlist

class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val tvTitle: TextView = itemView.findViewById(R.id.textTitle)
    private val tvTime: TextView = itemView.findViewById(R.id.textTime)
    private val tvDescription: TextView = itemView.findViewById(R.id.textContent)
    private val tvAddress: TextView = itemView.findViewById(R.id.textAddress)

    fun bindData(data: Speechlist) {
        // The em tags must be rewritten before Html.fromHtml runs, so the highlighted words come
        // out in the colour.
        tvDescription.text =
            Html.fromHtml(replaceEmTagsWithFontTags(data.content), Html.FROM_HTML_MODE_COMPACT)
        tvAddress.text = data.location
        tvTitle.text = data.doctitle
        // speechTime is read as seconds and multiplied by 1000 into milliseconds before
        // formatting. Only the day is shown.
        tvTime.text = TimeUtils.millis2String(data.speechTime.toLong() * 1000, "yyyy-MM-dd")
    }

    /**
     * Opening em tags with any attributes become font tags, and closing tags become "</font>". For
     * example, "<em class=\"k\">tax</em>" becomes "<font color=\"#B6594B\">tax</font>".
     */
    fun replaceEmTagsWithFontTags(text: String, color: String = "#B6594B"): String {
        val atRegex = Regex("<em[^>]*>")
        val atReplacement = "<font color=\"$color\">"
        val replacedText = atRegex.replace(text, atReplacement)

        val slRegex = Regex("</em>")
        val slReplacement = "</font>"

        return slRegex.replace(replacedText, slReplacement)
    }
}
