/*
 * Binds each ReceiveAllBean to a row of a scrolling message list. It loads the portrait into the
 * head image, passing the same mipmap as both extra load arguments, and fills one text line from
 * the shortened name and the quota.
 */
package com.mb.xinhua.app.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mb.xinhua.app.R
import com.mb.xinhua.app.data.response.ReceiveAllBean
import com.mb.xinhua.app.utils.CommonUtil
import com.wc.bot.lib_base.ext.load

class AllReceiveAdapter : BaseQuickAdapter<ReceiveAllBean, BaseViewHolder>(R.layout.item_scroll_messsage) {

    override fun convert(holder: BaseViewHolder, item: ReceiveAllBean) {

        val head = holder.getView<ImageView>(R.id.imageHead)
        head.load(
            item.portrait,
            R.mipmap.ic_mine_head_login,
            R.mipmap.ic_mine_head_login
        )
        // The name goes through CommonUtil.getSubStringName before it is joined with the quota
        // figure into a single sentence.
        holder.setText(R.id.textContent, "${CommonUtil.getSubStringName(item.name)} 邀请好有获得${item.quota}字配额")
    }
}
