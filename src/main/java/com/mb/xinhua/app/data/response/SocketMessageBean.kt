/*
 * Groups a socket message's header and payload with a sentence name.
 */
package com.mb.xinhua.app.data.response

data class SocketMessageBean(
    var header: Header,
    var payload: Payload,
    var sentenceName: String
)
