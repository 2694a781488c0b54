/*
 * Wraps one mutable shareId string, which has no default and must be supplied.
 */
package com.mb.xinhua.app.data.response

data class ShareIdBean(
    var shareId: String
)
