/*
 * Handles a finished upload given the new image URL: closes the progress dialog, shows the image
 * in the head view, passes it to the view model's editUserInfo, and stores it as the cached user's
 * portrait.
 */
package com.mb.xinhua.app.ui.activity

import android.app.ProgressDialog

import com.mb.xinhua.app.R
import com.mb.xinhua.app.cache.UserInfoCache
import com.mb.xinhua.app.data.response.UserInfoBean
import com.wc.bot.lib_base.ext.load

import kotlin.jvm.internal.Ref

internal class PersonalActivityUploadSuccess(private val progressDialog: Ref.ObjectRef<ProgressDialog>, private val activity: PersonalActivity) : (String) -> Unit {
    override fun invoke(it: String) {
        progressDialog.element.dismiss()
        activity.mBind.ivHead.load(it, R.mipmap.ic_mine_head_login, R.mipmap.ic_mine_head_login)
        val nickName: String? = UserInfoCache.getUser()?.nickName
        if (nickName != null && !nickName.isEmpty()) {
            // The !! assumes a cached user exists; with none, this throws before the cache is
            // updated below.
            activity.mViewModel.editUserInfo(UserInfoCache.getUser()!!.id, it, UserInfoCache.getUser()!!.isGuide)
        } else {
            activity.mViewModel.editUserInfo(UserInfoCache.getUser()!!.id, it, UserInfoCache.getUser()!!.isGuide)
        }
        val user: UserInfoBean? = UserInfoCache.getUser()
        if (user != null) {
            user.portrait = it
        }
        // Saves the user back so later reads of the cache see the new portrait.
        UserInfoCache.setUserInfo(user)
    }
}
