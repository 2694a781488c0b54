/*
 * Accepts a SKU list and ignores it, for callers that need a handler.
 */
package com.mb.xinhua.app.ui.activity

import com.mb.xinhua.app.data.response.ProductSkuListAllBean

val noOpSkuListHandler = { _: List<ProductSkuListAllBean> -> }
