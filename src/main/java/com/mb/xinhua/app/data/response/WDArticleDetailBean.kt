package com.mb.xinhua.app.data.response

import java.io.Serializable

/**
 * title and uid have no defaults, so every construction must pass them; all other fields fall back
 * to defaults.
 */
data class WDArticleDetailBean(
    val category: Int = 0,//内容类别(编号)
    var isFavorites: Int = 0,
    var dataType: Int = 1,
    val categoryname: String = "",//内容类别(编号对应说明)
    var content: String = "",//正文
    val creator: String = "",//创建者
    val pubdate: String = "",//发布日期
    val pubtime: String = "",//发布时间
    val source: String = "",//来源
    val sourceurl: String = "",//源文链接
    var isRelated: Boolean = false,//相关文章 true 有 false 无
    var title: String,//标题
    var question: String = "",//问题选项
    val businessId: String = "",//内容业务id
    var uid: String
) : Serializable
