/*
 * Signs each outgoing request and adds auth, signature, app and device headers before passing it
 * on. A JSON body is read into a buffer; object fields become a map, or array text is kept. A path
 * is taken from the URL, and SignatureUtils turns these into the map that supplies the timestamp,
 * appId, terminal type, nonce and signature headers. The token, version info and APP values are
 * read on every request.
 */
package com.mb.xinhua.app.api

import com.blankj.utilcode.util.DeviceUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.mb.xinhua.app.APP
import com.mb.xinhua.app.cache.TokenCache
import com.mb.xinhua.app.utils.DeviceInfo
import com.mb.xinhua.app.utils.SignatureUtils
import com.wc.bot.lib_base.base.appContext
import com.wc.bot.lib_base.ext.appVersionCode
import com.wc.bot.lib_base.ext.appVersionName

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer

class HeadInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val proceed: Response
        val request = chain.request()

        val requestBody = request.body
        val body = mapOf<String, Any>()

        // Only bodies with a json media subtype are parsed. Form, multipart and bodyless requests
        // take the else branch and are signed with an empty map and only the path.
        val signatureMap = if (requestBody != null && requestBody.contentType()?.subtype == "json") {
            try {
                val buffer = Buffer()
                requestBody.writeTo(buffer)
                var jsonString = buffer.readUtf8()
                val gson = Gson()
                val map = mutableMapOf<String, Any>()
                val jsonElement = JsonParser.parseString(jsonString)
                // 只有 JSON 数组才把原始内容参与签名
                if (jsonElement.isJsonObject) {
                    val jsonObject = gson.fromJson(jsonString, JsonObject::class.java)
                    // Each top-level field goes into the map as its JsonElement, so nested objects
                    // and arrays are passed whole, not flattened.
                    jsonObject.entrySet().forEach { (key, value) -> map[key] = value }
                    jsonString = ""
                } else if (!jsonElement.isJsonArray) {
                    jsonString = ""
                }
                val urlKey = request.url.toUrl().toString()
                // 路径保留 "api" 之后的斜杠
                val path = if (urlKey.startsWith("https://writer-app-1.example/api/")) {
                    urlKey.substring(32)
                } else {
                    ""
                }
                SignatureUtils.generateSignature(map, path, body, jsonString)
            } catch (e: IOException) {
                SignatureUtils.generateSignature(mapOf(), "", body)
            }
        } else {
            val urlKey = request.url.toUrl().toString()
            val path = if (urlKey.startsWith("https://writer-app-1.example/api/")) {
                urlKey.substring(32)
            } else {
                ""
            }
            SignatureUtils.generateSignature(mapOf(), path, body)
        }

        // The builder starts from the original request, so its method, URL and body are kept.
        // addHeader appends, so a header already present is sent twice rather than replaced.
        val build = chain.request().newBuilder()
        val tokenCache = TokenCache.token
        // Auth-Token is sent only when a token is cached.
        if (null != tokenCache) {
            build.addHeader("Auth-Token", tokenCache).build()
        }
        //添加timestamp
        val timestamp = signatureMap["timestamp"] as String?
        timestamp?.let {
            build.addHeader("apiSign-timestamp", it).build()
        }
        //添加appId
        val appId = signatureMap["appId"] as String?
        appId?.let {
            build.addHeader("apiSign-appId", it).build()
        }

        //添加apptt
        val appTerminalType = signatureMap["appTerminalType"] as String?
        appTerminalType?.let {
            build.addHeader("app-terminal-type", it).build()
        }
        //添加appVc
        build.addHeader("app-version-code", appContext.appVersionCode.toString()).build()
        //添加appVersion
        build.addHeader("appVersion", appContext.appVersionName).build()
        //添加nonce
        val nonce = signatureMap["nonce"] as String?
        nonce?.let {
            build.addHeader("apiSign-nonce", it).build()
        }
        // 添加signature
        val sign = signatureMap["signature"] as String?
        sign?.let {
            build.addHeader("apiSign-sign", it).build()
        }
        build.addHeader("Login-Channel", "APP").build()
        build.addHeader("Channel-Customization-Id", "2").build()
        build.addHeader("deviceId", APP.deviceUnique).build()
        build.addHeader("User-Agent", DeviceInfo.getUserAgent()).build()
        // A null or empty channel falls back to the fixed channel value.
        if(APP.channel.isNullOrEmpty()) {
            build.addHeader("channel", "adxhmbgov1").build()
        } else {
            build.addHeader("channel", APP.channel).build()
        }
        build.addHeader("appName", APP.instance.packageName)
        build.addHeader("oaid", APP.deviceUnique)
        build.addHeader("clientIp", APP.instance.instaceClientIp)
        build.addHeader("device-terminal", "andapp")
        build.addHeader("androidId", DeviceUtils.getAndroidID())
        // The request is sent only after every header is added, and the response is returned
        // unchanged.
        proceed = chain.proceed(build.build())
        return proceed
    }
}
