/*
 * Mutable holder of two URL strings and two flags; every field must be supplied.
 */
package com.mb.xinhua.app.data.response

data class FirstPayBean(
    var discountUrl: String,
    var retainUrl: String,
    var isDecideFirstPay: Boolean,
    var isOpen: Boolean,
)
