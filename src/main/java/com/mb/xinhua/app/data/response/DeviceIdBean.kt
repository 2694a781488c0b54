/*
 * Mutable holder for three ID strings and three flags: support, limit and arch support.
 */
package com.mb.xinhua.app.data.response

data class DeviceIdBean(
    var support: Boolean,
    var limit: Boolean,
    var isArchSupport: Boolean,
    var OAID: String,
    var VAID: String,
    var AAID: String
)
