/*
 * Mutable data class for one product entry. It holds display text, an icon, type, sequence and two
 * separate status codes.
 */
package com.mb.xinhua.app.data.response

data class ProductListAllBean(
    var id: String,
    var name: String,
    var createTime: String,
    var updateTime: String,
    var description: String,
    var functionInfo: String,
    var icon: String,
    var remark: String,
    var type: Int,
    var sequence: Int,
    var status: Int,   // 产品状态
    var publishStatus: Int    // 产品上架状态
)
