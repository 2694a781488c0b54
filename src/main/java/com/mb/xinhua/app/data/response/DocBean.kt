/*
 * Holds one document entry from a list response, used as a multi-type adapter item whose view type
 * is contentType, and turns wordNum into a rounded-down Chinese word-count label.
 */
package com.mb.xinhua.app.data.response

import com.chad.library.adapter.base.entity.MultiItemEntity

data class DocBean(
        val contentType: Int,
        val createTime: String,
        val createType: Int,
        val createUserId: String,
        val createUserName: String,
        val parentName: String,
        val content: String,
        val current: String,
        val docType: Int,
        val type: Int,
        val haveAudit: Int,
        val id: String,
        val parentId: String,
        val isDeleted: Int,
        val isRecycle: Int,
        var name: String,
        val quotaStatus: Int,
        var shareId: String,
        val size: String,
        val status: Int,
        val total: String,
        val totalPage: String,
        val updateTime: String,
        val updateTimeYmd: String,
        val recycleTime: String,
        val userId: String,
        val wordNum: Int,
        var selected: Boolean
): MultiItemEntity {
    override val itemType: Int
        get() = contentType

    /**
     * 字数的中文约数描述
     */
    fun wordNumText(): String {
        // Picks the form by size; from 10000 up only tens of thousands and thousands are kept,
        // e.g. 25300 gives 约2万5千字.
        val result = when {
            wordNum < 1000 -> wordNum.toString() + "字"
            wordNum < 10000 -> {
                // Splits into thousands and hundreds and drops the rest: 3450 gives qian 3 and bai
                // 4, so 约3千4百字.
                val qian = wordNum / 1000
                val bai = wordNum % 1000 / 100
                val builder = StringBuilder()
                if (qian > 0) {
                    builder.append("约" + qian + "千")
                }
                // A zero hundreds digit is left out, so 3050 gives 约3千字.
                if (bai > 0) {
                    builder.append(bai.toString() + "百")
                }
                builder.append("字").toString()
            }
            else -> {
                "约" + wordNum / 10000 + "万" + wordNum % 10000 / 1000 + "千字"
            }
        }
        return result
    }
}
