/*
 * Renders quota packages of item_member_quota_ectype, filling the tool, learn and library counts
 * from each package's categories. A category shows the unlimited text when any of its details has
 * chargeType 0, and otherwise its digit-grouped quota number. Selection toggles vSelect and
 * llUnSelect. The corner image is shown only for a selected row while isPersonage is true.
 */
package com.mb.xinhua.app.ui.adapter

import android.graphics.Color
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mb.xinhua.app.R
import com.mb.xinhua.app.data.response.ProductQuotaCompareV2Bean
import com.ruffian.library.widget.RView
import com.wc.bot.lib_base.ext.gone
import com.wc.bot.lib_base.ext.visible

class MemberQuotaAdapter :
    BaseQuickAdapter<ProductQuotaCompareV2Bean, BaseViewHolder>(R.layout.item_member_quota_ectype) {
    var isPersonage = true
    override fun convert(holder: BaseViewHolder, item: ProductQuotaCompareV2Bean) {
        val vSelect = holder.getView<RView>(R.id.vSelect)
        val llUnSelect = holder.getView<LinearLayout>(R.id.llUnSelect)
        val tvTool = holder.getView<TextView>(R.id.tvTool)
        val tvLearn = holder.getView<TextView>(R.id.tvLearn)
        val tvLibrary = holder.getView<TextView>(R.id.tvLibrary)
        var ivSelect = holder.getView<ImageView>(R.id.ivSelect)
        // Hidden first so that only the selected branch below can reveal it.
        ivSelect.gone()
        holder.setText(R.id.tvName, item.quotaPackageName)
        item.quotaCategoryVoList.forEach { quotaCategory ->
            var allUnlimit = false
            // allUnlimit becomes true as soon as any detail of the category has chargeType 0, not
            // only when all of them do.
            quotaCategory.quotaTypeDetailVoList.forEach { detailVo ->
                if (detailVo.chargeType == 0) {
                    allUnlimit = true
                }
            }
            // Category types 1, 2 and 3 fill the tool, learn and library texts. Any other type is
            // ignored.
            when (quotaCategory.type) {
                1 -> {
                    tvTool.text = if (allUnlimit) {
                        "不限次"
                    } else {
                        formatQuota(quotaCategory.quota)
                    }
                    // The accent color needs both the category's own chargeType of 1 and an
                    // unlimited detail. Every other combination uses the default text color.
                    if (quotaCategory.chargeType == 1 && allUnlimit) {
                        tvTool.setTextColor(Color.parseColor("#ED682E"))
                    } else {
                        tvTool.setTextColor(Color.parseColor("#3D3D3D"))
                    }
                }

                2 -> {
                    tvLearn.text = if (allUnlimit) {
                        "不限次"
                    } else {
                        formatQuota(quotaCategory.quota)
                    }
                    if (quotaCategory.chargeType == 1 && allUnlimit) {
                        tvLearn.setTextColor(Color.parseColor("#ED682E"))
                    } else {
                        tvLearn.setTextColor(Color.parseColor("#3D3D3D"))
                    }
                }

                3 -> {
                    tvLibrary.text = if (allUnlimit) {
                        "不限次"
                    } else {
                        formatQuota(quotaCategory.quota)
                    }
                    if (quotaCategory.chargeType == 1 && allUnlimit) {
                        tvLibrary.setTextColor(Color.parseColor("#ED682E"))
                    } else {
                        tvLibrary.setTextColor(Color.parseColor("#3D3D3D"))
                    }
                }
            }
        }
        // Only the exact package name "月卡mini" selects the experience corner image. Every other
        // name gets the more-function image.
        if (item.quotaPackageName == "月卡mini") {
            ivSelect.setImageResource(R.mipmap.ic_member_experience_corner)
        } else {
            ivSelect.setImageResource(R.mipmap.ic_member_more_function)
        }
        if (item.selected) {
            vSelect.visible()
            llUnSelect.gone()
            if (isPersonage) {
                ivSelect.visible()
            }
        } else {
            vSelect.gone()
            llUnSelect.visible()
            ivSelect.gone()
        }
    }

    /**
     * Groups digits by threes from the right by reversing, chunking and reversing back: 1234567
     * becomes "7654321", then "765,432,1", then "1,234,567".
     */
    private fun formatQuota(quota: Int): String {
        return quota.toString()
            .reversed()
            .chunked(3)
            .joinToString(",")
            .reversed()
    }
}
