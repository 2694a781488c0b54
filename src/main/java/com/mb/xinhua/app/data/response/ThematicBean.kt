package com.mb.xinhua.app.data.response

/**
 * coreItem is null when a response has none, though its type says otherwise; customItem holds
 * further CustomItem entries in a mutable ArrayList.
 */
data class ThematicBean(
    val id: String,
    val title: String,
    val bannerUrl: String,
    val coverUrl: String,
    val appBannerUrl: String,
    val coreItem: CustomItem,
    val customItem: ArrayList<CustomItem>
)
