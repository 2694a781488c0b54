/*
 * Wraps one mutable priceDiscount value, kept as a String rather than a number.
 */
package com.mb.xinhua.app.data.response

data class ShowAmount(
    var priceDiscount: String
)
