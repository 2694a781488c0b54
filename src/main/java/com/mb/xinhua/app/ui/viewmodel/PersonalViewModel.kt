package com.mb.xinhua.app.ui.viewmodel

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.mb.xinhua.app.data.response.QueryMergeInfoBean
import com.mb.xinhua.app.data.response.UploadSignaBean
import com.mb.xinhua.app.data.response.UserInfoBean
import com.mb.xinhua.app.data.response.WeChatTokenBean
import com.mb.xinhua.app.data.response.WorkList
import com.wc.bot.lib_base.base.BaseViewModel
import com.wc.bot.lib_base.base.appContext
import com.wc.bot.lib_base.ext.rxHttpRequest
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import rxhttp.toFlow
import rxhttp.wrapper.entity.Progress
import rxhttp.wrapper.param.RxHttp

class PersonalViewModel : BaseViewModel() {

    val userInfo: MutableLiveData<UserInfoBean?> = MutableLiveData()

    /**
     * Unlike the others, this uses await(), so failures are not swallowed by a flow catch. They
     * reach rxHttpRequest's own handling.
     */
    fun getUserInfo_2() = rxHttpRequest {
        onRequest = {
            RxHttp.get(NetUrl.UserInfo)
                .asClass<UserInfoBean>()
                .await()
                .next(userInfo)
        }
        loadingType = 0
        requestCode = "user/info"
    }


    // 登出
    val logoutData = MutableLiveData<Any>()
    fun logout() = rxHttpRequest {
        onRequest = {
            RxHttp.postForm(NetUrl.Logout)
                .toFlow<Any>()
                .catch { }//异常捕获
                .flowOn(Dispatchers.IO)
                .collect { nextLogout(logoutData, it) }
        }
        loadingType = 1
        requestCode = "auth/logout"
    }

    val wechatAppId = MutableLiveData<WeChatTokenBean>()
    fun getWeChatAppId(code: String) = rxHttpRequest {
        onRequest = {
            RxHttp.postForm(NetUrl.WeChatLogin)
                .add("code", code)
                .add("userId", AppManager.userId())
                .toFlow<WeChatTokenBean>()
                .catch { }//异常捕获
                .flowOn(Dispatchers.IO)
                .collect { wechatAppId.next(it) }
        }
        // No requestCode is set for this request, unlike the others.
        loadingType = 1
        loadingMessage = "请稍后....."
    }

    //绑定微信
    val bindWechatSuccess = MutableLiveData<Any>()
    fun bindWechat(code: String, unionid: String) = rxHttpRequest {
        onRequest = {
            RxHttp.postForm(NetUrl.WeChatBind)
                .add("code", code)
                .add("unionid", unionid)
                .toFlow<Any>()
                .catch { }
                .flowOn(Dispatchers.IO)
                .collect { bindWechatSuccess.nextAddToBus("wx/bind", it) }
        }
        loadingType = 1
        loadingMessage = "请稍后..."
        requestCode = "wx/bind"
    }


    //解绑微信
    val unBindWechatSuccess = MutableLiveData<Any>()
    fun unBindWechat() = rxHttpRequest {
        onRequest = {
            RxHttp.postForm(NetUrl.WeChatunBind)
                .toFlow<Any>()
                .catch { }
                .flowOn(Dispatchers.IO)
                .collect { unBindWechatSuccess.nextAddToBus("wx/unbind", it) }
        }
        loadingType = 1
        loadingMessage = "请稍后..."
        requestCode = "wx/unbind"
    }

    /**
     * 发送验证码
     */
    val sendMsg = MutableLiveData<Any>()
    fun send(phone: String, type: Int) = rxHttpRequest {
        onRequest = {
            RxHttp.postJson(NetUrl.sendSms)
                .addAll("phone" to phone, "type" to type)
                .asResponse<Any>()
                .flowOn(Dispatchers.IO)
                .catch { }//异常捕获
                .collect { next(sendMsg) }
        }
        loadingType = 0
        requestCode = "sms/send"
    }


    // 绑定手机号
    val bindPhoneInfo = MutableLiveData<Any>()
    fun bindPhone(phone: String, smsCode: String) = rxHttpRequest {
        onRequest = {
            RxHttp.postJson(NetUrl.BindPhone)
                .addAll("phone" to phone, "smsCode" to smsCode)
                .asResponse<Any>()
                .flowOn(Dispatchers.IO)
                .catch { }//异常捕获
                .collect { nextAddToBus(requestCode, bindPhoneInfo, it) }
        }
        loadingType = 1
        loadingMessage = "绑定中..."
        requestCode = "user/bindPhone"
    }


    // 验证手机号
    val checkPhoneInfo = MutableLiveData<Any>()
    fun checkPhone(phone: String, smsCode: String) = rxHttpRequest {
        onRequest = {
            RxHttp.postJson(NetUrl.CheckPhone)
                .addAll("phone" to phone, "smsCode" to smsCode)
                .asResponse<Any>()
                .flowOn(Dispatchers.IO)
                .catch { }//异常捕获
                .collect { next(checkPhoneInfo, it) }
        }
        loadingType = 1
        requestCode = "user/verifyChangeBandCode"
    }

    //询问后台手机号是否要合并
    val queryMergeAccountInfo = MutableLiveData<QueryMergeInfoBean?>()
    fun queryMergeAccountInfo(phone: String, unionid: String) = rxHttpRequest {
        onRequest = {
            RxHttp.postForm(NetUrl.QueryMergeInfo)
                .add("phone", phone)
                .add("unionid", unionid)
                .toFlow<QueryMergeInfoBean>()
                .catch { }
                .flowOn(Dispatchers.IO)
                .collect { queryMergeAccountInfo.nextAddToBus("user/queryMergeInfo", it) }
        }
        loadingType = 1
        loadingMessage = "请稍后..."
        requestCode = "user/queryMergeInfo"
    }


    /**
     *  提交合并请求
     */
    val mergeUserInfo = MutableLiveData<Any>()
    fun mergeUser(phone: String, unionid: String) = rxHttpRequest {
        onRequest = {
            RxHttp.postForm(NetUrl.MergeUser)
                .add("phone", phone)
                .add("unionId", unionid)
                .toFlow<Any>()
                .catch { }
                .flowOn(Dispatchers.IO)
                .collect { mergeUserInfo.nextAddToBus("user/submitUserMerge", it) }
        }
        loadingType = 1
        requestCode = "user/submitUserMerge"

    }


    /**
     * 修改密码
     */
    val updatePasswordData = MutableLiveData<Any>()
    fun updatePassword(password: String, code: String) = rxHttpRequest {
        onRequest = {
            RxHttp.postJsonBody(NetUrl.UpdatePassword)
                .addAll("password" to password, "smsCode" to code)
                .asResponse<Any>()
                .flowOn(Dispatchers.IO)
                .catch { }//异常捕获
                .collect { next(updatePasswordData, it) }
        }
        loadingType = 1
        requestCode = "auth/updatePassword"
    }


    /**
     * 编辑头像
     */
    val editUserInfo = MutableLiveData<Any>()
    fun editUserInfo(id: String, portrait: String, isGuide: Boolean) = rxHttpRequest {
        // This call sends a form body, while the other edits to the same UpdateUserInfo endpoint
        // send JSON.
        onRequest = {
            RxHttp.postFormBody(NetUrl.UpdateUserInfo)
                .addAll("userId" to id, "portrait" to portrait, "isGuide" to isGuide)
                .asResponse<Any>()
                .flowOn(Dispatchers.IO)
                .catch { }//异常捕获
                .collect { next(editUserInfo, it) }
        }
        loadingType = 1
        requestCode = "user/edit"
    }


    /**
     * 获取所有的职业
     */
    val regionsQueryInfo = MutableLiveData<ArrayList<WorkList>>()
    fun regionsQuery() = rxHttpRequest {
        onRequest = {
            RxHttp.get(NetUrl.RegionsQuery)
                .asResponseList<WorkList>()
                .flowOn(Dispatchers.IO)
                .catch { }//异常捕获
                .collect { next(regionsQueryInfo, it) }
        }
        loadingType = 0
        requestCode = "regions/career/list"
    }


    /*
 * 昵称
 **/
    val updateNickNameInfo = MutableLiveData<Any>()

    fun updateNickName(id: String, nickname: String, isGuide: Boolean) = rxHttpRequest {
        onRequest = {
            RxHttp.postJsonBody(NetUrl.UpdateUserInfo)
                .addAll("userId" to id, "nickName" to nickname, "isGuide" to isGuide)
                .asResponse<Any>()
                .flowOn(Dispatchers.IO)
                .catch { }//异常捕获
                .collect { nextAddToBus(requestCode, updateNickNameInfo, it) }
        }
        loadingType = 1
        requestCode = "user/edit"
    }


    /**
     * 编辑地区
     */
    val updateAreaInfo = MutableLiveData<Any>()
    fun updateArea(id: String, areaName: String, isGuide: Boolean, areaCode: String = "") =
        rxHttpRequest {
            onRequest = {
                RxHttp.postJsonBody(NetUrl.UpdateUserInfo)
                    .addAll(
                        "userId" to id,
                        "isGuide" to isGuide,
                        "areaCode" to areaCode,
                        "areaName" to areaName
                    )
                    .asResponse<Any>()
                    .flowOn(Dispatchers.IO)
                    .catch { }//异常捕获
                    .collect { next(updateAreaInfo, it) }
            }
            loadingType = 1
            requestCode = "user/edit"
        }


    /**
     * 编辑职业
     */
    val updateSysWorkInfo = MutableLiveData<Any>()
    fun updateSysWork(id: String, sysWork: String, isGuide: Boolean) = rxHttpRequest {
        onRequest = {
            RxHttp.postJsonBody(NetUrl.UpdateUserInfo)
                .addAll("userId" to id, "isGuide" to isGuide, "sysWork" to sysWork)
                .asResponse<Any>()
                .flowOn(Dispatchers.IO)
                .catch { }//异常捕获
                .collect { next(updateSysWorkInfo, it) }
        }
        loadingType = 1
        requestCode = "user/edit"
    }

    /**
     * 编辑生日
     */
    val updateBirthdayInfo = MutableLiveData<Any>()
    fun updateBirthday(id: String, birthday: String, isGuide: Boolean) = rxHttpRequest {
        onRequest = {
            RxHttp.postJsonBody(NetUrl.UpdateUserInfo)
                .addAll("userId" to id, "isGuide" to isGuide, "birth" to birthday)
                .asResponse<Any>()
                .flowOn(Dispatchers.IO)
                .catch { }//异常捕获
                .collect { next(updateBirthdayInfo, it) }
        }
        loadingType = 1
        requestCode = "user/edit"
    }


    /**
     * 编辑性别
     */
    val updateSexInfo = MutableLiveData<Any>()
    fun updateSex(id: String, gender: Int, isGuide: Boolean) = rxHttpRequest {
        onRequest = {
            RxHttp.postJsonBody(NetUrl.UpdateUserInfo)
                .addAll("userId" to id, "isGuide" to isGuide, "sex" to gender)
                .asResponse<Any>()
                .flowOn(Dispatchers.IO)
                .catch { }//异常捕获
                .collect { next(updateSexInfo, it) }
        }
        loadingType = 1
        requestCode = "user/edit"
    }


    //上传图片
    fun getUploadSigna(type: Int) = rxHttpRequest {
        onRequest = {
            RxHttp.postJson(NetUrl.UploadSigna)
                .add("contentType", type)
                .asResponse<UploadSignaBean>()
                .flowOn(Dispatchers.IO)
                .catch { }//异常捕获
                .collect { nextAddToBus("upload/getUploadSignature", uploadSigna, it) }
        }
        loadingType = 0
        requestCode = "upload/getUploadSignature"
    }

    /**
     * Declared after getUploadSigna but initialised at construction. The request lambda only reads
     * it later, when the request runs.
     */
    var uploadSigna: MutableLiveData<UploadSignaBean?> = MutableLiveData()

    /**
     * 文件上传
     * @param path 文件路径
     * @param uploadData 实时进度信息
     * @param uploadSuccess 成功回调
     */
    fun uploadFile(
        path: String,
        type: String,
        uploadSignaBean: UploadSignaBean,
        uploadData: ((Progress) -> Unit) = {},
        uploadSuccess: ((String) -> Unit),
        uploadError: ((Throwable) -> Unit) = {}
    ) {

        // The object key is the signature's key prefix, then today's date in the default time
        // zone, then an underscore, a fresh UUID, a dot and the text after the last "/" in type.
        // For type "image/png" the name ends in "_<uuid>.png". If type has no "/", the whole of
        // type becomes the extension.
        val fileName =
            "${uploadSignaBean.key}${SimpleDateFormat("yyyy-MM-dd").format(Date())}_${generateUUID()}.${type.substringAfterLast(
                "/"
            )}"
        // The upload runs in viewModelScope, so it is cancelled when the ViewModel is cleared, and
        // then no callback fires.
        viewModelScope.launch {

            //10.0以上拿uri上传
            if (checkedAndroid_Q() && path.startsWith("content:")) {
                // These form fields are the browser-style POST upload to object storage: the
                // policy and signature come from getUploadSigna, and the key must be the same
                // fileName that is later reported in the URL.
                RxHttp.postForm(uploadSignaBean.host)
                    .addPart(appContext, "file", Uri.parse(path))
                    .add("key", fileName)
                    .add("policy", uploadSignaBean.policy)
                    .add("OSSAccessKeyId", uploadSignaBean.accessid)
                    .add("success_action_status", 200)
                    .add("signature", uploadSignaBean.signature)
                    .toFlow<String>()
                    .onProgress(progress = { uploadData(it) })
                    .catch { uploadError(it) }
                    .collect {
                        // The public URL is built locally from dddUrl plus the key. The response
                        // body is ignored.
                        uploadSuccess("${uploadSignaBean.dddUrl}${fileName}")
                    }
            } else {
                // A missing file ends the coroutine without calling uploadSuccess or uploadError,
                // so the caller gets no callback at all.
                val file = File(path).takeIf { it.exists() } ?: return@launch
                RxHttp.postForm(uploadSignaBean.host)
                    .addFile("file", file)
                    .add("key", fileName)
                    .add("policy", uploadSignaBean.policy)
                    .add("OSSAccessKeyId", uploadSignaBean.accessid)
                    .add("success_action_status", 200)
                    .add("signature", uploadSignaBean.signature)
                    .toFlow<String>()
                    .onProgress(progress = { uploadData(it) })
                    .catch { uploadError(it) }
                    .collect {
                        uploadSuccess("${uploadSignaBean.dddUrl}${fileName}")
                    }
            }
        }

    }


    /**
     * 判断是否是10.0以上
     */
    private fun checkedAndroid_Q() = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q

    /**
     * Builds a 36-character string in the version-4 UUID layout: every 'x' becomes a random hex
     * digit, the '4' and the dashes are copied as they are, and 'y' becomes one of 8, 9, a or b.
     */
    fun generateUUID(): String {
        val uuidTemplate = "xxxxxxxx-xxxx-4xxx-yxxx-xxxxxxxxxxxx"
        val uuidLength = uuidTemplate.length
        val stringBuilder = StringBuilder(uuidLength)
        val random = Random()

        for (i in 0 until uuidLength) {
            when (uuidTemplate[i]) {
                'x' -> {
                    val randomDigit = random.nextInt(16)
                    val randomChar = "0123456789abcdef"[randomDigit]
                    stringBuilder.append(randomChar)
                }
                'y' -> {
                    // nextInt(4) gives 0..3, so adding 8 picks index 8..11 in the hex alphabet,
                    // which sets the two top bits of that digit to binary 10.
                    val randomDigit = random.nextInt(4) + 8
                    val randomChar = "0123456789abcdef"[randomDigit]
                    stringBuilder.append(randomChar)
                }
                else -> stringBuilder.append(uuidTemplate[i])
            }
        }

        return stringBuilder.toString()
    }
}
