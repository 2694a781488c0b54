/*
 * Binds team member rows with a display name, an avatar that falls back to a default head image, a
 * role or pending label, and a more-actions icon. The icon's visibility depends on both the
 * viewer's role and the member's role. The viewer is UserInfoCache.user, read with non-null
 * assertions, so binding throws if no user is cached.
 */
package com.mb.xinhua.app.ui.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mb.xinhua.app.R
import com.mb.xinhua.app.cache.UserInfoCache
import com.mb.xinhua.app.data.response.FindCompanyMemberListBean
import com.ruffian.library.widget.RTextView
import android.widget.ImageView
import com.wc.bot.lib_base.ext.gone
import com.wc.bot.lib_base.ext.load
import com.wc.bot.lib_base.ext.visible

class FindCompanyMemberAdapter : BaseQuickAdapter<FindCompanyMemberListBean, BaseViewHolder>(R.layout.item_team_management) {
    override fun convert(holder: BaseViewHolder, item: FindCompanyMemberListBean) {
        val tvLabel = holder.getView<RTextView>(R.id.tvLabel)
        val ivMore = holder.getView<ImageView>(R.id.ivMore)
        val ivHead = holder.getView<ImageView>(R.id.ivHead)

        val isSelf = UserInfoCache.user!!.id == item.id

        if (isSelf) {
            // An empty nickName falls back to phone. The viewer's own row also gets the (me)
            // suffix.
            val nickName: String = if (item.nickName.isNotEmpty()) item.nickName else item.phone
            holder.setText(R.id.tvUserName, "$nickName (我)")
        } else {
            holder.setText(R.id.tvUserName, if (item.nickName.isNotEmpty()) item.nickName else item.phone)
        }

        ivHead.load(item.portrait, R.mipmap.ic_team_user_head, R.mipmap.ic_team_user_head)


        // A viewer with role 3 never sees the icon. A role 2 viewer sees it only for members
        // outside roles 1 and 2. Any other viewer role sees it on every row except their own.
        if (UserInfoCache.user!!.id != item.id) {
            if (UserInfoCache.user!!.roleCode == "3") {
                ivMore.gone()
            } else if (UserInfoCache.user!!.roleCode == "2" && item.roleCode == "1") {
                ivMore.gone()
            } else if (UserInfoCache.user!!.roleCode == "2" && item.roleCode == "2") {
                ivMore.gone()
            } else {
                ivMore.visible()
            }
        } else {
            ivMore.gone()
        }


        // accountCode 2 marks a pending member and overrides the role label. Otherwise roles 1 and
        // 2 get coloured labels, role 3 hides the label, and any other value changes nothing.
        if (item.accountCode == "2") {
            tvLabel.visible()
            tvLabel.helper.backgroundColorNormal = Color.parseColor("#9DA3B1")
            tvLabel.text = "待加入"
        } else {
            when (item.roleCode) {
                "1" -> {
                    tvLabel.visible()
                    tvLabel.helper.backgroundColorNormal = Color.parseColor("#FDB223")
                    tvLabel.text = "创建者"
                }

                "2" -> {
                    tvLabel.visible()
                    tvLabel.helper.backgroundColorNormal = Color.parseColor("#75C14B")
                    tvLabel.text = "管理员"
                }

                "3" -> {
                    tvLabel.gone()
                }
            }

        }


    }
}
