package com.wc.bot.lib_base.ext

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.wc.bot.lib_base.base.BaseViewModel
import com.wc.bot.lib_base.net.ErrorCode
import com.wc.bot.lib_base.net.LoadStatusEntity
import com.wc.bot.lib_base.net.LoadingDialogEntity
import com.wc.bot.lib_base.net.LoadingType
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import rxhttp.wrapper.exception.ParseException

/**
 * One request of a ViewModel: what to run and how the page shows it.
 * Both `loadingType = 1` and `setLoadingType(1)` forms are accepted.
 */
class HttpRequestDsl {

    /** 请求体：在 viewModelScope 中执行，抛出异常即请求失败 */
    @set:JvmName("assignOnRequest")
    var onRequest: suspend CoroutineScope.() -> Unit = {}

    /** 0 不显示加载，1 加载弹窗，2 页面状态布局（加载中/空/错误），3 页面自己的加载窗 */
    @set:JvmName("assignLoadingType")
    var loadingType: Int = LoadingType.NONE

    /** 加载弹窗的文字（loadingType 1） */
    @set:JvmName("assignLoadingMessage")
    var loadingMessage: String = "请求网络中..."

    /** 请求标识，失败时原样带回 LoadStatusEntity.requestCode */
    @set:JvmName("assignRequestCode")
    var requestCode: String = ""

    /** 是否为刷新（第一页）请求 */
    var refreshRequest: Boolean = false

    fun onRequest(block: suspend CoroutineScope.() -> Unit) {
        onRequest = block
    }

    fun setOnRequest(block: suspend CoroutineScope.() -> Unit) {
        onRequest = block
    }

    fun setLoadingType(type: Int) {
        loadingType = type
    }

    fun setLoadingMessage(message: String) {
        loadingMessage = message
    }

    fun setRequestCode(code: String) {
        requestCode = code
    }
}

/**
 * Runs a request in viewModelScope and reports it through loadingChange: the loading window or
 * page first (loadingType 1 to 3), then on success the loading closes (and the loading page gives
 * way to the content); on failure the loading closes and showError gets a LoadStatusEntity, or
 * showEmpty when the server's parser reported an empty first page.
 * Accepts a DSL block or an object implementing (HttpRequestDsl) -> Unit.
 */
fun BaseViewModel.rxHttpRequest(requestDslClass: HttpRequestDsl.() -> Unit) {
    val request = HttpRequestDsl().apply(requestDslClass)
    viewModelScope.launch {
        val showsLoading = request.loadingType != LoadingType.NONE
        val loading = LoadingDialogEntity(
            request.loadingType, request.loadingMessage, true, request.requestCode, this
        )
        if (showsLoading) loadingChange.loading.value = loading
        try {
            request.onRequest(this)
            if (showsLoading) loadingChange.loading.value = loading.copy(isShow = false)
            if (request.loadingType == LoadingType.XML) loadingChange.showSuccess.value = true
        } catch (e: Throwable) {
            if (showsLoading) loadingChange.loading.value = loading.copy(isShow = false)
            // The ViewModel is gone: nobody is left to tell.
            if (e is CancellationException && !isActive) throw e
            val status = LoadStatusEntity(
                request.requestCode, e, e.getCode(), e.getMsg(),
                request.refreshRequest, request.loadingType
            )
            Log.e("rxHttpRequest", "${request.requestCode} failed: ${status.errorCode} ${status.errorMessage}", e)
            if (status.errorCode == ErrorCode.EMPTY_PAGE) {
                loadingChange.showEmpty.value = status
            } else {
                loadingChange.showError.value = status
            }
        }
    }
}

/**
 * The code of a failed request: the server's code for a response the parser refused, -1 when
 * cancelled, 1001 when the server cannot be reached, 1002 on a timeout, 1000 otherwise.
 */
fun Throwable.getCode(): Int = when {
    this is ParseException -> errorCode?.trim()?.toIntOrNull() ?: ErrorCode.UNKNOWN
    isCancellation() -> ErrorCode.CANCELED
    this is UnknownHostException || this is ConnectException -> ErrorCode.NETWORK
    this is SocketTimeoutException -> ErrorCode.TIMEOUT
    else -> ErrorCode.UNKNOWN
}

/** The message of a failed request, as shown to the user. */
fun Throwable.getMsg(): String = when {
    this is ParseException -> message?.takeIf { it.isNotBlank() } ?: "请求失败($errorCode)"
    isCancellation() -> "请求已取消"
    this is UnknownHostException || this is ConnectException -> "网络连接失败，请检查网络"
    this is SocketTimeoutException -> "网络连接超时，请稍后重试"
    this is IOException -> "网络异常，请稍后重试"
    else -> "请求失败，请稍后重试"
}

/** OkHttp reports a cancelled call as IOException("Canceled"). */
private fun Throwable.isCancellation(): Boolean =
    this is CancellationException || (this is IOException && message == "Canceled")
