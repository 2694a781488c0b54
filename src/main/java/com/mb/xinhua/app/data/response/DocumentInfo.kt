package com.mb.xinhua.app.data.response

/**
 * 文档详情信息
 */
data class DocumentInfo (
        val companyId: String,
        val createTime: String,
        val docType: Int,
        val id: String,
        val name: String,
        val top: String,
        val down: String,
        val type: Int,
        val updateTime: String,
        val userId: String
)
