/*
 * Describes one requested item by id, name, price and two integer type codes.
 */
package com.mb.xinhua.app.data.response

data class ItemRequestBean(
        val itemId: String,
        val itemName: String,
        val itemSkuRelId: String,
        val price: String,
        val productType: Int,
        val type: Int
)
