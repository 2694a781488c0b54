/*
 * Mutable login and payment counts plus first-login and last-register timestamps stored as Int.
 */
package com.mb.xinhua.app.data.response

data class UserExtInfoBean(
    var loginCount:Int,
    var payCount:Int,
    var firstLoginTimestamp:Int,
    var lastRegisterTimestamp:Int
)
