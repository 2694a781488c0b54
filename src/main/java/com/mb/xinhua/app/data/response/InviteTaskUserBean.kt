/*
 * Holds one invited user's name, portrait and creation time, and is Serializable.
 */
package com.mb.xinhua.app.data.response

import java.io.Serializable

data class InviteTaskUserBean(val userName: String, val portrait: String, val createTime: String) :
    Serializable
