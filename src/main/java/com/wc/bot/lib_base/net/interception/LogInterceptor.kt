package com.wc.bot.lib_base.net.interception

import android.util.Log
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Response
import okio.Buffer

/**
 * Logs each request (method, url, text body) and its response (code, time, text body). A
 * response body of known length is read through peekBody, so the caller still gets all of it; a
 * streamed one (no length) is left unread, so its parts reach the caller as they come.
 */
class LogInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val body = request.body
        val requestText = if (body != null && !body.isOneShot() && !body.isDuplex() &&
            isText(body.contentType()) && body.contentLength() in 0..MAX_LOGGED
        ) {
            Buffer().also { body.writeTo(it) }.readUtf8()
        } else {
            ""
        }
        Log.d(TAG, "--> ${request.method} ${request.url} $requestText")
        val start = System.nanoTime()
        val response = try {
            chain.proceed(request)
        } catch (e: Exception) {
            Log.e(TAG, "<-- ${request.method} ${request.url} failed: $e")
            throw e
        }
        val tookMs = (System.nanoTime() - start) / 1_000_000
        val responseText = if (isText(response.body?.contentType()) && response.body!!.contentLength() in 0..MAX_LOGGED) {
            response.peekBody(MAX_LOGGED).string()
        } else {
            ""
        }
        Log.d(TAG, "<-- ${response.code} ${request.url} (${tookMs}ms) $responseText")
        return response
    }

    private fun isText(type: MediaType?): Boolean = type != null &&
        (type.type == "text" || type.subtype.contains("json") || type.subtype.contains("xml") ||
            type.subtype == "x-www-form-urlencoded")

    private companion object {
        const val TAG = "HttpLog"
        const val MAX_LOGGED = 64L * 1024
    }
}
