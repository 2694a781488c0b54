/*
 * Sets mineType to 1 on every item of the given list; a null list throws.
 */
package com.mb.xinhua.app.ui.activity

import com.mb.xinhua.app.data.response.ProductSkuListAllBean

private val markMineTypeHandler: (List<ProductSkuListAllBean>?) -> Unit = { list ->
        list!!.forEach { it.mineType = 1 }
    }
