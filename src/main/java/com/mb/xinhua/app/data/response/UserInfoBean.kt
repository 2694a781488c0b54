/*
 * Holds one user's profile and account state as a flat data class, plus one helper that turns the
 * numeric gender code into a display label. Every property is a mutable var, and only macAddress
 * is nullable with a default of null, so callers may leave it out.
 */
package com.mb.xinhua.app.data.response

data class UserInfoBean(
    var id: String,
    var amount: Long,
    var portrait: String,
    var nickName: String,
    var wechatUnionId: String,
    var userName: String,
    var phone: String,
    var wechatId: String,
    var wechatOpenId: String,
    var wechatAppOpenId: String,
    var areaCode: String,
    var areaName: String,
    var sex: Int,
    var company: String,
    var birthday: String,
    var sysWork: String,
    var gender: Int,
    var industry: String,
    var industryView: String,
    var status: Int,
    var roleCode: String,
    var companyId: String,
    var lastLoginTime: String,
    var channel: String,
    var channelWord: String,
    var sysLoginType: Int,
    var memberCategory: String,
    var memberExpirationDate: String,
    var expireTime: String,
    var userType: Int,
    var accountCount: Int,
    var expire: Boolean,
    var popup: Boolean,
    var packageName: String,
    var token: String,
    var member: Boolean,
    var packageType: Int,
    var type: Int,
    var improveRewards: Int,
    var name: String,
    var tourist: Boolean,
    var isGuide: Boolean,
    var refuelingBagFlag: Boolean,
    var payCount: Int,
    var receiveShareAward: Boolean,
    var isSetPassword: Boolean,
    var macAddress: String? = null
){
    /**
     * Reads gender, not the separate sex field. For example, gender 0 yields "男" (male), 1 yields
     * "女" (female), and any other value, such as 2 or -1, falls through to "保密".
     */
    fun getSexText(): String {
        return when (gender){
            0 -> "男"
            1 -> "女"
            else -> "保密"
        }
    }
}
