/*
 * Describes one list row whose itemType selects its view; the other fields are optional and
 * mutable.
 */
package com.mb.xinhua.app.data.response.wd

import com.chad.library.adapter.base.entity.MultiItemEntity

data class DelegateMultiEntity(
    override val itemType: Int,
    var content: String? = null,
    var hasTime: Boolean = true,
    var speed: List<Speechlist>? = null,
    var question: List<RelatedQuestion>? = null
) : MultiItemEntity
