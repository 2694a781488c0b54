/*
 * Holds an invite task with its invite link, rewards and invited users.
 */
package com.mb.xinhua.app.data.response

import java.util.ArrayList

data class InviteTaskBean(
    val id: Int,
    val inviteUrl: String,
    val name: String,
    val rewardList: ArrayList<Reward>,
    val userList: ArrayList<InviteTaskUserBean>,
    val title: String
)
