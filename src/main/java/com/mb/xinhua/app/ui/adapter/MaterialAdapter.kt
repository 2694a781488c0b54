/*
 * Binds MaterialBean rows of item_material. The content is flattened and stripped of markup, then
 * highlighted against the adapter-wide keyword. Two tag labels and a collect icon follow the
 * item's fields. The keyword is set through setKey and read on every bind.
 */
package com.mb.xinhua.app.ui.adapter

import android.widget.ImageView
import com.blankj.utilcode.util.ClickUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mb.xinhua.app.R
import com.mb.xinhua.app.data.response.MaterialBean
import com.mb.xinhua.app.utils.CommonUtil
import com.ruffian.library.widget.RTextView
import com.wc.bot.lib_base.ext.gone
import com.wc.bot.lib_base.ext.inVisible
import com.wc.bot.lib_base.ext.visible

class MaterialAdapter : BaseQuickAdapter<MaterialBean, BaseViewHolder>(R.layout.item_material) {
    var keyword = ""

    override fun convert(holder: BaseViewHolder, item: MaterialBean) {
        var desc = item.content
        // Whitespace is removed first, including spaces between words: "<p>Hello world</p>"
        // followed by a newline becomes "<p>Helloworld</p>", and the next line strips that to
        // "Helloworld".
        desc = desc.replace("[\\n\\s]+".toRegex(), "")
        desc = desc.replace("<[^>]*>".toRegex(), "")
        holder.setText(
            R.id.textContent,
            CommonUtil.stringToHighLight(
                desc,
                keyword
            )
        )
        val textType = holder.getView<RTextView>(R.id.textType)
        val textTypeTwo = holder.getView<RTextView>(R.id.textTypeTwo)
        val tvCollect = holder.getView<ImageView>(R.id.tvCollect)
        ClickUtils.expandClickArea(tvCollect, 100)
        if (item.lastTagName.isNullOrEmpty()) {
            textTypeTwo.gone()
        } else {
            textTypeTwo.text = item.lastTagName
            textTypeTwo.visible()
        }
        if (item.firstTagName.isNullOrEmpty()) {
            textType.inVisible()
        } else {
            textType.text = item.firstTagName
            textType.visible()
        }
        // Only the value 1 shows the orange icon. Both branches set the image, so a recycled row
        // is always reset.
        if (item.isFavorites==1) {
            tvCollect.setImageResource(R.mipmap.ic_collect_add_orange)
        } else {
            tvCollect.setImageResource(R.mipmap.ic_material_collect)
        }
    }

    /**
     * Only stores the keyword. Rows already bound keep their old highlighting until they are
     * rebound.
     */
    fun setKey(key: String) {
        keyword = key
    }
}
