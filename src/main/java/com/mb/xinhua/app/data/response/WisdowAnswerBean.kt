/*
 * Carries one answer for keyWord, where is_end marks whether result is finished and reasoningEnd
 * does the same for reasoningContents.
 */
package com.mb.xinhua.app.data.response

import com.mb.xinhua.app.data.response.claw.XinHuaClawAttachment

/**
 * Most fields are var, so an existing answer can be updated in place.
 */
data class WisdowAnswerBean(
    var sentence_id: Int,
    var is_end: Boolean,
    val id: String,
    var keyWord: String,
    var result: String = "",
    var reasoningContents: String = "",  // 思考内容
    var reasoningEnd: Boolean = false,  // 类似 is_end，reasoningContents 内容是否已经结束
    var reasoningTime: Int = 0,  // 深度思考耗时
    var sessionId: String = "",
    val code: Int = 0,
    val message: String = "",
    var isFold: Boolean = false,

    /**
     * 附件数据列表
     */
    var attachments: List<XinHuaClawAttachment> = emptyList()
)
