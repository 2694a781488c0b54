/*
 * Runs the profile screen's network calls. Each public request method wraps one suspend call in an
 * rxHttpRequest block that sets a loading style and a request code, and a LiveData field is
 * declared beside it for observers. File upload works apart from that pattern: uploadFile takes an
 * UploadSignaBean the caller must already hold, names the remote object from the bean's key,
 * today's date and generateUUID, then posts a signed multipart form straight to the bean's host.
 * It reports progress, failure and the final URL through callbacks rather than LiveData.
 */
package com.mb.xinhua.app.ui.viewmodel

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.mb.xinhua.app.data.response.QueryMergeInfoBean
import com.mb.xinhua.app.data.response.UploadSignaBean
import com.mb.xinhua.app.data.response.UserInfoBean
import com.mb.xinhua.app.data.response.WeChatTokenBean
import com.mb.xinhua.app.data.response.WorkList
// The extension bodies below share a member's name and parameters, so they are imported under
// another name to reach them from the members.
import com.mb.xinhua.app.ui.viewmodel.bindPhone as doBindPhone
import com.mb.xinhua.app.ui.viewmodel.bindWechat as doBindWechat
import com.mb.xinhua.app.ui.viewmodel.checkPhone as doCheckPhone
import com.mb.xinhua.app.ui.viewmodel.editUserInfo as doEditUserInfo
import com.mb.xinhua.app.ui.viewmodel.getUploadSigna as doGetUploadSigna
import com.mb.xinhua.app.ui.viewmodel.getWeChatAppId as doGetWeChatAppId
import com.mb.xinhua.app.ui.viewmodel.logout as doLogout
import com.mb.xinhua.app.ui.viewmodel.mergeUser as doMergeUser
import com.mb.xinhua.app.ui.viewmodel.updateNickName as doUpdateNickName
import com.mb.xinhua.app.ui.viewmodel.updatePassword as doUpdatePassword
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
     * Uses loadingType 0 and sets no loadingMessage, like send, regionsQuery and getUploadSigna;
     * the other request methods here use 1.
     */
    fun requestUserInfo() = rxHttpRequest {
        onRequest = {
            getUserInfo()
        }
        loadingType = 0
        requestCode = "user/info"
    }


    // 登出
    val logoutData = MutableLiveData<Any>()
    fun logout() = rxHttpRequest {
        onRequest = {
            doLogout()
        }
        loadingType = 1
        requestCode = "auth/logout"
    }

    val wechatAppId = MutableLiveData<WeChatTokenBean>()
    /**
     * Sets loadingMessage but no requestCode, unlike every other request method in this class.
     */
    fun getWeChatAppId(code: String) = rxHttpRequest {
        onRequest = {
            doGetWeChatAppId(code)
        }
        loadingType = 1
        loadingMessage = "请稍后....."
    }

    //绑定微信
    val bindWechatSuccess = MutableLiveData<Any>()
    fun bindWechat(code: String, unionid: String) = rxHttpRequest {
        onRequest = {
            doBindWechat(code, unionid)
        }
        loadingType = 1
        loadingMessage = "请稍后..."
        requestCode = "wx/bind"
    }


    //解绑微信
    val unBindWechatSuccess = MutableLiveData<Any>()
    /**
     * The call inside is spelled unbindWechat, with a lower-case b, so it does not resolve back to
     * this member.
     */
    fun unBindWechat() = rxHttpRequest {
        onRequest = {
            unbindWechat()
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
            sendVerifyCode(phone, type)
        }
        loadingType = 0
        requestCode = "sms/send"
    }


    // 绑定手机号
    val bindPhoneInfo = MutableLiveData<Any>()
    fun bindPhone(phone: String, smsCode: String) = rxHttpRequest {
        onRequest = {
            doBindPhone(phone, smsCode)
        }
        loadingType = 1
        loadingMessage = "绑定中..."
        requestCode = "user/bindPhone"
    }


    // 验证手机号
    val checkPhoneInfo = MutableLiveData<Any>()
    fun checkPhone(phone: String, smsCode: String) = rxHttpRequest {
        onRequest = {
            doCheckPhone(phone, smsCode)
        }
        loadingType = 1
        requestCode = "user/verifyChangeBandCode"
    }

    //询问后台手机号是否要合并
    val queryMergeAccountInfo = MutableLiveData<QueryMergeInfoBean?>()
    fun queryMergeAccountInfo(phone: String, unionid: String) = rxHttpRequest {
        onRequest = {
            loadMergeAccountInfo(phone, unionid)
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
            doMergeUser(phone, unionid)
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
            doUpdatePassword(password, code)
        }
        loadingType = 1
        requestCode = "auth/updatePassword"
    }


    /**
     * 编辑头像
     */
    val editUserInfo = MutableLiveData<Any>()
    /**
     * This and the five field editors below all use requestCode "user/edit", so the code alone
     * does not tell which field an edit result belongs to.
     */
    fun editUserInfo(id: String, portrait: String, isGuide: Boolean) = rxHttpRequest {
        onRequest = {
            doEditUserInfo(id, portrait, isGuide)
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
            loadRegions()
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
            doUpdateNickName(id, nickname, isGuide)
        }
        loadingType = 1
        requestCode = "user/edit"
    }


    /**
     * 编辑地区
     */
    val updateAreaInfo = MutableLiveData<Any>()
    /**
     * The inner updateArea call passes isGuide second, which does not fit this member's (String,
     * String, Boolean, String) signature. It therefore resolves to a different function, with
     * areaCode defaulting to "" when omitted.
     */
    fun updateArea(id: String, areaName: String, isGuide: Boolean, areaCode: String = "") =
        rxHttpRequest {
            onRequest = {
                updateArea(id, isGuide, areaCode, areaName)
            }
            loadingType = 1
            requestCode = "user/edit"
        }


    /**
     * 编辑职业
     */
    val updateSysWorkInfo = MutableLiveData<Any>()
    fun updateSysWork(id: String, sysWork: String, isGuide: Boolean) = rxHttpRequest {
        // The qualified this@PersonalViewModel is needed because inside the builder block the
        // plain this refers to the builder, not the view model.
        onRequest = {
            UpdateSysWorkLambda(this@PersonalViewModel, id, isGuide, sysWork).update()
        }
        loadingType = 1
        requestCode = "user/edit"
    }

    /**
     * 编辑生日
     */
    val updateBirthdayInfo = MutableLiveData<Any>()
    fun updateBirthday(id: String, birthday: String, isGuide: Boolean) = rxHttpRequest {
        // As with updateArea, the argument order (String, Boolean, String) fits no member
        // signature, so this is not a recursive call.
        onRequest = {
            updateBirthday(id, isGuide, birthday)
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
            UpdateSexLambda(this@PersonalViewModel, id, isGuide, gender).update()
        }
        loadingType = 1
        requestCode = "user/edit"
    }


    //上传图片
    fun getUploadSigna(type: Int) = rxHttpRequest {
        onRequest = {
            doGetUploadSigna(type)
        }
        loadingType = 0
        requestCode = "upload/getUploadSignature"
    }

    /**
     * Declared as a var, so callers that observed the old object lose updates if it is replaced.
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

        // Example: with key "k/" and type "image/png" the name becomes
        // "k/<yyyy-MM-dd>_<uuid>.png". If type has no "/", substringAfterLast returns the whole
        // string, so "jpg" gives ".jpg". The same name is reused for the success URL below.
        val fileName =
            "${uploadSignaBean.key}${SimpleDateFormat("yyyy-MM-dd").format(Date())}_${generateUUID()}.${type.substringAfterLast(
                "/"
            )}"
        // The upload runs in viewModelScope, so it is cancelled if the view model is cleared
        // mid-transfer, and then no callback fires.
        viewModelScope.launch {

            //10.0以上拿uri上传
            if (checkedAndroid_Q() && path.startsWith("content:")) {
                // The form carries the key, policy, access id and signature from the bean, and
                // asks the host for status 200 on success. The file part is read via appContext.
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
                        // The public URL is built locally from host plus the key. The response
                        // body is ignored.
                        uploadSuccess("${uploadSignaBean.host}${fileName}")
                    }
            } else {
                // A missing file returns without calling uploadError or uploadSuccess, so the
                // caller gets no signal at all.
                val file = File(path).takeIf { it.exists() } ?: return@launch
                // This branch sends the same form fields as the URI branch. Because catch sits
                // before collect, a failure calls uploadError and completes the flow without
                // emitting, so uploadSuccess is not called.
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
                        uploadSuccess("${uploadSignaBean.host}${fileName}")
                    }
            }
        }

    }


    /**
     * 判断是否是10.0以上
     */
    private fun checkedAndroid_Q() = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q

    /**
     * Builds a random string in the version-4 UUID layout: 36 characters, hex digits, a fixed '4'
     * in the third group, and dashes copied from the template.
     */
    fun generateUUID(): String {
        // Each 'x' becomes a random hex digit and 'y' a restricted one. Every other character, the
        // '4' and the dashes, is copied as is.
        val uuidTemplate = "xxxxxxxx-xxxx-4xxx-yxxx-xxxxxxxxxxxx"
        val uuidLength = uuidTemplate.length
        val stringBuilder = StringBuilder(uuidLength)
        val random = Random()

        for (i in 0 until uuidLength) {
            when (uuidTemplate[i]) {
                'x' -> {
                    // nextInt(16) returns 0..15, which indexes the whole 16-character digit table.
                    val randomDigit = random.nextInt(16)
                    val randomChar = "0123456789abcdef"[randomDigit]
                    stringBuilder.append(randomChar)
                }
                'y' -> {
                    // Adding 8 to nextInt(4) gives 8..11, so this position is always '8', '9', 'a'
                    // or 'b'.
                    val randomDigit = random.nextInt(4) + 8
                    val randomChar = "0123456789abcdef"[randomDigit]
                    stringBuilder.append(randomChar)
                }
                else -> stringBuilder.append(uuidTemplate[i])
            }
        }

        // The output is always exactly 36 characters, since each template character appends
        // exactly one.
        return stringBuilder.toString()
    }
}
