/*
 * Binds purchasable option cards with name, per-person price and description, and styles each card
 * by purchase and selection state. setType and setInclude set the adapter's mode before binding,
 * and together they decide whether a purchased card shows a tip line.
 */
package com.mb.xinhua.app.ui.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mb.xinhua.app.R
import com.mb.xinhua.app.data.response.EchoBean
import com.ruffian.library.widget.RConstraintLayout
import com.wc.bot.lib_base.ext.formatDecimalPrecise

class ExcellentAdapter : BaseQuickAdapter<EchoBean, BaseViewHolder>(R.layout.item_excellent) {


    /**
     * Mode read in convert: only 2 and 4 can show the tip, and they differ only in its wording.
     */
    var mType = 1

    fun setType(type: Int) {
        this.mType = type
    }

    var isIncludeItem = false
    fun setInclude(boolean: Boolean) {
        this.isIncludeItem = boolean
    }

    override fun convert(holder: BaseViewHolder, item: EchoBean) {

        holder.setText(R.id.textName, item.name)
            .setText(R.id.textPrice, "¥${item.price.formatDecimalPrecise()}/人")
            .setText(R.id.textDescribed, item.remark)

        val main = holder.getView<RConstraintLayout>(R.id.main)


        // Purchased items hide the select icon and get a warm background with no border. Selection
        // styling applies only to items not yet purchased.
        holder.setGone(R.id.imageSelect, item.isBuy == 1)


        if (item.isBuy == 1) {
            main.helper.backgroundColorNormal = Color.parseColor("#FFFBF3")
            main.helper.borderColorNormal = Color.TRANSPARENT
        } else {
            if (item.isSelect) {
                main.helper.backgroundColorNormal = Color.parseColor("#FFFBF3")
                main.helper.borderColorNormal = Color.parseColor("#FF6F31")
                holder.setImageResource(R.id.imageSelect, R.mipmap.ic_jg_select)
            } else {
                main.helper.backgroundColorNormal = Color.parseColor("#F9F9F9")
                main.helper.borderColorNormal = Color.TRANSPARENT
                holder.setImageResource(R.id.imageSelect, R.mipmap.ic_jg_unselect)
            }
        }
        if (mType == 2 || mType == 4) {
            if (item.isBuy == 1) {
                // With isIncludeItem set, purchased cards skip the tip even in modes 2 and 4. Mode
                // 2 also says that no extra purchase is needed.
                if (isIncludeItem) {
                    holder.setGone(R.id.textTips, true)
                } else {
                    holder.setText(R.id.textTips, if (mType == 2) "权益生效中，无需加购" else "权益生效中").setGone(R.id.textTips, false)
                }
            } else {
                holder.setGone(R.id.textTips, true)
            }
        } else {
            holder.setGone(R.id.textTips, true)
        }


    }


}
