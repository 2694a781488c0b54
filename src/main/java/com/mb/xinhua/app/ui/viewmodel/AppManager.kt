/*
 * Reads the current user's id from the user cache on every call and keeps no copy of its own.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.cache.UserInfoCache

object AppManager {

    /**
     * 当前登录用户的 id; 未登录时为空字符串
     */
    fun userId(): String = UserInfoCache.getUser()?.id ?: ""
}
