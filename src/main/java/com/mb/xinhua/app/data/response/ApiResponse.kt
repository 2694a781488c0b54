/*
 * Generic envelope pairing a typed payload with a status code, popup text and message.
 */
package com.mb.xinhua.app.data.response

data class ApiResponse<T>(
    var data: T,
    var code: Int = -1,
    var taskPopup: String = "",
    var message: String = ""
)
