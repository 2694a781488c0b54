/*
 * An open callback base with empty default bodies, so subclasses override only the events they
 * need; onClosed receives the accumulated data string in addition to the source.
 */
package com.mb.xinhua.app.sse

import okhttp3.Response
import okhttp3.sse.EventSource

/**
 * SSE 监听，与 okhttp3.sse.EventSourceListener 相同，
 * 只是 onClosed 带上本次连接收到的全部 data（按到达顺序拼接）
 */
open class MEventSourceListener {

    open fun onOpen(eventSource: EventSource, response: Response) {
    }

    open fun onEvent(eventSource: EventSource, id: String?, type: String?, data: String) {
    }

    open fun onClosed(eventSource: EventSource, data: String) {
    }

    open fun onFailure(eventSource: EventSource, t: Throwable?, response: Response?) {
    }
}
