/*
 * Holds one row of a multi-type list: itemType selects the layout, while text, an answer bean or
 * attachments fill it as needed.
 */
package com.mb.xinhua.app.data.response.wd

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.mb.xinhua.app.data.response.WisdowAnswerBean
import com.mb.xinhua.app.data.response.claw.XinHuaClawAttachment

data class WisdomMultiEntity(

    override var itemType: Int,
    var content:String? = null,
    var bean: WisdowAnswerBean? = null,
    var attachments: List<XinHuaClawAttachment> = emptyList()

): MultiItemEntity
