/*
 * Copies the pay count from the extended user info into the cached user and writes that user back
 * to UserInfoCache.
 */
package com.mb.xinhua.app.ui.fragment

import com.mb.xinhua.app.cache.UserInfoCache
import com.mb.xinhua.app.data.response.UserExtInfoBean
import com.mb.xinhua.app.data.response.UserInfoBean

private object UpdatePayCount : (UserExtInfoBean) -> Unit {
    override fun invoke(bean: UserExtInfoBean) {
        val user: UserInfoBean? = UserInfoCache.getUser()
        user?.payCount = bean.payCount
        UserInfoCache.setUserInfo(user)
    }
}
