/*
 * Stores the auth token in the "app" MMKV instance; the token property routes through the
 * functions below, and assigning null deletes the key.
 */
package com.mb.xinhua.app.cache

import com.tencent.mmkv.MMKV

object TokenCache {
    // 属性写法与 getToken/setToken 读写同一个值
    var token: String?
        @JvmName("token") get() = getToken()
        @JvmName("token") set(value) = if (value == null) deleteToken() else setToken(value)

    fun getToken(): String? {
        val token = MMKV.mmkvWithID("app").decodeString("token")
        // An empty stored string reads back as null, the same as a missing key.
        return if (token.isNullOrEmpty()) null else token
    }

    fun setToken(token: String) {
        MMKV.mmkvWithID("app").encode("token", token)
    }

    fun deleteToken() {
        MMKV.mmkvWithID("app").removeValueForKey("token")
    }
}
