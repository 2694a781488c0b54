/*
 * Runs a chat screen against a claw-chat backend. It gets or restores a session, persists it in
 * SPUtils, opens a server-sent-events stream for that session, sends questions, and pages through
 * history. An assistant reply can come from the send response, from "chat" SSE events merged per
 * stream id, or from a history check. Each of these paths ends in deliverAssistantAnswer, which
 * pushes WisdowAnswerBean values to flowData and drops a final answer whose dedupe key matches the
 * previous one. Per-send state (waitingForAssistant, currentSendTime, streamContexts,
 * processedEventIds) is reset by markWaitingForAssistant and released by clearAssistantWaiting.
 * prepareSessionIfNeeded must succeed before history or send requests so that sessionId and
 * streamUrl are set.
 */
package com.mb.xinhua.app.ui.viewmodel

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.TimeUtils
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.mb.xinhua.app.api.HeadInterceptor
import com.mb.xinhua.app.data.repository.UserRepository
import com.mb.xinhua.app.data.response.TalkHistoryBean
import com.mb.xinhua.app.data.response.UpdateOnlineBean
import com.mb.xinhua.app.data.response.WisdowAnswerBean
import com.mb.xinhua.app.data.response.claw.XinHuaClawAttachment
import com.mb.xinhua.app.data.response.claw.XinHuaClawBootstrapBean
import com.mb.xinhua.app.data.response.claw.XinHuaClawDisplayMessage
import com.mb.xinhua.app.data.response.claw.XinHuaClawHistoryItem
import com.mb.xinhua.app.data.response.claw.XinHuaClawHistoryUiState
import com.mb.xinhua.app.data.response.claw.XinHuaClawMessage
import com.wc.bot.lib_base.base.BaseViewModel
import com.wc.bot.lib_base.ext.logE
import com.wc.bot.lib_base.ext.rxHttpRequest
import com.wc.bot.lib_base.net.LoadStatusEntity
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class XinHuaClawViewModel : BaseViewModel() {
    companion object {
        /**
         * These five keys are always written, restored and removed together by saveSessionCache,
         * restoreSessionCache and clearSessionCache.
         */
        private const val SP_CLAW_SESSION_ID = "xh_claw_session_id"
        private const val SP_CLAW_CONVERSATION_ID = "xh_claw_conversation_id"
        private const val SP_CLAW_STREAM_URL = "xh_claw_stream_url"
        private const val SP_CLAW_EXPIRES_AT = "xh_claw_expires_at"
        private const val SP_CLAW_STREAM_EXPIRES_AT = "xh_claw_stream_expires_at"
        /**
         * Tags around a JSON block of attachments embedded in message text.
         * parseAttachmentEnvelope reads only the first start tag and the first end tag after it.
         */
        private const val CHAT_ATTACHMENT_ENVELOPE_START = "<chat-widget-files>"
        private const val CHAT_ATTACHMENT_ENVELOPE_END = "</chat-widget-files>"
    }
    /**
     * Holds the accumulated raw text of one stream, with any envelope still inside, plus the
     * attachments last seen for it. It lives in streamContexts until that stream's final event.
     */
    private data class StreamContext(
        val rawText: String,
        val attachments: List<XinHuaClawAttachment>
    )
    /**
     * Posted only by createXinHuaClawAndBootstrap.
     */
    val bootstrapMessage = MutableLiveData("")
    val talkHistoryData = MutableLiveData<List<TalkHistoryBean>>()
    /**
     * Carries both the first history page and older pages. The state's isInitialLoad flag tells
     * them apart.
     */
    val historyMessagesData = MutableLiveData<XinHuaClawHistoryUiState>()
    /**
     * Receives every partial chunk and every final answer, always set on the main thread through
     * deliverFlowData.
     */
    val flowData = MutableLiveData<WisdowAnswerBean>()
    val removeBootstrapEvent = MutableLiveData(false)
    /**
     * Posted true once the send call has returned, before any answer from its response is
     * delivered.
     */
    val beginSendEvent = MutableLiveData(false)
    val uploadAttachmentData = MutableLiveData<XinHuaClawAttachment>()
    /**
     * Set true only when the fallback timer ends and no answer has arrived.
     */
    val assistantTimeoutEvent = MutableLiveData(false)
    /**
     * Mirrors waitingForAssistant for observers. postValue is used so it can be updated from any
     * thread.
     */
    val isWaitingForResponse = MutableLiveData(false)
    val updateOnlineData = MutableLiveData<UpdateOnlineBean>()
    val toastMsg = MutableLiveData<String>()
    /**
     * These session fields mirror the SPUtils cache. init fills them, updateSession replaces them
     * and clearSessionCache blanks them.
     */
    var sessionId = ""
    var conversationId = ""
    var streamUrl = ""
    var expiresAt = ""
    var streamExpiresAt = ""
    /**
     * Holds the nextCursor from the last history page. A blank cursor means there are no older
     * pages.
     */
    var historyCursor = ""
    var historyHasMore = false
    var hasHistoryRecords = false
    /**
     * Used as an in-flight guard by loadMoreHistoryMessages. It stays false until the first
     * history load completes and again while a page request runs.
     */
    var historyRequestFinished = false
    /**
     * Stays true until loadInitialHistoryMessages has a usable session. createHistoryUiState
     * copies it into each state it builds.
     */
    var deferInitialHistoryLoad = true
    /**
     * Set by markWaitingForAssistant and cleared by clearAssistantWaiting. While false, the
     * history sync and the fallback timer do nothing.
     */
    internal var waitingForAssistant = false
    /**
     * Holds the time in milliseconds when the current send began. Zero turns off the time filter
     * in isAfterCurrentSend.
     */
    private var currentSendTime: Long = 0
    private var lastAssistantText = ""
    /**
     * Holds the dedupe key of the last final answer. It is reset on each send, so an identical
     * reply to a new question is still delivered.
     */
    private var lastDeliveredAssistantText = ""
    /**
     * Built lazily on the first connection and reused for every reconnect.
     */
    private var sseClient: OkHttpClient? = null
    private var sseCall: Call? = null
    /**
     * True from enqueue until a failure, a non-2xx response, the end of reading on the current
     * call, or closeSseConnection.
     */
    internal var sseActive = false
    /**
     * Keyed by stream id. It is cleared on each send, and an entry is removed when its stream's
     * final event arrives.
     */
    private val streamContexts = mutableMapOf<String, StreamContext>()
    /**
     * Holds the eventId or runId of payloads that carry no stream id, seen since the last send.
     */
    private val processedEventIds = mutableSetOf<String>()
    /**
     * Holds the eventId or runId of history items already shown. resetHistoryState clears it so a
     * reload after a session change lists them again.
     */
    internal val processedHistoryIds = mutableSetOf<String>()

    init {
        // Makes a cached session available before any request, so sessionId may already be
        // non-empty here.
        restoreSessionCache()
    }

    /**
     * Bootstraps a session only to report readiness. It does not call updateSession, so the
     * returned session is neither stored in the fields nor cached.
     */
    fun createXinHuaClawAndBootstrap() {
        rxHttpRequest {
            onRequest = {
                val session = UserRepository.xinHuaClawBootstrap().await()
                bootstrapMessage.postValue(
                    if (session.sessionId.isNotEmpty()) "Claw Chat is ready" else session.sessionId
                )
            }
            loadingType = 0
            requestCode = "claw-chat/session/bootstrap"
        }
    }

    /**
     * A blank id drops everything, including the open stream. A non-blank id keeps only the id and
     * blanks the derived stream data, which the next prepareSessionIfNeeded fetches again through
     * the session detail call.
     */
    fun changeSessionId(newSessionId: String) {
        if (newSessionId.isBlank()) {
            clearSessionCache()
            return
        }
        sessionId = newSessionId
        conversationId = ""
        streamUrl = ""
        expiresAt = ""
        streamExpiresAt = ""
        // Starts history from scratch for the new id and empties the history dedupe set.
        resetHistoryState(deferInitialLoad = true)
        saveSessionCache()
    }

    /**
     * Tries, in order: a forced detail refresh with reconnect, then reuse of the current id, then
     * a fresh bootstrap. Each failed step clears the cache before the next one. It returns false
     * only when the bootstrap fails too.
     */
    internal suspend fun prepareSessionIfNeeded(forceRefresh: Boolean = false): Boolean {
        restoreSessionCache()
        if (forceRefresh && sessionId.isNotEmpty()) {
            // Network errors and anything thrown while opening the stream are caught here and
            // counted as a failed refresh.
            val refreshed = runCatching {
                val detail = UserRepository.xinHuaClawSessionDetail(sessionId).await()
                updateSession(detail)
                openSseIfNeeded(forceReconnect = true)
                true
            }.getOrDefault(false)
            if (refreshed) {
                return true
            }
            // With the cache now cleared, sessionId is empty, so the reuse branch is skipped and
            // control goes straight to bootstrap.
            clearSessionCache()
        }
        // Example: with a cached id and forceRefresh false, a successful detail call keeps that id
        // and opens the stream if it is not already active. A failed call leads to a new
        // bootstrap.
        if (sessionId.isNotEmpty() && !forceRefresh) {
            val existing = runCatching {
                val detail = UserRepository.xinHuaClawSessionDetail(sessionId).await()
                updateSession(detail)
                openSseIfNeeded()
                true
            }.getOrDefault(false)
            if (existing) {
                return true
            }
            clearSessionCache()
        }
        // Reached with no session, or after a failed refresh or reuse. It is the last path that
        // can still succeed.
        val ok = runCatching {
            val session = UserRepository.xinHuaClawBootstrap().await()
            updateSession(session)
            openSseIfNeeded()
            true
        }.getOrDefault(false)
        if (ok) {
            return true
        }
        clearSessionCache()
        return false
    }

    /**
     * Saves the session at once so a later restoreSessionCache picks it up. A relative stream path
     * is made absolute first.
     */
    private fun updateSession(session: XinHuaClawBootstrapBean) {
        sessionId = session.sessionId
        conversationId = session.conversationId
        expiresAt = session.expiresAt
        streamExpiresAt = session.streamExpiresAt
        streamUrl = resolveStreamUrl(session.streamUrl)
        saveSessionCache()
    }

    fun loadInitialHistoryMessages() {
        rxHttpRequest {
            onRequest = request@{
                // Returns quietly when no session can be obtained, leaving deferInitialHistoryLoad
                // true and historyRequestFinished false.
                if (!prepareSessionIfNeeded()) return@request
                deferInitialHistoryLoad = false
                val history = UserRepository.xinHuaClawHistory(sessionId).await()
                historyCursor = history.nextCursor
                // More pages exist exactly when the server returned a non-blank cursor.
                historyHasMore = historyCursor.isNotBlank()
                val messages = mutableListOf<XinHuaClawDisplayMessage>()
                // Keeps the server's order, skipping duplicate ids and items with neither text nor
                // attachments.
                history.items.forEach { item ->
                    appendHistoryMessage(item, messages)
                }
                // Counts only the messages that survived dedupe and the emptiness check.
                hasHistoryRecords = messages.isNotEmpty()
                // From here on, loadMoreHistoryMessages is allowed to run.
                historyRequestFinished = true
                historyMessagesData.postValue(createHistoryUiState(messages, isInitialLoad = true))
            }
            loadingType = 0
            requestCode = "claw-chat/messages/history"
        }
    }

    /**
     * Does nothing until the first load has finished and a cursor exists, and it blocks a second
     * page request while one is running. prependHistoryMessage inserts each item at index 0, so a
     * page of items a, b, c ends up as c, b, a in the posted list.
     */
    fun loadMoreHistoryMessages() {
        if (!historyHasMore || historyCursor.isBlank() || !historyRequestFinished) return
        // Cleared before the request, so repeated calls return early. It is set back on success,
        // and in the catch block before the error is rethrown.
        historyRequestFinished = false
        rxHttpRequest {
            onRequest = {
                val history = try {
                    // Uses the current sessionId as it is, without calling prepareSessionIfNeeded.
                    UserRepository.xinHuaClawHistory(sessionId, historyCursor).await()
                } catch (e: Throwable) {
                    historyRequestFinished = true
                    throw e
                }
                historyCursor = history.nextCursor
                historyHasMore = historyCursor.isNotBlank()
                val messages = mutableListOf<XinHuaClawDisplayMessage>()
                history.items.forEach { item ->
                    prependHistoryMessage(item, messages)
                }
                historyRequestFinished = true
                historyMessagesData.postValue(createHistoryUiState(messages, isInitialLoad = false))
            }
            loadingType = 0
            requestCode = "claw-chat/messages/history"
        }
    }

    /**
     * Uploads against the current sessionId without preparing a session. The screen receives the
     * posted attachment and can pass it to a later sendQuestion.
     */
    fun uploadAttachment(uri: Uri) {
        rxHttpRequest {
            onRequest = {
                val attachment = UserRepository.xinHuaClawUpload(sessionId, uri).await()
                uploadAttachmentData.postValue(attachment)
            }
            loadingType = 0
            requestCode = "claw-chat/upload"
        }
    }

    fun sendQuestion(word: String, attachments: List<XinHuaClawAttachment> = emptyList()) {
        // A message needs text or at least one attachment.
        if (word.isBlank() && attachments.isEmpty()) return
        rxHttpRequest {
            onRequest = request@{
                if (!prepareSessionIfNeeded()) return@request
                // When the quota check fails, an error goes out through loadingChange.showError
                // and the method returns before markWaitingForAssistant, so the waiting state is
                // untouched.
                if (!UserRepository.xinHuaClawQuota(sessionId).await().passed) {
                    loadingChange.showError.postValue(LoadStatusEntity("claw-chat/check/quota", Throwable(), 200, "额度不足", false, 0))
                    return@request
                }
                // Runs before the send call, so SSE events for this reply land in freshly cleared
                // streamContexts and processedEventIds, and currentSendTime is set before any
                // history comparison.
                markWaitingForAssistant()
                val response = UserRepository.xinHuaClawSendMessage(
                    sessionId = sessionId,
                    message = word,
                    attachments = attachments,
                    idempotencyKey = createIdempotencyKey()
                ).await()
                beginSendEvent.postValue(true)
                // If the send response already holds the assistant answer, it is delivered and
                // waiting ends. Otherwise there is one immediate history check, then the delayed
                // fallback. SSE events can still deliver the answer in the meantime.
                if (!deliverAssistantAnswerFromSendResponse(response)) {
                    // If this immediate check fails, the failure is ignored so the fallback is
                    // still scheduled.
                    runCatching { syncLatestAssistantFromHistory() }
                    scheduleAssistantHistoryFallback()
                }
            }
            loadingType = 0
            requestCode = "claw-chat/messages"
        }
    }

    /**
     * Only asks the server to abort. Waiting ends later, through a final event, a history sync or
     * the timeout.
     */
    fun stopGenerate() {
        if (sessionId.isEmpty()) return
        rxHttpRequest {
            onRequest = {
                UserRepository.xinHuaClawAbort(sessionId).await()
            }
            loadingType = 0
            requestCode = "claw-chat/messages/abort"
        }
    }

    /**
     * The request id falls back from the given id to UserRepository.omniOfficeId, then to the
     * literal "clawbot". The title comes from plainNameFromContent.
     */
    fun saveEditorContent(content: String, id: String = "") {
        if (content.isBlank()) return

        rxHttpRequest {
            onRequest = {
                val requestId = id.ifBlank {
                    UserRepository.omniOfficeId.ifBlank { "clawbot" }
                }

                val result = UserRepository.xinHuaClawSaveLine(
                    id = requestId,
                    title = plainNameFromContent(content),
                    content = content,
                    type = "5"
                ).await()

                if (result.id.isEmpty()) {
                    // A result with an empty id is reported to the user as a failed save.
                    toastMsg.postValue("保存失败")
                }
            }

            loadingType = 1
            requestCode = "document-info/update/line"
        }
    }

    /**
     * Builds a title of at most 20 characters. Tags are stripped, <br> and whitespace runs become
     * single spaces, and a few entities are decoded. "<p>Hi&nbsp;<b>there</b></p>" gives "Hi
     * there".
     */
    internal fun plainNameFromContent(content: String): String {
        // The order matters here. <br> becomes a newline before tags are stripped, so "a<br/>b"
        // gives "a b" and not "ab". Entities are decoded after stripping, so a decoded "&lt;b&gt;"
        // survives as text. Whitespace is collapsed last, so "&nbsp;" joins the runs around it.
        return content
            .replace(Regex("<br\\s*/?>", RegexOption.IGNORE_CASE), "\n")
            .replace(Regex("<[^>]+>"), "")
            .replace("&nbsp;", " ")
            .replace("&amp;", "&")
            .replace("&lt;", "<")
            .replace("&gt;", ">")
            .replace("&quot;", "\"")
            .replace("&#39;", "'")
            .replace(Regex("\\s+"), " ")
            .trim()
            .take(20)
    }

    /**
     * Needs both a stream URL and a session id, and an unexpired stream. Unless forceReconnect is
     * set, an already active stream is left alone.
     */
    internal fun openSseIfNeeded(forceReconnect: Boolean = false) {
        if (streamUrl.isEmpty() || sessionId.isEmpty()) {
            return
        }
        // An expired URL is not opened. A fresh URL comes from updateSession, for example through
        // prepareSessionIfNeeded(forceRefresh = true).
        if (isStreamExpired()) {
            logE("SSE stream URL expired, need to refresh session", "XinHuaClawSSE")
            return
        }
        if (sseActive && !forceReconnect) {
            logE("SSE already active, skipping connection", "XinHuaClawSSE")
            return
        }

        // The previous call is cancelled first. Its onFailure returns early on cancel, and its
        // finally block sees sseCall !== call, so it cannot clear the flag that belongs to the new
        // connection.
        closeSseConnection()
        logE("Opening SSE connection to: $streamUrl", "XinHuaClawSSE")

        if (sseClient == null) {
            // A read timeout of 0 means OkHttp never times out a read, so long gaps between events
            // do not end the stream. Connecting is limited to 30 seconds.
            sseClient = OkHttpClient.Builder()
                .readTimeout(0L, TimeUnit.MILLISECONDS)
                .connectTimeout(30L, TimeUnit.SECONDS)
                .addInterceptor(HeadInterceptor())
                .build()
        }
        val request = Request.Builder()
            .url(streamUrl)
            .addHeader("Accept", "text/event-stream")
            .addHeader("X-Claw-Session-Id", sessionId)
            .build()

        val call = sseClient!!.newCall(request)
        sseCall = call
        // The flag is set before enqueue, so a second call made while connecting does not open a
        // second stream.
        sseActive = true

        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // A cancel comes from closeSseConnection, which has already set the flag.
                if (call.isCanceled()) {
                    logE("SSE call canceled", "XinHuaClawSSE")
                    return
                }
                // Clearing the flag lets the next openSseIfNeeded try again.
                sseActive = false
                logE("SSE connection failed: ${e.message}", "XinHuaClawSSE")
            }

            override fun onResponse(call: Call, response: Response) {
                // A non-2xx response is closed here because its body is never read.
                if (!response.isSuccessful) {
                    response.close()
                    sseActive = false
                    logE("SSE response not successful: ${response.code}", "XinHuaClawSSE")
                    return
                }

                logE("SSE connection established", "XinHuaClawSSE")
                val body = response.body ?: return
                // use closes the body whether reading ends normally or with an exception.
                body.use { responseBody ->
                    try {
                        val source = responseBody.source()
                        // The inner loop reads until readUtf8Line returns null at the end of the
                        // stream. The outer exhausted check then ends reading.
                        while (!source.exhausted()) {
                            val currentEvent = StringBuilder()
                            val currentData = StringBuilder()

                            while (true) {
                                // Blocks this OkHttp thread until a full line or the end of the
                                // stream arrives.
                                val line = source.readUtf8Line() ?: break

                                // A blank line ends one event. For example, the lines "event:
                                // chat", "data: {...}" and "" lead to
                                // handleSseChatPayload("{...}").
                                if (line.isBlank()) {
                                    val completedEvent = currentEvent.toString().trim()
                                    val completedData = currentData.toString().trim()
                                    logE("SSE event: $completedEvent, data length: ${completedData.length}", "XinHuaClawSSE")

                                    // Only "chat" events with data are acted on. "connected" and
                                    // "ping" are only logged.
                                    if (completedEvent == "chat" && completedData.isNotBlank()) {
                                        handleSseChatPayload(completedData)
                                    } else if (completedEvent == "connected") {
                                        logE("SSE connected event received", "XinHuaClawSSE")
                                    } else if (completedEvent == "ping") {
                                        logE("SSE ping event received", "XinHuaClawSSE")
                                    } else if (completedEvent.isNotEmpty() || completedData.isNotEmpty()) {
                                        logE("SSE event ignored: event=$completedEvent, data=${completedData.take(100)}", "XinHuaClawSSE")
                                    }
                                    // Empties the buffers for the next event.
                                    currentEvent.clear()
                                    currentData.clear()
                                    continue
                                }

                                when {
                                    // A later "event:" line in the same block replaces an earlier
                                    // one.
                                    line.startsWith("event:") -> {
                                        currentEvent.clear()
                                        currentEvent.append(line.removePrefix("event:").trim())
                                    }
                                    // Several "data:" lines are joined with '\n'. For example,
                                    // "data: a" then "data: b" give "a\nb". Other line types, such
                                    // as "id:", "retry:" or ":" comments, are ignored.
                                    line.startsWith("data:") -> {
                                        if (currentData.isNotEmpty()) currentData.append('\n')
                                        currentData.append(line.removePrefix("data:").trim())
                                    }
                                }
                            }
                        }
                        logE("SSE stream exhausted", "XinHuaClawSSE")
                    } catch (e: Exception) {
                        logE("SSE read error: ${e.message}", "XinHuaClawSSE")
                    } finally {
                        // Whenever reading stops on the current call, the flag drops so the next
                        // prepareSessionIfNeeded reconnects.
                        if (sseCall === call) sseActive = false
                    }
                }
            }
        })
    }

    /**
     * The client is kept for reuse. Only the call is cancelled and dropped.
     */
    private fun closeSseConnection() {
        sseCall?.cancel()
        sseCall = null
        sseActive = false
    }

    override fun onCleared() {
        // Cancelling the call makes the blocking read fail, which ends the reading loop after the
        // ViewModel is gone.
        closeSseConnection()
        super.onCleared()
    }

    /**
     * A blank or unparseable expiry counts as not expired, so the stream can still be opened.
     */
    internal fun isStreamExpired(): Boolean {
        if (streamExpiresAt.isBlank()) return false
        val expiryTime = parseDateLike(streamExpiresAt)
        if (expiryTime <= 0) return false
        val now = TimeUtils.getNowMills()
        val expired = now >= expiryTime
        if (expired) {
            logE("Stream expired at $streamExpiresAt (timestamp=$expiryTime, now=$now)", "XinHuaClawSSE")
        }
        return expired
    }

    @Synchronized
    private fun handleSseChatPayload(json: String) {
        logE("SSE payload received: ${json.take(300)}", "XinHuaClawSSE")
        try {
            val gson = Gson()
            val type = TypeToken.getParameterized(
                Map::class.java, String::class.java, Any::class.java
            ).type
            val payload = gson.fromJson<Map<String, Any?>>(json, type) ?: emptyMap()

            // Payloads with a stream id go through the per-stream merge and skip the eventId
            // dedupe below.
            val streamId = resolveStreamId(payload)
            if (streamId.isNotBlank()) {
                applyAssistantStreamChatEvent(payload, streamId)
                return
            }

            // Uses eventId, or runId when eventId is missing. Dedupe applies only when one of them
            // is present, and the set is cleared on each send.
            val eventId = (payload["eventId"]?.toString() ?: payload["runId"]?.toString()).orEmpty().trim()
            if (eventId.isNotBlank() && processedEventIds.contains(eventId)) {
                logE("SSE: eventId $eventId already processed, skipping", "XinHuaClawSSE")
                return
            }
            if (eventId.isNotBlank()) {
                processedEventIds.add(eventId)
            }

            // Turns the "message" field, or the whole payload if there is none, into a typed
            // XinHuaClawMessage through a JSON tree.
            val message = Gson().fromJson(
                Gson().toJsonTree(payload["message"] ?: payload),
                XinHuaClawMessage::class.java
            )
            // toolUse 是中间工具调用事件，不直接展示给用户
            val isToolUseMessage = message.role == "assistant" && message.stopReason == "toolUse"
            if (isToolUseMessage) return

            // Map-based extraction goes first, and the typed message is used only when the map
            // gives no text.
            val rawText = extractDisplayText(payload).ifEmpty { extractDisplayText(message) }
            val (text, attachments) = parseAttachmentEnvelope(rawText)

            val isFinal = isStreamCompletionEvent(payload)
            // An empty chunk that is not final is dropped. An empty final event still ends the
            // wait.
            if (text.isEmpty() && attachments.isEmpty()) {
                if (isFinal && waitingForAssistant) {
                    clearAssistantWaiting()
                }
                return
            }
            // Partial text is delivered at once. A final event also ends the wait.
            deliverAssistantAnswer(text, attachments, isFinal)
            if (isFinal) {
                clearAssistantWaiting()
            }
        } catch (e: Throwable) {
            logE("SSE handleSseChatPayload error: ${e.message}", "XinHuaClawSSE")
        }
    }

    /**
     * Takes the first non-blank value among three spellings of the key, checking top-level fields
     * before the nested message.
     */
    private fun resolveStreamId(payload: Map<String, Any?>): String {
        @Suppress("UNCHECKED_CAST")
        val message = payload["message"] as? Map<String, Any?> ?: emptyMap()
        return listOf(
            payload["streamId"],
            payload["stream_id"],
            payload["streamID"],
            message["streamId"],
            message["stream_id"],
            message["streamID"]
        ).firstNotNullOfOrNull { it?.toString()?.trim()?.takeIf(String::isNotBlank) }.orEmpty()
    }

    /**
     * Per-stream merge. Attachments found on the typed message fields take precedence over
     * attachments parsed from the envelope.
     */
    private fun applyAssistantStreamChatEvent(payload: Map<String, Any?>, streamId: String) {
        val message = Gson().fromJson(
            Gson().toJsonTree(payload["message"] ?: payload),
            XinHuaClawMessage::class.java
        )
        val incomingText = extractDisplayText(payload).ifEmpty { extractDisplayText(message) }
        val incomingAttachments = extractMessageAttachments(message)
        val existing = streamContexts[streamId]
        val isFinal = isStreamCompletionEvent(payload)

        logE("SSE stream: streamId=$streamId, incomingText length=${incomingText.length}", "XinHuaClawSSE")

        // First chunk for this stream id.
        if (existing == null) {
            if (incomingText.isEmpty() && incomingAttachments.isEmpty()) {
                if (isFinal && waitingForAssistant) {
                    clearAssistantWaiting()
                }
                logE("SSE stream: first message empty, skipping, isFinal=$isFinal", "XinHuaClawSSE")
                return
            }
            val (text, envelopeAttachments) = parseAttachmentEnvelope(incomingText)
            val attachments = incomingAttachments.ifEmpty { envelopeAttachments }
            // The raw text is stored with its envelope, so later chunks merge against exactly what
            // the server sent.
            streamContexts[streamId] = StreamContext(incomingText, attachments)
            logE("SSE stream: new context, isFinal=$isFinal, text=${text.take(50)}", "XinHuaClawSSE")
            deliverAssistantAnswer(text, attachments, isFinal)
            if (isFinal) {
                streamContexts.remove(streamId)
                clearAssistantWaiting()
            }
            return
        }

        // Later chunk: getMergedStreamText decides whether to append or replace.
        val mergedText = getMergedStreamText(existing.rawText, incomingText)
        val (text, envelopeAttachments) = parseAttachmentEnvelope(mergedText)
        // Attachment precedence: the incoming message's attachments, then the merged text's
        // envelope, then the attachments stored before.
        val attachments = incomingAttachments.ifEmpty {
            if (envelopeAttachments.isNotEmpty()) envelopeAttachments else existing.attachments
        }
        // An unchanged chunk that is not final is dropped. A final chunk is always delivered, even
        // when unchanged, so the final flag reaches deliverAssistantAnswer.
        if (mergedText == existing.rawText && attachments == existing.attachments && !isFinal) {
            logE("SSE stream: duplicate chunk ignored", "XinHuaClawSSE")
            return
        }

        logE("SSE stream: update, existing length=${existing.rawText.length}, merged length=${mergedText.length}", "XinHuaClawSSE")
        streamContexts[streamId] = StreamContext(mergedText, attachments)
        deliverAssistantAnswer(text, attachments, isFinal)
        if (isFinal) {
            logE("SSE stream: final, clearing context", "XinHuaClawSSE")
            streamContexts.remove(streamId)
            clearAssistantWaiting()
        }
    }

    /**
     * Checks the nested message keys before the top-level ones and returns the first candidate
     * that yields non-empty text.
     */
    private fun extractDisplayText(payload: Map<String, Any?>): String {
        @Suppress("UNCHECKED_CAST")
        val nestedMessage = payload["message"] as? Map<String, Any?> ?: emptyMap()
        val candidates = listOf(
            nestedMessage["content"],
            nestedMessage["body"],
            nestedMessage["text"],
            nestedMessage["delta"],
            nestedMessage["chunk"],
            nestedMessage["output_text"],
            nestedMessage["answer"],
            payload["content"],
            payload["body"],
            payload["text"],
            payload["delta"],
            payload["chunk"],
            payload["output_text"],
            payload["answer"]
        )
        return candidates.firstNotNullOfOrNull { extractRawText(it).takeIf(String::isNotEmpty) }.orEmpty()
    }

    /**
     * Strings are returned as they are. Maps are searched by the same keys plus "message". Lists
     * are joined, with only parts typed "text", "output_text" or untyped contributing. For
     * example, [{type:text,text:"Hi"},{type:image},{type:text,text:"!"}] gives "Hi!". Any other
     * value gives "".
     */
    private fun extractRawText(value: Any?): String {
        return when (value) {
            null -> ""
            is String -> value
            is Map<*, *> -> {
                @Suppress("UNCHECKED_CAST")
                val map = value as? Map<String, Any?> ?: emptyMap()
                listOf(
                    map["content"],
                    map["body"],
                    map["text"],
                    map["delta"],
                    map["chunk"],
                    map["output_text"],
                    map["answer"],
                    map["message"]
                )
                    .firstNotNullOfOrNull { extractRawText(it).takeIf(String::isNotEmpty) }
                    .orEmpty()
            }
            is List<*> -> value.joinToString("") { item ->
                @Suppress("UNCHECKED_CAST")
                val map = item as? Map<String, Any?>
                if (map == null) {
                    extractRawText(item)
                } else {
                    val type = map["type"]?.toString().orEmpty()
                    // A part with any other type adds nothing to the joined text.
                    if (type == "text" || type == "output_text" || type.isBlank()) {
                        extractRawText(map["text"] ?: map["content"] ?: map["body"])
                    } else {
                        ""
                    }
                }
            }
            else -> ""
        }
    }

    /**
     * Text comes from text-typed content parts, each part using text, then content, then body. If
     * that is empty, it falls back to body, then text, then the nested message, recursively.
     */
    private fun extractDisplayText(message: XinHuaClawMessage?): String {
        if (message == null) return ""
        if (message.content.isNotEmpty()) {
            val fromContent = message.content
                .filter { it.type == "text" || it.type == "output_text" || it.type.isBlank() }
                .joinToString("") { it.text.ifEmpty { it.content.ifEmpty { it.body } } }
            if (fromContent.isNotEmpty()) return fromContent
        }
        if (message.body.isNotEmpty()) return message.body
        if (message.text.isNotEmpty()) return message.text
        return extractDisplayText(message.message)
    }

    // 合并流式文本：兼容推送累计全文和推送增量片段两种方式
    private fun getMergedStreamText(currentText: String?, incomingText: String?): String {
        val current = currentText.orEmpty()
        val incoming = incomingText.orEmpty()
        // Handles both cumulative and delta pushes. With current "Hel": incoming "Hello" replaces
        // it, and incoming "lo" is appended to give "Hello". With current "Hello", an identical
        // "Hello" is kept once.
        return when {
            current.isEmpty() -> incoming
            incoming.isEmpty() || incoming == current -> current
            incoming.startsWith(current) -> incoming
            else -> current + incoming
        }
    }

    /**
     * The boolean-like flags are checked first. After that, only the first non-null state-like
     * field decides. For example, {"status":"streaming","stopReason":"stop"} is not final, because
     * "streaming" is found first.
     */
    private fun isStreamCompletionEvent(payload: Map<String, Any?>): Boolean {
        @Suppress("UNCHECKED_CAST")
        val nestedMessage = payload["message"] as? Map<String, Any?> ?: emptyMap()

        fun isTrueLike(value: Any?): Boolean {
            // Accepts the Boolean true or a string "true" in any case. A null value becomes "null"
            // and fails.
            return value == true || "$value".trim().lowercase() == "true"
        }

        if (listOf(
                payload["done"], payload["finished"], payload["completed"],
                payload["isFinal"], payload["is_final"], payload["final"],
                nestedMessage["done"], nestedMessage["finished"], nestedMessage["completed"],
                nestedMessage["isFinal"], nestedMessage["is_final"], nestedMessage["final"]
            ).any(::isTrueLike)
        ) {
            return true
        }

        val completionStates = setOf(
            "done", "final", "finish", "finished", "complete", "completed",
            "success", "stop", "stopped"
        )

        return listOf(
            payload["state"], payload["status"], payload["event"], payload["type"],
            payload["stopReason"], payload["stop_reason"],
            payload["finishReason"], payload["finish_reason"],
            nestedMessage["state"], nestedMessage["status"], nestedMessage["event"], nestedMessage["type"],
            nestedMessage["stopReason"], nestedMessage["stop_reason"],
            nestedMessage["finishReason"], nestedMessage["finish_reason"]
        ).firstNotNullOfOrNull { it?.toString()?.trim()?.lowercase() }
            ?.let { it in completionStates }
            ?: false
    }

    /**
     * Resets all per-send state. The stream contexts and event ids of the previous reply are
     * discarded.
     */
    @Synchronized
    internal fun markWaitingForAssistant() {
        waitingForAssistant = true
        lastDeliveredAssistantText = ""
        streamContexts.clear()
        processedEventIds.clear()
        currentSendTime = TimeUtils.getNowMills()
        // Stops an older timer so it cannot time out the new question.
        historyFallbackJob?.cancel()
        isWaitingForResponse.postValue(true)
    }

    /**
     * Zeroing currentSendTime turns off the timestamp filter until the next send.
     */
    @Synchronized
    internal fun clearAssistantWaiting() {
        waitingForAssistant = false
        historyFallbackJob?.cancel()
        historyFallbackJob = null
        currentSendTime = 0
        isWaitingForResponse.postValue(false)
    }

    private var historyFallbackJob: Job? = null

    /**
     * The default delay is 300,000 ms, that is five minutes. After it, one history sync runs, and
     * if waiting is still on, the wait is cleared and a timeout is posted. Launched in
     * viewModelScope, so it is cancelled along with the ViewModel.
     */
    internal fun scheduleAssistantHistoryFallback(initialDelayMs: Long = 300_000L) {
        if (!waitingForAssistant || sessionId.isEmpty()) return
        historyFallbackJob?.cancel()
        historyFallbackJob = viewModelScope.launch {
            delay(initialDelayMs)
            syncLatestAssistantFromHistory()
            if (waitingForAssistant) {
                // This cancels the job that is running this code. Since no suspension point
                // follows, the timeout is still posted.
                clearAssistantWaiting()
                assistantTimeoutEvent.postValue(true)
            }
        }
    }

    /**
     * Picks the newest item that is not from the user, is stamped after the send, and has text or
     * attachments. The return inside runCatching leaves the whole method.
     */
    internal suspend fun syncLatestAssistantFromHistory() {
        if (!waitingForAssistant || sessionId.isEmpty()) return
        runCatching {
            val history = UserRepository.xinHuaClawHistory(sessionId).await()
            val assistantMessage = history.items
                .asReversed()
                .firstOrNull { item ->
                    val role = item.role.ifBlank { item.message?.role.orEmpty() }
                    val displayMessage = buildDisplayMessage(item)
                    role != "user" &&
                        isAfterCurrentSend(item) &&
                        (displayMessage.text.isNotBlank() || displayMessage.attachments.isNotEmpty())
                } ?: return

            val message = buildDisplayMessage(assistantMessage)
            // A blank reply, or the literal "NO_REPLY", with no attachments does not end the wait.
            if ((message.text.isBlank() || message.text == "NO_REPLY") && message.attachments.isEmpty()) return
            lastAssistantText = message.text
            // Delivered as final, so the dedupe key stops the same answer from being shown twice
            // when SSE has already sent it.
            deliverAssistantAnswer(message.text, message.attachments, isFinal = true)
            clearAssistantWaiting()
        }.onFailure {
            it.message?.let { errorMessage -> logE(errorMessage, "XinHuaClawHistoryFallback") }
        }
    }

    /**
     * Partial chunks are always delivered. A final answer is dropped when it is empty or when its
     * key (normalized text plus each attachment's fileId and display name) matches the previous
     * final one. For example, an SSE final "Hi" followed by a history sync of "Hi" with the same
     * files is shown once.
     */
    @Synchronized
    private fun deliverAssistantAnswer(
        rawText: String,
        attachments: List<XinHuaClawAttachment>,
        isFinal: Boolean
    ) {
        val text = normalizedMarkdownDisplayText(rawText)
        logE("deliverAssistantAnswer: text.length=${rawText.length}, normalized.length=${text.length}, isFinal=$isFinal", "XinHuaClawSSE")
        logE("deliverAssistantAnswer: text preview=${rawText.take(100)}", "XinHuaClawSSE")
        val deliveredKey = "${text}__${attachments.joinToString("|") { "${it.fileId}:${it.displayFileName()}" }}"
        if (!isFinal) {
            deliverFlowData(
                WisdowAnswerBean(
                    0, false, "", "", text,
                    sessionId = sessionId,
                    attachments = attachments
                )
            )
            return
        }
        if ((text.isBlank() && attachments.isEmpty()) || deliveredKey == lastDeliveredAssistantText) return
        lastDeliveredAssistantText = deliveredKey
        deliverFlowData(
            WisdowAnswerBean(
                0, true, "", "", text,
                sessionId = sessionId,
                attachments = attachments
            )
        )
    }

    private fun deliverFlowData(bean: WisdowAnswerBean) {
        // Main.immediate sets the value right away when already on the main thread. Using setValue
        // per launch keeps every chunk, whereas postValue would deliver only the latest value
        // posted before the main thread runs.
        viewModelScope.launch(Dispatchers.Main.immediate) {
            flowData.value = bean
        }
    }

    /**
     * Returns true only when an answer was delivered. In that case the caller skips the history
     * check and the fallback.
     */
    internal fun deliverAssistantAnswerFromSendResponse(response: Any?): Boolean {
        return runCatching {
            val element = Gson().toJsonTree(response) as? JsonElement ?: return false
            val message = extractAssistantMessageFromJson(element) ?: return false
            // A blank role is accepted. Only an explicit role other than "assistant" is rejected.
            if (message.role.isNotBlank() && message.role != "assistant") return false

            val (text, parsedAttachments) = parseAttachmentEnvelope(extractDisplayText(message))
            val attachments = extractMessageAttachments(message).ifEmpty { parsedAttachments }
            val normalizedText = normalizedMarkdownDisplayText(text)
            if (normalizedText.isBlank() && attachments.isEmpty()) return false

            deliverAssistantAnswer(normalizedText, attachments, isFinal = true)
            clearAssistantWaiting()
            true
        }.getOrElse {
            it.message?.let { errorMessage -> logE(errorMessage, "XinHuaClawSendResponse") }
            false
        }
    }

    /**
     * Checks "message", "assistant", "data" and "result" in that order. The first of them that
     * holds a JSON object is followed down. For example, {"data":{"message":{...}}} resolves to
     * the inner object. An object with none of these keys is parsed as the message itself.
     */
    private fun extractAssistantMessageFromJson(element: JsonElement): XinHuaClawMessage? {
        if (!element.isJsonObject) return null
        val json = element.asJsonObject
        val gson = Gson()

        listOf("message", "assistant", "data", "result").forEach { key ->
            val nested = json.get(key)
            if (nested != null && nested.isJsonObject) {
                val nestedMessage = extractAssistantMessageFromJson(nested)
                if (nestedMessage != null) return nestedMessage
            }
        }

        return gson.fromJson(json, XinHuaClawMessage::class.java)
    }

    /**
     * Items without a timestamp always pass. Otherwise an item passes if it is stamped no more
     * than 5,000 ms before the send. For example, items 3,000 ms before the send pass, and items
     * 6,000 ms before it fail.
     */
    private fun isAfterCurrentSend(item: XinHuaClawHistoryItem): Boolean {
        if (currentSendTime <= 0) return true
        val ts = getMessageTimestampValue(item)
        return ts == 0L || ts >= currentSendTime - 5_000L
    }

    /**
     * A digits-only value below 10^12 is read as seconds and multiplied by 1,000. For example,
     * "12345" gives 12,345,000, while a 13-digit value is kept as milliseconds. Other text must
     * match one of two ISO patterns ending in a literal Z. Anything else gives 0.
     */
    private fun parseDateLike(value: String): Long {
        val text = value.trim()
        if (text.isBlank()) return 0L
        if (text.all(Char::isDigit)) {
            val number = text.toLongOrNull() ?: return 0L
            return if (number < 1_000_000_000_000L) number * 1_000L else number
        }

        fun parseWith(pattern: String): Long? = runCatching {
            val formatter = SimpleDateFormat(pattern, Locale.US)
            // The Z is matched as a literal, not read as a zone, so the zone is set to UTC
            // explicitly.
            formatter.timeZone = TimeZone.getTimeZone("UTC")
            formatter.parse(text)?.time
        }.getOrNull()

        return parseWith("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            ?: parseWith("yyyy-MM-dd'T'HH:mm:ss'Z'")
            ?: 0L
    }

    /**
     * Returns the first field, in the listed order, that parses to a positive value, or 0 if none
     * does.
     */
    internal fun getMessageTimestampValue(item: XinHuaClawHistoryItem): Long {
        return listOf(
            item.timestamp, item.ts, item.time, item.at, item.date,
            item.createdAt, item.created_at,
            item.updatedAt, item.updated_at,
            item.connectedAt
        ).firstNotNullOfOrNull { parseDateLike(it).takeIf { value -> value > 0L } } ?: 0L
    }

    internal fun appendHistoryMessage(
        item: XinHuaClawHistoryItem,
        target: MutableList<XinHuaClawDisplayMessage>
    ) {
        // The id is recorded before the emptiness check, so an empty item is also skipped on later
        // pages.
        if (!markHistoryMessageProcessed(item)) return
        val message = buildDisplayMessage(item)
        if (message.text.isEmpty() && message.attachments.isEmpty()) return
        target.add(message)
    }

    internal fun prependHistoryMessage(
        item: XinHuaClawHistoryItem,
        target: MutableList<XinHuaClawDisplayMessage>
    ) {
        if (!markHistoryMessageProcessed(item)) return
        val message = buildDisplayMessage(item)
        if (message.text.isEmpty() && message.attachments.isEmpty()) return
        target.add(0, message)
    }

    /**
     * Items with no eventId or runId are never treated as duplicates.
     */
    private fun markHistoryMessageProcessed(item: XinHuaClawHistoryItem): Boolean {
        val dedupeId = item.eventId.ifBlank { item.runId }
        if (dedupeId.isBlank()) return true
        if (processedHistoryIds.contains(dedupeId)) return false
        processedHistoryIds.add(dedupeId)
        return true
    }

    private fun buildDisplayMessage(item: XinHuaClawHistoryItem): XinHuaClawDisplayMessage {
        // The item's own role is used first, then the nested message's role.
        val role = item.role.ifBlank { item.message?.role.orEmpty() }
        // Text sources, in order: item text, item body, content text, then the nested message.
        val rawText = item.text.ifBlank {
            item.body.ifBlank {
                item.content?.text.orEmpty().ifBlank { extractDisplayText(item.message) }
            }
        }
        val (text, parsedAttachments) = parseAttachmentEnvelope(rawText)
        // Attachment fields take precedence over envelope attachments, as they do in the stream
        // path.
        val attachments = extractHistoryAttachments(item).ifEmpty { parsedAttachments }
        return XinHuaClawDisplayMessage(
            role = role,
            text = normalizedMarkdownDisplayText(text),
            attachments = attachments
        )
    }

    /**
     * Looks at item attachments, then content attachments, then the chain of nested messages.
     */
    private fun extractHistoryAttachments(item: XinHuaClawHistoryItem): List<XinHuaClawAttachment> {
        if (item.attachments.isNotEmpty()) return item.attachments
        item.content?.attachments?.takeIf { it.isNotEmpty() }?.let { return it }
        return extractMessageAttachments(item.message)
    }

    /**
     * Walks down the nested messages until it finds a non-empty list or reaches null.
     */
    private fun extractMessageAttachments(message: XinHuaClawMessage?): List<XinHuaClawAttachment> {
        if (message == null) return emptyList()
        if (message.attachments.isNotEmpty()) return message.attachments
        return extractMessageAttachments(message.message)
    }

    // 拆出正文中 <chat-widget-files> 包裹的附件 JSON，返回去掉附件块后的文本和附件列表
    private fun parseAttachmentEnvelope(rawText: String): Pair<String, List<XinHuaClawAttachment>> {
        val startIndex = rawText.indexOf(CHAT_ATTACHMENT_ENVELOPE_START)
        // A missing start or end tag leaves the text unchanged and gives no attachments.
        if (startIndex < 0) return rawText to emptyList()
        val endIndex = rawText.indexOf(CHAT_ATTACHMENT_ENVELOPE_END, startIndex)
        if (endIndex < 0) return rawText to emptyList()

        val payloadJson = rawText
            .substring(
                startIndex + CHAT_ATTACHMENT_ENVELOPE_START.length,
                endIndex
            )
            .trim()

        // Invalid JSON, or an "attachments" value that is not an array, gives an empty list, but
        // the block is still cut from the text. Attachments without a fileId or display name are
        // dropped.
        val attachments = runCatching {
            val payload = Gson().fromJson(payloadJson, JsonObject::class.java)
            val attachmentsArray = payload?.getAsJsonArray("attachments") ?: return@runCatching emptyList()
            Gson().fromJson<List<XinHuaClawAttachment>>(
                attachmentsArray,
                object : TypeToken<List<XinHuaClawAttachment>>() {}.type
            ).filter { it.fileId.isNotBlank() && it.displayFileName().isNotBlank() }
        }.getOrDefault(emptyList())

        // For example, "See<chat-widget-files>{...}</chat-widget-files>\n\n\nDone" becomes
        // "See\n\nDone".
        val cleanedText = (rawText.substring(0, startIndex) +
            rawText.substring(endIndex + CHAT_ATTACHMENT_ENVELOPE_END.length))
            .replace("\n{3,}".toRegex(), "\n\n")
            .trim()

        return cleanedText to attachments
    }

    /**
     * Trims, turns CRLF into LF, then replaces triple newlines until none are left. Five newlines
     * become four, then three, then two, so "a\n\n\n\n\nb" ends up as "a\n\nb".
     */
    private fun normalizedMarkdownDisplayText(raw: String?): String {
        var text = raw.orEmpty().trim()
        if (text.isBlank()) return ""
        text = text.replace("\r\n", "\n")
        while (text.contains("\n\n\n")) {
            text = text.replace("\n\n\n", "\n\n")
        }
        return text
    }

    private fun restoreSessionCache() {
        // A session already in memory is never overwritten from the cache.
        if (sessionId.isNotEmpty()) return
        val sp = SPUtils.getInstance()
        // When the cache is empty, SPUtils returns empty strings, which later checks treat as
        // having no session.
        sessionId = sp.getString(SP_CLAW_SESSION_ID)
        conversationId = sp.getString(SP_CLAW_CONVERSATION_ID)
        streamUrl = sp.getString(SP_CLAW_STREAM_URL)
        expiresAt = sp.getString(SP_CLAW_EXPIRES_AT)
        streamExpiresAt = sp.getString(SP_CLAW_STREAM_EXPIRES_AT)
    }

    /**
     * All five keys are written, including empty values.
     */
    private fun saveSessionCache() {
        SPUtils.getInstance().run {
            put(SP_CLAW_SESSION_ID, sessionId)
            put(SP_CLAW_CONVERSATION_ID, conversationId)
            put(SP_CLAW_STREAM_URL, streamUrl)
            put(SP_CLAW_EXPIRES_AT, expiresAt)
            put(SP_CLAW_STREAM_EXPIRES_AT, streamExpiresAt)
        }
    }

    private fun clearSessionCache() {
        // The stream is closed first so that a reading loop cannot keep delivering for a dropped
        // session.
        closeSseConnection()
        sessionId = ""
        conversationId = ""
        streamUrl = ""
        expiresAt = ""
        streamExpiresAt = ""
        resetHistoryState(deferInitialLoad = true)
        SPUtils.getInstance().run {
            remove(SP_CLAW_SESSION_ID)
            remove(SP_CLAW_CONVERSATION_ID)
            remove(SP_CLAW_STREAM_URL)
            remove(SP_CLAW_EXPIRES_AT)
            remove(SP_CLAW_STREAM_EXPIRES_AT)
        }
    }

    private fun resolveStreamUrl(url: String): String {
        // An absolute URL is returned unchanged. A relative path is joined to a fixed base whose
        // trailing "/api/" is removed, adding a slash when the path has none. For example,
        // "stream/x" becomes the base followed by "/stream/x".
        if (url.startsWith("http://") || url.startsWith("https://")) return url
        val baseUrl = "https://app.example/api/".removeSuffix("/api/").removeSuffix("/api")
        val separator = if (url.startsWith("/")) "" else "/"
        return baseUrl + separator + url
    }

    private fun resetHistoryState(deferInitialLoad: Boolean) {
        historyCursor = ""
        historyHasMore = false
        hasHistoryRecords = false
        historyRequestFinished = false
        deferInitialHistoryLoad = deferInitialLoad
        // Emptying the dedupe set lets history that was already shown be listed again after a
        // reset.
        processedHistoryIds.clear()
    }

    /**
     * Captures hasMore and deferInitialHistoryLoad as they are at call time.
     */
    internal fun createHistoryUiState(
        messages: List<XinHuaClawDisplayMessage>,
        isInitialLoad: Boolean
    ): XinHuaClawHistoryUiState {
        return XinHuaClawHistoryUiState(
            messages = messages,
            isInitialLoad = isInitialLoad,
            hasMore = historyHasMore,
            deferInitialHistoryLoad = deferInitialHistoryLoad
        )
    }

    /**
     * Each call gives a new random key with a fixed prefix.
     */
    internal fun createIdempotencyKey(): String {
        return "clawchat-${UUID.randomUUID()}".lowercase()
    }
}
