/*
 * Holds app update details: version number and name, update mode, release notes and download
 * address.
 */
package com.mb.xinhua.app.data.response

data class AppUpdateInformationInfoBean(
    val appVersionCode: Int,
    val appVersionName: String,
    val updateState: Int, // 1不更新，2强制更新，3自愿更新不提醒，4自愿更新弹出提醒，5后台静默更新
    val updateContent: String,
    val downloadUrl: String
)
