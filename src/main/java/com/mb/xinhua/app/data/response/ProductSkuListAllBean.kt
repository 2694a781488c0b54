/*
 * Holds one product SKU record, with its pricing, validity period, status flags, display labels,
 * quota details, privileges and buy-gift promotion text, all as mutable properties that default to
 * empty strings, zero or empty lists.
 */
package com.mb.xinhua.app.data.response

/**
 * Every parameter has a default, so the class has a no-argument constructor; because selected and
 * isCustomization are in the primary constructor, the generated equals, hashCode and copy include
 * them, so two otherwise identical SKUs compare unequal once only their selection differs.
 */
data class ProductSkuListAllBean(
    var id: String = "",
    var firstDiscountId: String = "",
    var productId: String = "",
    var type: Int = 0,
    var mineType: Int = 0,
    var tag: Int = 0,
    var name: String = "",
    var actualAmount: Int = 0,
    var showAmount: String = "",
    var originPrice: Float = 0f,
    var price: Float = 0f,
    var firstDiscountPrice: Float = 0f,
    var costPrice: Float = 0f,
    var rechargePrice: Float = 0f,
    var validPeriod: Int = 0,
    var periodUnit: Int = 0,
    var accountCount: Int = 0,
    var status: Int = 0,
    var publishStatus: Int = 0,
    var label: String = "",
    var periodStartTime: String = "",
    var periodEndTime: String = "",
    var defaultSelected: Int = 0,
    var corner: String = "",
    var sequence: Int = 0,
    var isRecharge: Int = 0,
    var webDesc: String = "",
    var wordCount: String = "",
    var skuQuotaDetails: ArrayList<SkuQuotaDetails> = arrayListOf(),
    var privilegeList: ArrayList<EquityBean> = arrayListOf(),
    var addItemIds: ArrayList<String> = arrayListOf(),

    var selected: Boolean = false,
    var isCustomization: Boolean = false,
    var recommend: Int = 0,
    var discount: String = "",
    var buyGiveContent: String = "",        //买赠活动内容
    var buyGiveEndTime: String = "",          //买赠活动时间
    var buyGiveEndRule: String = "",          //买赠活动结束范围
    var discountContent: String = "",
)
