/*
 * Binds one join-request row with the applicant's phone and join time, plus a heading built from
 * the team name stored under the "teamName" preference key.
 */
package com.mb.xinhua.app.ui.adapter

import com.blankj.utilcode.util.SPUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mb.xinhua.app.R
import com.mb.xinhua.app.data.response.FindCompanyMemberListBean

class TeamApplyAdapter : BaseQuickAdapter<FindCompanyMemberListBean, BaseViewHolder>(R.layout.item_team_apply) {



    override fun convert(holder: BaseViewHolder, item: FindCompanyMemberListBean) {
        holder.setText(R.id.tvPhone, item.phone)
        holder.setText(R.id.tvTime, item.joinTime)
        // The team name is read from preferences on every bind, so every row shows the same,
        // current name.
        holder.setText(R.id.tvName, "申请加入  "+ SPUtils.getInstance().getString("teamName"))
    }

}
