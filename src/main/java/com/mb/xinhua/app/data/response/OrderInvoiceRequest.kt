/*
 * Carries type, name, tax number and order id; all required and reassignable.
 */
package com.mb.xinhua.app.data.response

data class OrderInvoiceRequest(var type: Int, var name: String,var taxNumber: String,var orderId: String)
