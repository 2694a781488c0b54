/*
 * Binds each collected material into an item_material_collect row. The title is turned into plain
 * text by removing all whitespace and then anything shaped like an HTML tag, the creation time is
 * shown as is, and the collect icon follows the favorite flag. The collect and copy icons get a
 * larger touch area on every bind.
 */
package com.mb.xinhua.app.ui.adapter

import android.widget.ImageView
import com.blankj.utilcode.util.ClickUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mb.xinhua.app.R
import com.mb.xinhua.app.data.response.MaterialBean
import java.util.regex.Pattern

class CollectMaterialAdapter(var isCollect: Boolean = true) :
    BaseQuickAdapter<MaterialBean, BaseViewHolder>(R.layout.item_material_collect) {

    override fun convert(holder: BaseViewHolder, item: MaterialBean) {
        //去掉空白字符及HTML标签
        var editorHtml = item.title.replace("[\\n\\s]+".toRegex(), "")
        // Whitespace is removed before tags, so a tag split across lines such as "<p\n>" still
        // matches; "a <b>x</b> c" ends as "axc", because spaces between words are also lost.
        val regEx_script = "<[^>]*>"
        val p_script = Pattern.compile(regEx_script, Pattern.CASE_INSENSITIVE) //定义HTML标签的正则表达式
        val m_script = p_script.matcher(editorHtml)
        editorHtml = m_script.replaceAll("") //过滤HTML标签
        holder.setText(R.id.textContent, editorHtml).setText(
            R.id.textTime,
            item.createTime
        )
        val tvCollect = holder.getView<ImageView>(R.id.tvCollect)
        val tvCopy = holder.getView<ImageView>(R.id.tvCopy)
        ClickUtils.expandClickArea(tvCollect, 100)
        ClickUtils.expandClickArea(tvCopy, 100)
        // Only isFavorites == 1 shows the orange collected icon; any other value shows the plain
        // material icon.
        if (item.isFavorites == 1) {
            tvCollect.setImageResource(R.mipmap.ic_collect_add_orange)
        } else {
            tvCollect.setImageResource(R.mipmap.ic_material_collect)
        }
    }
}
