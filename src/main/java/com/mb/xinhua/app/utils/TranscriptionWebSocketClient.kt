/*
 * Streams audio to the transcription server over one OkHttp WebSocket and relays events through
 * EventBus as SocketAudioMessage: type 1 on open, 0 with the text of each message, 2 on close.
 * Call connect before sending; while no socket exists, sends do nothing. A failure of the current
 * socket schedules reconnects on the main looper, and disconnect clears both the socket and any
 * pending reconnect.
 */
package com.mb.xinhua.app.utils

import android.os.Handler
import android.os.Looper
import com.mb.xinhua.app.data.message.SocketAudioMessage
import com.wc.bot.lib_base.ext.logE
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString.Companion.toByteString
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.TimeUnit

class TranscriptionWebSocketClient : WebSocketListener() {
    // 连接状态定义
    object SocketState {
        const val DISCONNECTED = 0
        const val CONNECTING = 1
        const val CONNECTED = 2
        const val FAILED = 3
    }

    companion object {
        private const val MAX_RECONNECT_ATTEMPTS = 5
        private const val RECONNECT_DELAY_MS = 3000L
        private const val SERVER_INITIATED_CLOSE = 1011
        private const val NORMAL_CLOSE_CODE = 1000
    }

    /**
     * With a 30-second ping, a missed pong fails the socket and leads through onFailure to a
     * reconnect.
     */
    private val okHttpClient = OkHttpClient.Builder()
        .pingInterval(30, TimeUnit.SECONDS)
        .build()

    private var webSocket: WebSocket? = null
    private var socketState = SocketState.DISCONNECTED
    private var reconnectCount = 0
    private var isServerClosing = false
    private var connectionUrl: String? = null

    private val handler = Handler(Looper.getMainLooper())
    fun connect(url: String) {
        // The URL is kept so that attemptReconnect can reopen the same address.
        connectionUrl = url
        socketState = SocketState.CONNECTING

        val request = Request.Builder()
            .url(url)
            .build()

        webSocket = okHttpClient.newWebSocket(request, this)
    }

    fun sendAudioChunk(chunk: ByteArray) {
        webSocket?.send(chunk.toByteString())
    }

    fun sendAudioChunk(data: String) {
        "发送数据:$data".logE()
        webSocket?.send(data)
    }

    fun disconnect() {
        webSocket?.close(NORMAL_CLOSE_CODE, "User disconnect")
        webSocket = null
        // This drops any queued reconnect, so a disconnect during the 3-second wait does not
        // reopen the socket.
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * This returns one of the SocketState constants.
     */
    val connectionState: Int get() = socketState

    // region WebSocket监听器实现
    override fun onOpen(webSocket: WebSocket, response: Response) {
        super.onOpen(webSocket, response)
        "onOpen:连接成功".logE()
        socketState = SocketState.CONNECTED
        // A successful open resets the retry budget to five.
        reconnectCount = 0
        // 发送连接成功消息
        EventBus.getDefault().post(SocketAudioMessage(1, ""))
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        super.onMessage(webSocket, text)
        "onMessage:收到消息: $text".logE()
        // 通过EventBus传递转写结果
        EventBus.getDefault().post(SocketAudioMessage(0, text))
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        socketState = SocketState.FAILED
        "连接失败: ${t.message}".logE()
        // The identity check stops failures from a replaced socket, or from one after disconnect,
        // from starting reconnects.
        if (webSocket === this.webSocket) attemptReconnect()
    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        "onClosing:关闭连接 code=$code reason = $reason".logE()
        // Echoing the close finishes the handshake so that onClosed fires.
        webSocket.close(code, reason)
    }

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        super.onClosed(webSocket, code, reason)
        socketState = SocketState.DISCONNECTED
        "onClosed:连接已关闭 code=$code reason = $reason".logE()
        isServerClosing = false
        // 发送连接关闭消息
        EventBus.getDefault().post(SocketAudioMessage(2, ""))
    }

    // endregion

    private fun attemptReconnect() {
        // The post-increment compares first, so counts 0 to 4 retry, five attempts logged as 1 to
        // 5, and the sixth failure gives up.
        if (reconnectCount++ < MAX_RECONNECT_ATTEMPTS) {
            handler.postDelayed({
                "尝试第${reconnectCount}次重连...".logE()
                // Each connect replaces the socket, so later callbacks from the old one fail the
                // check above.
                connectionUrl?.let { connect(it) }
            }, RECONNECT_DELAY_MS)
        } else {
            "达到最大重连次数，放弃连接".logE()
        }
    }

}
