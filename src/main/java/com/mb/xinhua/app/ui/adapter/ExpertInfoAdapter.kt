/*
 * Binds expert cards with an icon, a name and a favourite heart whose image follows isFavorites.
 */
package com.mb.xinhua.app.ui.adapter

import android.widget.ImageView
import com.blankj.utilcode.util.ClickUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mb.xinhua.app.R
import com.mb.xinhua.app.data.response.ExpertInfoBean
import com.wc.bot.lib_base.ext.load

class ExpertInfoAdapter : BaseQuickAdapter<ExpertInfoBean, BaseViewHolder>(R.layout.item_expert_introduce) {


    override fun convert(holder: BaseViewHolder, item: ExpertInfoBean) {

        val ivLove = holder.getView<ImageView>(R.id.ivLove)
        val ivImage = holder.getView<ImageView>(R.id.ivImage)

        // Enlarges the heart's touch area by 20 around its bounds so the small icon is easier to
        // tap. This call repeats on every bind.
        ClickUtils.expandClickArea(ivLove, 20)

        ivImage.load(item.icon)
        holder.setText(R.id.tvTitle, item.name)

        // Only 1 counts as favourited. Any other value shows the unfavourited image.
        if (item.isFavorites == 1) {
            // 已收藏
            ivLove.setImageResource(R.mipmap.ic_collect_add)
        } else {//未收藏
            ivLove.setImageResource(R.mipmap.ic_collect_delete)
        }
    }
}
