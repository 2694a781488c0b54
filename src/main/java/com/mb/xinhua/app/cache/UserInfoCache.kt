/*
 * Persists the user as Gson JSON under "user" in the "app" MMKV instance, and parses it again on
 * every read. The user and userInfo properties both read this same stored value.
 */
package com.mb.xinhua.app.cache

import android.text.TextUtils
import com.google.gson.Gson
import com.mb.xinhua.app.data.response.UserInfoBean
import com.tencent.mmkv.MMKV

object UserInfoCache {
    // 属性写法与 getUser/setUserInfo 读写同一个值
    val user: UserInfoBean?
        @JvmName("user") get() = getUser()

    var userInfo: UserInfoBean?
        @JvmName("userInfo") get() = getUser()
        @JvmName("userInfo") set(value) = setUserInfo(value)

    fun getUser(): UserInfoBean? {
        val userJson = MMKV.mmkvWithID("app").decodeString("user")
        // An empty or missing value yields null, so getUser returns null after either
        // setUserInfo(null) or deleteUserInfo.
        return if (TextUtils.isEmpty(userJson)) null else Gson().fromJson(userJson, UserInfoBean::class.java)
    }

    fun setUserInfo(userResponse: UserInfoBean?) {
        val mmkv = MMKV.mmkvWithID("app")
        if (userResponse == null) {
            // An empty string is stored rather than removing the key; getUser still treats it as
            // no user.
            mmkv.encode("user", "")
        } else {
            mmkv.encode("user", Gson().toJson(userResponse))
        }
    }

    fun deleteUserInfo() {
        MMKV.mmkvWithID("app").removeValueForKey("user")
    }
}
