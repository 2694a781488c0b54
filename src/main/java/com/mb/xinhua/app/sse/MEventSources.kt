/*
 * Wraps okhttp's SSE factory so callers can register an MEventSourceListener. createFactory builds
 * the okhttp factory from a client, and Factory.newEventSource wraps the listener in an adapter.
 * The adapter forwards each callback and concatenates every event's data. A new adapter, with its
 * own buffer, is made for each event source, so each connection accumulates separately.
 */
package com.mb.xinhua.app.sse

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener
import okhttp3.sse.EventSources

/**
 * 基于 okhttp-sse 的 EventSource 工厂，监听器为 MEventSourceListener
 */
object MEventSources {

    fun createFactory(client: OkHttpClient): Factory {
        return Factory(EventSources.createFactory(client))
    }

    class Factory(private val factory: EventSource.Factory) {

        /**
         * 创建并开始连接
         */
        fun newEventSource(request: Request, listener: MEventSourceListener): EventSource {
            return factory.newEventSource(request, ListenerAdapter(listener))
        }
    }

    /**
     * 把 okhttp 的回调转给 MEventSourceListener，并累积每个事件的 data
     */
    private class ListenerAdapter(private val listener: MEventSourceListener) : EventSourceListener() {

        // Callbacks of one source come from one reader thread, in order.
        private val data = StringBuilder()

        override fun onOpen(eventSource: EventSource, response: Response) {
            listener.onOpen(eventSource, response)
        }

        override fun onEvent(eventSource: EventSource, id: String?, type: String?, data: String) {
            // Data is appended without a separator, so events "ab" and "c" reach onClosed as
            // "abc".
            this.data.append(data)
            listener.onEvent(eventSource, id, type, data)
        }

        override fun onClosed(eventSource: EventSource) {
            listener.onClosed(eventSource, data.toString())
        }

        override fun onFailure(eventSource: EventSource, t: Throwable?, response: Response?) {
            // Failure does not pass on the buffered data; only a normal close delivers it.
            listener.onFailure(eventSource, t, response)
        }
    }
}
