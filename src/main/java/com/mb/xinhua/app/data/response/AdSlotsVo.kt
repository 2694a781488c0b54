/*
 * Immutable ad slot record where start and end times stay strings, while interactive type, sort
 * value and status are Ints.
 */
package com.mb.xinhua.app.data.response

data class AdSlotsVo(
    val adSlotCode: String,
    val adSlotName: String,
    val content: String,
    val deviceTypeId: String,
    val endTime: String,
    val id: String,
    val imageUrl: String,
    val interactionRuleId: String,
    val interactiveType: Int,
    val sortValue: Int,
    val startTime: String,
    val status: Int
)
