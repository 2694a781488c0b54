/*
 * Binds each UserTeamBean to a role row with the company name, a check mark for the account
 * currently in use, and a colored role label. Type 1 is shown as a personal account. For any other
 * type, roleCode 1 to 4 picks the team role text and its colors. checkSelect reads the cached user
 * again on every bind.
 */
package com.mb.xinhua.app.ui.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mb.xinhua.app.R
import com.mb.xinhua.app.cache.UserInfoCache
import com.mb.xinhua.app.data.response.UserTeamBean
import com.ruffian.library.widget.RTextView

class SelectRoleAdapter : BaseQuickAdapter<UserTeamBean, BaseViewHolder>(R.layout.item_role_info) {
    override fun convert(holder: BaseViewHolder, item: UserTeamBean) {
        holder.setText(R.id.textName, item.companyName)
            .setVisible(R.id.imageSelect, checkSelect(item))
        holder.getView<RTextView>(R.id.textRole).apply {
            if (item.type == 1) {
                text = "个人"
                helper.setBackgroundColorNormal(Color.parseColor("#ffffff"))
                helper.setBorderColorNormal(Color.parseColor("#D3E3FF"))
                setTextColor(Color.parseColor("#2366FF"))
            } else {
                // A roleCode outside 1 to 4 sets nothing, so the label keeps the text and colors
                // of the item the recycled view showed before.
                when (item.roleCode) {
                    1 -> {
                        text = "团队|拥有者"
                        helper.setBackgroundColorNormal(Color.parseColor("#FEF9C3"))
                        helper.setBorderColorNormal(Color.parseColor("#FEF9C3"))
                        setTextColor(Color.parseColor("#BB8700"))
                    }
                    2 -> {
                        text = "团队|管理员"
                        helper.setBackgroundColorNormal(Color.parseColor("#CCFBF1"))
                        helper.setBorderColorNormal(Color.parseColor("#CCFBF1"))
                        setTextColor(Color.parseColor("#139088"))
                    }
                    3 -> {
                        text = "团队|成员"
                        helper.setBackgroundColorNormal(Color.parseColor("#DFEBFF"))
                        helper.setBorderColorNormal(Color.parseColor("#DFEBFF"))
                        setTextColor(Color.parseColor("#2366FF"))
                    }
                    4 -> {
                        text = "团队|超级管理员"
                        helper.setBackgroundColorNormal(Color.parseColor("#D8CCFB"))
                        helper.setBorderColorNormal(Color.parseColor("#D8CCFB"))
                        setTextColor(Color.parseColor("#3B1390"))
                    }
                }
            }
        }
    }

    fun checkSelect(item: UserTeamBean): Boolean {
        // When the cached user's sysLoginType is 1, only the personal entry (type 1) is marked;
        // otherwise the entry whose companyId matches the user's is marked.
        if (UserInfoCache.getUser()?.sysLoginType == 1) {
            return (item.type == 1)
        }
        // If no user is cached, the right side is null, so the check is true only for an item
        // whose companyId is itself null.
        return (item.companyId == UserInfoCache.getUser()?.companyId)
    }
}
