/*
 * Drives the sign-in screens: each public method starts one rxHttpRequest whose onRequest block
 * awaits a UserRepository call and posts the result into a MutableLiveData that the UI observes.
 * The login variants also save two values through SPUtils after the response arrives:
 * login_state_key (1 when the response reports isRegister, otherwise 2) and showSelectVersion.
 * Only oneClickLogin goes further, caching the token and then fetching and caching the user
 * profile. The methods share no state besides these LiveData fields, so they can be called in any
 * order.
 */
package com.mb.xinhua.app.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.SPUtils
import com.mb.xinhua.app.cache.TokenCache
import com.mb.xinhua.app.cache.UserInfoCache
import com.mb.xinhua.app.data.repository.UserRepository
import com.mb.xinhua.app.data.response.TokenBean
import com.mb.xinhua.app.data.response.UserInfoBean
import com.mb.xinhua.app.data.response.WeChatTokenBean
import com.wc.bot.lib_base.base.BaseViewModel
import com.wc.bot.lib_base.ext.rxHttpRequest

class LoginViewModel : BaseViewModel() {
    /**
     * Receives the token from both login and wxBindPhone, so an observer cannot tell which of the
     * two produced a given value.
     */
    val loginData = MutableLiveData<TokenBean>()
    val tokenInfo = MutableLiveData<TokenBean>()
    val userInfo = MutableLiveData<UserInfoBean>()
    val sendMsg = MutableLiveData<Any>()
    val loginPasswordData = MutableLiveData<TokenBean>()
    val wechatLoginInfo = MutableLiveData<TokenBean>()
    /**
     * Holds the WeChatTokenBean returned for an authorization code in getWeChatAppId.
     */
    val wechatAppId = MutableLiveData<WeChatTokenBean>()
    val bootStrapData = MutableLiveData<Any>()
    val touristSaveData = MutableLiveData<Any>()


    fun login(phoneNumber: String, sms: String) {
        rxHttpRequest {
            // The !! reads assume the awaited response is non-null; the flag is stored as an Int,
            // so isRegister true gives login_state_key 1 and false gives 2.
            onRequest = {
                loginData.value = UserRepository.login(phoneNumber, sms).await()
                if (loginData.value!!.isRegister) SPUtils.getInstance()
                    .put("login_state_key", 1) else SPUtils.getInstance().put("login_state_key", 2)
                SPUtils.getInstance().put("showSelectVersion", loginData.value!!.showSelectVersion)
            }
            // Login calls use loadingType 1 with a loadingMessage, while background fetches such
            // as requestUserInfo and send use 0 and set no message.
            loadingType = 1
            loadingMessage = "正在登录中....."
            // wecharLogin and loginPassword use the same auth/login requestCode, so these three
            // flows share one code.
            requestCode = "auth/login"
        }
    }

    fun oneClickLogin(loginToken: String) {
        rxHttpRequest {
            // Order matters here: TokenCache.token is assigned before getUserInfo is awaited, so
            // the profile request is issued only after the new token is cached, and UserInfoCache
            // is filled last from the same value posted to userInfo.
            onRequest = {
                tokenInfo.value = UserRepository.oneClickLogin(loginToken).await()
                if (tokenInfo.value!!.isRegister) SPUtils.getInstance()
                    .put("login_state_key", 1) else SPUtils.getInstance().put("login_state_key", 2)
                SPUtils.getInstance()
                    .put("showSelectVersion", tokenInfo.value!!.showSelectVersion)
                TokenCache.token = tokenInfo.value!!.token
                userInfo.value = UserRepository.getUserInfo().await()
                UserInfoCache.userInfo = userInfo.value
            }
            loadingType = 1
            loadingMessage = "一键登录中..."
            requestCode = "auth/one-click/login"
        }
    }


    /**
     * Exchanges a WeChat authorization code for a WeChatTokenBean; unlike the other methods it
     * sets no requestCode and writes no preferences.
     */
    fun getWeChatAppId(code: String) {
        rxHttpRequest {
            onRequest = {
                wechatAppId.value = UserRepository.getWechatToken(code).await()
            }
            loadingType = 1
            loadingMessage = "请稍后....."
        }
    }

    /**
     * Logs in with phone, SMS code, WeChat code and unionid together, saving the same two
     * preference values as login but caching no token.
     */
    fun wecharLogin(phone: String, smsCode: String, code: String, unionid: String) {
        rxHttpRequest {
            onRequest = {
                wechatLoginInfo.value = UserRepository.weChatLogin(phone, smsCode, code, unionid)
                    .await()
                if (wechatLoginInfo.value!!.isRegister) SPUtils.getInstance()
                    .put("login_state_key", 1) else SPUtils.getInstance().put("login_state_key", 2)
                SPUtils.getInstance()
                    .put("showSelectVersion", wechatLoginInfo.value!!.showSelectVersion)
            }
            loadingType = 1
            loadingMessage = "正在登录中....."
            requestCode = "auth/login"
        }
    }

    /**
     * Writes into loginData, the field login also uses, and records the preference values the same
     * way under its own requestCode.
     */
    fun wxBindPhone(phoneNumber: String, sms: String, openId: String, unionid: String) {
        rxHttpRequest {
            onRequest = {
                loginData.value = UserRepository.wxBindPhone(phoneNumber, sms, openId, unionid)
                    .await()
                if (loginData.value!!.isRegister) SPUtils.getInstance()
                    .put("login_state_key", 1) else SPUtils.getInstance().put("login_state_key", 2)
                SPUtils.getInstance().put("showSelectVersion", loginData.value!!.showSelectVersion)
            }
            loadingType = 1
            loadingMessage = "正在登录中....."
            requestCode = "wx/union/login"
        }
    }


    /**
     * Refreshes userInfo without updating UserInfoCache, unlike oneClickLogin.
     */
    fun requestUserInfo() {
        rxHttpRequest {
            onRequest = {
                userInfo.value = UserRepository.getUserInfo().await()
            }
            loadingType = 0
            requestCode = "user/info"
        }
    }

    fun loginPassword(phone: String, password: String) {
        rxHttpRequest {
            onRequest = {
                loginPasswordData.value =
                    UserRepository.loginPassword(phone, password).await()
                if (loginPasswordData.value!!.isRegister) SPUtils.getInstance()
                    .put("login_state_key", 1) else SPUtils.getInstance().put("login_state_key", 2)
                SPUtils.getInstance()
                    .put("showSelectVersion", loginPasswordData.value!!.showSelectVersion)
            }
            loadingType = 1
            loadingMessage = "正在登录中....."
            requestCode = "auth/login"
        }
    }

    /**
     * type is passed straight to UserRepository.send, and the untyped response is posted to
     * sendMsg.
     */
    fun send(phone: String, type: Int) {
        rxHttpRequest {
            onRequest = {
                sendMsg.value = UserRepository.send(phone, type).await()
            }
            loadingType = 0
            requestCode = "sms/send"
        }
    }


    fun bootStrap() {
        rxHttpRequest {
            onRequest = {
                bootStrapData.value = UserRepository.bootStrap().await()
            }
            loadingType = 0
            requestCode = "user/edit"
        }
    }

    /**
     * Posts the touristSave response to touristSaveData and changes no preferences.
     */
    fun touristSave() {
        rxHttpRequest {
            onRequest = {
                touristSaveData.value = UserRepository.touristSave().await()
            }
            loadingType = 0
            requestCode = "tourist/save"
        }
    }

}
