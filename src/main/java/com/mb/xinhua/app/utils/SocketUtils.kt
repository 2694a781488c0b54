/*
 * Builds the WebSocket address for the realtime transcription endpoint. The parameter map becomes
 * Gson JSON, then single-line Base64, and is sent as the "parameter" query value alongside
 * meetingJoinUrl, while the scheme and host come from the trans.host system property or the
 * fallback URL.
 */
package com.mb.xinhua.app.utils

import android.net.Uri
import android.util.Base64
import com.google.gson.Gson
import java.net.URI

object SocketUtils {
    /**
     * 构造WebSocket连接地址（Base64编码版）
     * @param params 要编码的参数对象
     * @param meetingJoinUrl 会议加入URL
     * @return 完整的WebSocket连接地址
     */
    fun buildWebSocketUrl(
        params: Map<String, Any>,
        meetingJoinUrl: String,
    ): String {
        val json = Gson().toJson(params)
        val base64Param = encodeToBase64(json)

        // 转写服务地址：系统属性 trans.host 指向本机的服务时用它
        val baseUrl = System.getProperty("trans.host") ?: "https://service.example/api/"
        // Only an "https:" base gives "wss"; "http:" or any other prefix gives plain "ws".
        val scheme = baseUrl.let {
            if (it.startsWith("https:")) "wss" else "ws"
        }

        // 从baseUrl解析主机部分
        val host = URI(baseUrl).authority

        return Uri.Builder()
            .scheme(scheme)
            .encodedAuthority(host)
            .path("/api/realtime-trans")
            .appendQueryParameter("meetingJoinUrl", meetingJoinUrl)
            .appendQueryParameter("parameter", base64Param)
            .build()
            .toString()
    }

    private fun encodeToBase64(input: String): String {
        // Base64.DEFAULT breaks lines every 76 characters, so newlines are stripped to keep one
        // token.
        val bytes = input.toByteArray(Charsets.UTF_8)
        return Base64.encode(bytes, Base64.DEFAULT)
            .toString(Charsets.UTF_8)
            .replace("\n", "") // 移除 Android 自动添加的换行符
    }
}
