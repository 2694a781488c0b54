/*
 * Holds one task's response fields: progress as currentValue text against a Long targetValue, Int
 * claim and completion flags, and a Reward list.
 */
package com.mb.xinhua.app.data.response

data class TaskInfoBean(
    val content: String,
    val currentValue: String,
    val difficultyLevel: Int,
    val id: String,
    val progressId: String,
    val interactiveType: Int? = 0,
    val isClaimed: Int,
    val isCompleted: Int,
    val name: String,
    val appIconUrl: String,
    val rewardList: List<Reward>,
    val sort: Int,
    val targetValue: Long,
    val title: String,
    val unit: String
)
