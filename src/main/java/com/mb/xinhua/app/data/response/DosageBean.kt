/*
 * Groups a named, typed set of product SKU entries, starting empty.
 */
package com.mb.xinhua.app.data.response

import java.util.ArrayList

data class DosageBean(
        val name: String,
        val type: Int,
        var list: ArrayList<ProductSkuListAllBean> = arrayListOf()
)
