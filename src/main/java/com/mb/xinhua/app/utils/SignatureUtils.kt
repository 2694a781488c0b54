/*
 * Signs an API request with HmacSHA256 under the app secret. It returns the headers the server
 * needs to check the request: timestamp, nonce and signature, plus app id and terminal type. The
 * signed string is the key-sorted pairs, then path, timestamp, nonce and raw JSON, joined by "&".
 */
package com.mb.xinhua.app.utils

import java.util.UUID
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * 接口签名：参数按键排序后与路径、时间戳、随机串和原始 JSON 拼接，用 HmacSHA256 计算签名。
 */
object SignatureUtils {
    private const val APP_ID = "YOUR_API_APP_ID"
    private const val APP_SECRET = "YOUR_API_APP_SECRET"
    private const val APP_TERMINAL_TYPE = "android"

    fun generateSignature(
        params: Map<String, Any>,
        path: String,
        headers: Map<String, Any>,
        rawJson: String = ""
    ): Map<String, String> {
        val timestamp = System.currentTimeMillis().toString()
        val nonce = UUID.randomUUID().toString().replace("-", "")
        val content = buildString {
            (params + headers).toSortedMap().forEach { (k, v) -> append(k).append('=').append(v).append('&') }
            append(path).append('&').append(timestamp).append('&').append(nonce).append('&').append(rawJson)
        }
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(APP_SECRET.toByteArray(), "HmacSHA256"))
        val signature = mac.doFinal(content.toByteArray()).joinToString("") { "%02x".format(it) }
        return mapOf(
            "timestamp" to timestamp,
            "appId" to APP_ID,
            "appTerminalType" to APP_TERMINAL_TYPE,
            "nonce" to nonce,
            "signature" to signature
        )
    }
}
