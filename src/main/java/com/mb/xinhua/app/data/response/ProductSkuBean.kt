package com.mb.xinhua.app.data.response

/**
 * 会员商品
 */
data class ProductSkuBean(
    var id: String,
    var name: String,
    var createTime: String,
    var updateTime: String,
    var type: Int, //1 普通版 2 基础版 3 标准版 4 专业版 5 高级版 6 增值包
    var sequence: Int,
    var status: Int, //1 上架 0 下架
    var publishStatus: Int  //1 发布 0 未发布
)
