package com.mb.xinhua.app.cache

import com.tencent.mmkv.MMKV

object TokenCache {
    fun getToken(): String? {
        val token = MMKV.mmkvWithID("app").decodeString("token")
        // A stored empty token is reported the same as no token.
        return if (token.isNullOrEmpty()) null else token
    }

    fun setToken(token: String) {
        MMKV.mmkvWithID("app").encode("token", token)
    }

    fun deleteToken() {
        MMKV.mmkvWithID("app").removeValueForKey("token")
    }
}
