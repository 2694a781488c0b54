/*
 * Describes one quota category with its quota, team total, unit, billing period, weight and nested
 * detail entries.
 */
package com.mb.xinhua.app.data.response

/**
 * The detail list is declared non-null.
 */
data class QuotaCategoryVoList(
    var type: Int, /**
     * 1 标准版 2高级企业版
     */
    var name: String,
    var quota: Int,

    var quotaTeam: Int, // 团队总配额
    var quotaUnit: String, // 配额单位
    var chargeType: Int, // 收费标准（1月，2季，3半年，4年）

    var sequence: Int, //权重
    var quotaTypeDetailVoList: List<QuotaTypeDetailVoList>
)
