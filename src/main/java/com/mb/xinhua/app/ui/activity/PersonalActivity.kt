/*
 * Shows and edits the signed-in user's profile: nickname, avatar, sex, birthday, occupation,
 * region, password, bound phone and bound WeChat, plus logout and account closing. Each edit takes
 * one path: a click opens a dialog or picker, the picked value is kept in an activity field and
 * sent through PersonalViewModel, and an observer in initObserver copies that field onto the
 * screen once the request succeeds. UserInfoCache is the shared state. It is read on every open
 * and rewritten after user info reloads, WeChat binding and password changes, and
 * loginStateInitView redraws the screen from it. When a bind request fails with certain error
 * codes, onRequestError starts an account-merge query using the bindType, bindPhone and bindWX
 * fields recorded just before the bind. WeChat authorization returns as an EventBus
 * WxLoginMessage, so the subscription runs from onStart until onDestroy.
 */
package com.mb.xinhua.app.ui.activity

import android.Manifest
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.util.Base64

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.TimeUtils
import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.entity.MediaExtraInfo
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.utils.MediaUtils
import com.lxj.xpopup.XPopup
import com.mb.xinhua.app.APP
import com.mb.xinhua.app.base.BaseActivity
import com.mb.xinhua.app.cache.TokenCache
import com.mb.xinhua.app.cache.UserInfoCache
import com.mb.xinhua.app.data.message.LoginStateMessage
import com.mb.xinhua.app.data.message.WxLoginMessage
import com.mb.xinhua.app.data.response.Children
import com.mb.xinhua.app.data.response.WorkList
import com.mb.xinhua.app.databinding.ActivityPersonalBinding
import com.mb.xinhua.app.ext.initBack
import com.mb.xinhua.app.ui.viewmodel.PersonalViewModel
import com.mb.xinhua.app.utils.VerifyUtil
import com.mb.xinhua.app.widget.BottomBindPhoneDialog
import com.mb.xinhua.app.widget.BottomBindSureDialog
import com.mb.xinhua.app.widget.BottomChangeBindPhoneDialog
import com.mb.xinhua.app.widget.BottomHeadImgDialog
import com.mb.xinhua.app.widget.BottomVerificationPhoneDialog
import com.mb.xinhua.app.widget.CenterApplyPermissionDialog
import com.mb.xinhua.app.widget.CenterGeneralDialog
import com.mb.xinhua.app.widget.CenterNameDialog
import com.mb.xinhua.app.widget.CenterPasswordDialog
import com.mb.xinhua.app.widget.CenterQuitDialog
import com.mb.xinhua.app.widget.CustomAddressPicker
import com.mb.xinhua.app.widget.CustomBirthPicker
import com.mb.xinhua.app.widget.CustomSexPicker
import com.mb.xinhua.app.widget.CustomWorkPicker
import com.mb.xinhua.app.widget.GlideEngine
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.wc.bot.lib_base.ext.gone
import com.wc.bot.lib_base.ext.load
import com.wc.bot.lib_base.ext.logE
import com.wc.bot.lib_base.ext.toast
import com.wc.bot.lib_base.ext.visible
import com.wc.bot.lib_base.net.LoadStatusEntity

import java.nio.charset.Charset
import java.util.Calendar
import java.util.Date

import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 个人信息
 */
class PersonalActivity : BaseActivity<PersonalViewModel, ActivityPersonalBinding>(),
    OnAddressPickedListener {

    companion object {
        /**
         * No extras are passed; the screen reads everything it shows from UserInfoCache and the
         * view model.
         */
        fun startAction(context: Context) {
            context.startActivity(Intent(context, PersonalActivity::class.java))
        }
    }

    /**
     * These confirm-style dialogs are built once in initDialog and reused, so their click
     * callbacks are wired a single time; touching any of them before initDialog has run throws,
     * because they are lateinit.
     */
    private lateinit var centerQuitDialog: CenterQuitDialog
    private lateinit var centerBindWXDialog: CenterQuitDialog
    private lateinit var centerWXDialog: CenterGeneralDialog
    /**
     * Replaced by loginStateInitView with a title matching whether a password is already set,
     * which is why that method wires codeClick and confirmClick again on the new instance.
     */
    private lateinit var centerPasswordDialog: CenterPasswordDialog
    private lateinit var centerNameDialog: CenterNameDialog
    lateinit var headImgDialog: BottomHeadImgDialog
    /**
     * Its confirm callback opens the gallery picker through album().
     */
    lateinit var centerApplyPermissionDialog: CenterApplyPermissionDialog

    //当前点击操作的类型 1：拍照 2：相册
    var type = 1

    //选择的文件列表
    var selectFile = arrayListOf<LocalMedia>()

    /**
     * Created on first open and then reused, so its default is taken from the cache only once.
     */
    private lateinit var customSexPicker: CustomSexPicker

    //微信openid
    var wechatCode = ""

    //微信unionid
    var wechatUnionId = ""

    /**
     * Rebuilt on every open because it is constructed from the occupation data loaded into
     * regionsQueryInfo.
     */
    private lateinit var customWorkPicker: CustomWorkPicker

    /**
     * Rebuilt on every open so its default reflects the latest areaCode.
     */
    private lateinit var customAddressPicker: CustomAddressPicker
    /**
     * These hold the last value picked on this screen; the success observers copy them onto the
     * views, so each is set before its update request is sent.
     */
    var nickname = ""
    var birthday = ""
    /**
     * Two names joined by "/", e.g. "A/B", the form showCustomWorkPicker splits back into a
     * default.
     */
    var sysWork = ""
    /**
     * Three codes joined by commas, province then city then county; areaName is the three names
     * concatenated without a separator.
     */
    var areaCode = ""
    var areaName = ""


    //绑定的手机号
    var bindPhone = ""

    //绑定的微信unionid
    var bindWX = ""

    //账号合并时提示窗的绑定手机号还是微信 0手机号 1微信
    var bindType = 0

    //性别 0男 1女 2保密
    var gender = 0

    /**
     * Created on first open with a range from the year 1900 to today, then reused.
     */
    private lateinit var customBirthPicker: CustomBirthPicker

    /**
     * initDialog must run before loginStateInitView, which replaces the password dialog, and
     * before any click reaches the lateinit dialogs. gender falls back to 2 when no user is
     * cached, which the sex observer shows as 保密.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.initBack("个人资料") { finish() }
        initDialog()
        loginStateInitView()
        gender = UserInfoCache.getUser()?.gender ?: 2

        //绑定微信
        mBind.llWeiXin.setOnClickListener {
            // An empty or missing unionid means no WeChat is bound, so the plain bind prompt is
            // shown; otherwise the rebind warning appears. Both start the same WeChat
            // authorization.
            if (UserInfoCache.getUser()?.wechatUnionId.isNullOrEmpty()) {
                centerBindWXDialog.show()
            } else {
                centerWXDialog.show()
            }
        }
        //修改头像
        mBind.llSetHeadImage.setOnClickListener {
            // Goes straight to the permission prompt, whose confirm opens the gallery; the picked
            // image then flows through getUploadSigna and the uploadSigna observer.
            type = 1
            centerApplyPermissionDialog.show()
        }
        //退出登录
        mBind.setTvQuit.setOnClickListener {
            centerQuitDialog.show()
        }
        //绑定手机号
        mBind.llBindPhone.setOnClickListener {
            // With no cached phone this binds a new one. With a phone present, the user first
            // verifies the current number, and checkPhoneInfo then opens the dialog for binding a
            // replacement.
            if (UserInfoCache.getUser()?.phone.isNullOrEmpty()) {
                val bottomBindPhoneDialog = XPopup.Builder(this)
                    .isDestroyOnDismiss(true)
                    .asCustom(BottomBindPhoneDialog(this)) as BottomBindPhoneDialog
                // The second argument to send differs per flow: 1 here and when binding a
                // replacement, 2 when verifying the current number, 3 in the password dialog.
                bottomBindPhoneDialog.getCodeClick = {
                    mViewModel.send(it, 1)
                }
                // bindType, bindPhone and bindWX are recorded before the request. If the bind
                // fails with error code 100210, onRequestError can then query the merge with this
                // phone, and bindWX is cleared so mergeUser sends only the phone.
                bottomBindPhoneDialog.submitClick = { phone, code ->
                    bindType = 0
                    bindPhone = phone
                    bindWX = ""
                    mViewModel.bindPhone(phone, code)
                    bottomBindPhoneDialog.dismiss()
                }
                bottomBindPhoneDialog.show()
            } else {
                //验证
                val bottomBindPhoneDialog = XPopup.Builder(this)
                    .isDestroyOnDismiss(true)
                    .asCustom(BottomVerificationPhoneDialog(this)) as BottomVerificationPhoneDialog
                bottomBindPhoneDialog.getCodeClick = {
                    mViewModel.send(it, 2)
                }
                // The dialog closes as soon as the request is sent; success continues in the
                // checkPhoneInfo observer.
                bottomBindPhoneDialog.submitClick = { phone, code ->
                    mViewModel.checkPhone(phone, code)
                    bottomBindPhoneDialog.dismiss()
                }
                bottomBindPhoneDialog.show()
            }
        }
        //密码
        mBind.llPassword.setOnClickListener {
            centerPasswordDialog.show()
        }
        //设置昵称
        mBind.llSetNickName.setOnClickListener {
            centerNameDialog.show()
        }
        //设置职业
        mBind.llSetOccupation.setOnClickListener {
            showCustomWorkPicker()
        }
        //设置区域
        mBind.llSetTerritory.setOnClickListener {
            showCustomAddressPicker()
        }
        //设置生日
        mBind.llSetBirthday.setOnClickListener {
            showCustomDataPicker()
        }
        //设置性别
        mBind.llSetSex.setOnClickListener {
            showCustomSexPicker()
        }

        //注销账号
        mBind.llSetLogout.setOnClickListener {
            LogoutActivity.startAction(this)
        }

        //获取区划信息
        mViewModel.regionsQuery()
    }

    //显示性别
    private fun showCustomSexPicker() {
        // Later opens reuse the same instance without resetting its default from the cache.
        if (this::customSexPicker.isInitialized) {
            customSexPicker.show()
        } else {
            customSexPicker = CustomSexPicker(this)
            UserInfoCache.getUser()?.getSexText()?.let { customSexPicker.setDefaultValue(it) }
            // position is the wheel index, stored in gender for the updateSexInfo observer to
            // label (0 男, 1 女, 2 保密). The user id and isGuide are read from the cache and forced
            // non-null.
            customSexPicker.setOnOptionPickedListener { position, item ->
                gender = position
                mViewModel.updateSex(UserInfoCache.getUser()!!.id, position, UserInfoCache.getUser()!!.isGuide)
            }
            customSexPicker.show()
        }
    }

    //显示职业弹框
    private fun showCustomWorkPicker() {
        // Needs regionsQueryInfo, which initView requests; until that data arrives the click only
        // logs an error.
        if (mViewModel.regionsQueryInfo.value != null) {
            customWorkPicker = CustomWorkPicker(this, mViewModel.regionsQueryInfo.value!!)
            if (!UserInfoCache.getUser()?.sysWork.isNullOrEmpty()) {
                //默认值
                var array: List<String>? = listOf()
                // The sysWork field holds the newest pick made on this screen, so it is preferred
                // over the cached value. Only a value with exactly two "/"-separated parts sets a
                // default: "A/B" gives ("A", "B", "").
                if (sysWork.isNotEmpty()) {
                    array = sysWork.split("/")
                } else if (UserInfoCache.getUser()?.sysWork != null) {
                    array = UserInfoCache.getUser()?.sysWork?.split("/")
                }
                if (array != null && array.size == 2) {
                    customWorkPicker.setDefaultValue(array[0], array[1], "")
                }
            }
            // The first and second picks are cast to WorkList and Children and their names joined
            // with "/"; the third pick is ignored.
            customWorkPicker.setOnLinkagePickedListener { first, second, third ->
                sysWork = (first as WorkList).name + "/" + (second as Children).name
                mViewModel.updateSysWork(
                    UserInfoCache.getUser()!!.id,
                    sysWork,
                    UserInfoCache.getUser()!!.isGuide
                )
            }
            customWorkPicker.show()
        } else {
            logE("数据未加载")
        }

    }

    /**
     * 显示省市区
     */
    private fun showCustomAddressPicker() {
        // A default is applied only when the cached user has an areaCode; in that case this
        // session's areaCode is preferred over the cached one.
        customAddressPicker = CustomAddressPicker(this)
        if (!UserInfoCache.getUser()?.areaCode.isNullOrEmpty()) {

            //默认值
            var array: List<String>? = listOf()
            if (areaCode.isNotEmpty()) {
                array = areaCode.split(",")
            } else if (UserInfoCache.getUser()?.areaCode != null) {
                array = UserInfoCache.getUser()?.areaCode?.split(",")
            }
            // Needs exactly three comma-separated parts: "a,b,c" gives setDefaultValue("a", "b",
            // "c"); any other count leaves the picker's own default.
            if (array != null && array.size == 3) {
                customAddressPicker.setDefaultValue(array[0], array[1], array[2])
            }
        }
        // areaName and areaCode are saved before the request so the updateAreaInfo observer can
        // display areaName after success.
        customAddressPicker.setOnAddressPickedListener { province, city, county ->
            areaName = province.name + city.name + county.name
            areaCode = province.code + "," + city.code + "," + county.code
            mViewModel.updateArea(
                UserInfoCache.getUser()!!.id,
                areaName,
                UserInfoCache.getUser()!!.isGuide,
                areaCode
            )
        }
        customAddressPicker.show()
    }

    /**
     * 显示日期
     */
    private fun showCustomDataPicker() {
        // On reopen the default is reset only if a date was picked in this session; birthday then
        // holds a yyyy-MM-dd string.
        if (this::customBirthPicker.isInitialized) {
            if (birthday.isNotEmpty()) {
                val dateEntity = DateEntity()
                val instance = Calendar.getInstance()
                // Calendar.MONTH is zero-based, hence the +1: a March date gives MONTH 2, stored
                // in the entity as 3.
                instance.time = TimeUtils.string2Date(birthday, "yyyy-MM-dd")

                dateEntity.year = instance.get(Calendar.YEAR)
                dateEntity.month = instance.get(Calendar.MONTH) + 1
                dateEntity.day = instance.get(Calendar.DAY_OF_MONTH)

                customBirthPicker.wheelLayout.defaultValue = dateEntity
            }
            customBirthPicker.show()
        } else {
            customBirthPicker = CustomBirthPicker(this)
            // Lower bound is the year 1900 and upper bound today, so dates in the future cannot be
            // picked.
            customBirthPicker.wheelLayout.setRange(
                DateEntity.target(1900, 1, 1),
                DateEntity.today()
            )
            // Without a cached birthday the wheel starts at today; otherwise the cached yyyy-MM-dd
            // value is parsed the same way as on reopen.
            if (UserInfoCache.getUser()?.birthday.isNullOrEmpty()) {
                customBirthPicker.wheelLayout.defaultValue = DateEntity.today()
            } else {

                val dateEntity = DateEntity()

                val date: Date? = TimeUtils.string2Date(UserInfoCache.getUser()?.birthday, "yyyy-MM-dd")
                val instance = Calendar.getInstance()
                instance.time = date

                dateEntity.year = instance.get(Calendar.YEAR)
                dateEntity.month = instance.get(Calendar.MONTH) + 1
                dateEntity.day = instance.get(Calendar.DAY_OF_MONTH)

                customBirthPicker.wheelLayout.defaultValue = dateEntity
            }
            customBirthPicker.setOnDatePickedListener { year, month, day ->
                val monthStr = if (month < 10) "0$month" else month.toString() + ""
                val dayStr = if (day < 10) "0$day" else day.toString() + ""
                mViewModel.updateBirthday(
                    UserInfoCache.getUser()!!.id, "$year-$monthStr-$dayStr",
                    UserInfoCache.getUser()!!.isGuide
                )
                // Set after the request is sent rather than on success; the updateBirthdayInfo
                // observer displays this value.
                birthday = "$year-$monthStr-$dayStr"
            }
            customBirthPicker.show()
        }
    }

    /**
     * Builds the reusable dialogs, none of which close on an outside touch, and wires their
     * callbacks; the lambdas read UserInfoCache when clicked, not when built.
     */
    private fun initDialog() {

        //退出登录
        centerQuitDialog = XPopup.Builder(this).dismissOnTouchOutside(false)
            .asCustom(CenterQuitDialog(this, "是否退出当前账户")) as CenterQuitDialog
        centerQuitDialog.confirmClick = {
            //退出登录
            mViewModel.logout()
        }

        //绑定微信
        centerBindWXDialog = XPopup.Builder(this).dismissOnTouchOutside(false)
            .asCustom(CenterQuitDialog(this, "是否要绑定微信")) as CenterQuitDialog
        // Only sends the authorization request. The code comes back through onMessageEvent, after
        // which getWeChatAppId and the wechatAppId observer carry out the bind.
        centerBindWXDialog.confirmClick = {
            //拉起微信授权
            val req = SendAuth.Req()
            req.scope = "snsapi_userinfo"
            APP.instance.api.sendReq(req)
        }

        //更换绑定微信
        centerWXDialog = XPopup.Builder(this).dismissOnTouchOutside(false)
            .asCustom(
                CenterGeneralDialog(
                    this, "是否更换绑定微信",
                    "更换后将无法使用该微信登录此账号！", confirm = "确定更换"
                )
            ) as CenterGeneralDialog
        // Rebinding goes through the same authorization path as a first bind.
        centerWXDialog.confirmClick = {
            //拉起微信授权
            val req = SendAuth.Req()
            req.scope = "snsapi_userinfo"
            APP.instance.api.sendReq(req)
        }

        //默认状态的设置密码弹框
        centerPasswordDialog = XPopup.Builder(this).dismissOnTouchOutside(false)
            .asCustom(CenterPasswordDialog(this, "设置密码")) as CenterPasswordDialog

        //获取验证
        centerPasswordDialog.codeClick = {
            if (UserInfoCache.getUser()?.phone != null) {
                // Sends the code to the cached phone with type 3; with no phone only a toast is
                // shown.
                mViewModel.send(UserInfoCache.getUser()?.phone!!, 3)
            } else {
                toast("手机号为空")
            }
        }

        //完成
        centerPasswordDialog.confirmClick = { content1, content2 ->
            mViewModel.updatePassword(encrypt(EncryptUtils.encryptSHA1ToString(content1).lowercase()), content2)
        }

        //修改昵称
        centerNameDialog = XPopup.Builder(this).dismissOnTouchOutside(false)
            .asCustom(CenterNameDialog(this)) as CenterNameDialog
        // nickname is stored before the request so the updateNickNameInfo observer can show it on
        // both nickname views.
        centerNameDialog.confirmClick = {
            nickname = it
            if (UserInfoCache.getUser()?.portrait.isNullOrEmpty()) {
                mViewModel.updateNickName(
                    UserInfoCache.getUser()!!.id, it,
                    UserInfoCache.getUser()!!.isGuide
                )
            } else {
                mViewModel.updateNickName(
                    UserInfoCache.getUser()!!.id, it,
                    UserInfoCache.getUser()!!.isGuide
                )
            }
        }

        //修改头像弹框
        headImgDialog = XPopup.Builder(this).dismissOnTouchOutside(false)
            .asCustom(BottomHeadImgDialog(this)) as BottomHeadImgDialog
        // The camera needs the CAMERA permission; without it, type becomes 1 and the permission
        // prompt is shown.
        headImgDialog.photographClick = {
            //拍照
            if (checkCameraPermission()) {
                camera()
            } else {
                type = 1
                centerApplyPermissionDialog.show()
            }
        }
        // The gallery checks READ_EXTERNAL_STORAGE; without it, type becomes 2 before the prompt
        // is shown.
        headImgDialog.albumClick = {
            //相册
            if (checkGalleryPermission()) {
                album()
            } else {
                type = 2
                centerApplyPermissionDialog.show()
            }
        }

        //申请权限
        centerApplyPermissionDialog = XPopup.Builder(this).dismissOnTouchOutside(false)
            .asCustom(CenterApplyPermissionDialog(this, 1)) as CenterApplyPermissionDialog
        centerApplyPermissionDialog.confirmClick = {
            album()
        }
    }

    //拍照
    private fun camera() {
        // Takes one photo with cropping and a 1024*10 = 10240 size limit. The result replaces
        // selectFile and requests an upload signature, whose arrival starts the upload in the
        // uploadSigna observer; cancelling does nothing.
        PictureSelector.create(this)
            .openCamera(SelectMimeType.ofImage())
            .setCropEngine(GlideEngine.ImageFileCropEngine(true))
            .setSelectMaxFileSize(1024*10L)
            .forResult(object :
                OnResultCallbackListener<LocalMedia> {
                //onResult Callback
                override fun onResult(result: java.util.ArrayList<LocalMedia>) {
                    selectFile = result
                    mViewModel.getUploadSigna(1)
                }

                //取消
                override fun onCancel() {}
            })
    }

    //相册
    private fun album() {
        // Single-image gallery pick using the Glide image, sandbox-file and crop engines. It has
        // the same 10240 limit and the same hand-off to getUploadSigna(1) as camera().
        PictureSelector.create(this).openGallery(SelectMimeType.TYPE_IMAGE)
            .setImageEngine(GlideEngine.createGlideEngine())
            .isDirectReturnSingle(true)
            .setSandboxFileEngine(GlideEngine.MeSandboxFileEngine())
            .setCropEngine(GlideEngine.ImageFileCropEngine(true))
            .setSelectMaxFileSize(1024*10L)
            .setSelectionMode(SelectModeConfig.SINGLE)
            .isDirectReturnSingle(true)
            .forResult(object :
                OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: java.util.ArrayList<LocalMedia>) {
                    selectFile = result
                    mViewModel.getUploadSigna(1)
                }

                override fun onCancel() {}
            })
    }

    /**
     * Each observer is the success half of a request started elsewhere on this screen; failures of
     * the bind requests are handled in onRequestError.
     */
    override fun initObserver() {
        super.initObserver()
        //绑定手机号成功
        mViewModel.bindPhoneInfo.observe(this) {
            // Reloads user info so the userInfo observer can rewrite the cache and redraw the
            // screen through loginStateInitView.
            toast("绑定成功")
            //获取用户信息
            mViewModel.requestUserInfo()
        }
        //用户信息
        mViewModel.userInfo.observe(this) {
            UserInfoCache.setUserInfo(it)
            loginStateInitView()
        }

        //账号合并信息
        mViewModel.queryMergeAccountInfo.observe(this){
            //账号合并弹框
            val bottomBindSureDialog = XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .asCustom(BottomBindSureDialog(this,it!!,bindType)) as BottomBindSureDialog
            // mergeUser sends whichever of bindPhone or bindWX was recorded; each bind path
            // empties the other one.
            bottomBindSureDialog.submitClick = {
                mViewModel.mergeUser(bindPhone, bindWX)
            }
            bottomBindSureDialog.show()
        }

        //验证手机号成功
        mViewModel.checkPhoneInfo.observe(this) {
            //更换手机
           val bottomChangeBindPhoneDialog = XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .asCustom(BottomChangeBindPhoneDialog(this)) as BottomChangeBindPhoneDialog
            bottomChangeBindPhoneDialog.getCodeClick = {
                mViewModel.send(it, 1)
            }
            // Same bookkeeping as the first-time bind, so a merge after changing the phone uses
            // the new number.
            bottomChangeBindPhoneDialog.submitClick = { phone, code ->
                bindType = 0
                bindPhone = phone
                bindWX = ""
                mViewModel.bindPhone(phone, code)
                bottomChangeBindPhoneDialog.dismiss()
            }
            bottomChangeBindPhoneDialog.show()
        }

        //修改生日
        mViewModel.updateBirthdayInfo.observe(this) {
            // Shows the birthday field set when the date was picked, not a value returned by the
            // server.
            mBind.tvSetBirthday.text = birthday
            toast("修改成功")
        }
        //修改区域
        mViewModel.updateAreaInfo.observe(this) {
            mBind.tvSetTerritory.text = areaName
            toast("修改成功")
        }
        //修改职业
        mViewModel.updateSysWorkInfo.observe(this) {
            mBind.tvSetOccupation.text = sysWork
            toast("修改成功")
        }
        //性别
        mViewModel.updateSexInfo.observe(this) {
            // gender holds the picked wheel index; anything outside 0 to 2 is shown as 保密.
            mBind.tvSetSex.text = when (gender) {
                0 -> {
                    "男"
                }
                1 -> {
                    "女"
                }
                2 -> {
                    "保密"
                }
                else -> {
                    "保密"
                }
            }
            toast("修改成功")
        }

        //修改昵称
        mViewModel.updateNickNameInfo.observe(this) {
            mBind.tvNickName.text = nickname
            mBind.tvSetNickName.text = nickname
            toast("修改成功")
        }
        //修改头像
        mViewModel.editUserInfo.observe(this) {
            // The new avatar was already loaded from the upload URL, so only the confirmation
            // remains.
            toast("修改成功")
        }

        //职业数据
        mViewModel.regionsQueryInfo.observe(this) {
        }

        //上传签名
        mViewModel.uploadSigna.observe(this) {
            // A new progress dialog that cannot be cancelled is created for each upload; both the
            // success and failure callbacks dismiss it.
            val dialog = ProgressDialog(this)
            dialog.setTitle("上传图片中...")
            dialog.progress = 0
            dialog.setCancelable(false)
            dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
            dialog.show()

            // Works only on the first selected item and its cropped path, so selectFile must hold
            // at least one cropped image; the measured width and height are written back onto that
            // LocalMedia.
            val imageSize: MediaExtraInfo = MediaUtils.getImageSize(this, selectFile[0].cutPath)
            selectFile[0].width = imageSize.width
            selectFile[0].height = imageSize.height
            // it is the upload signature, forced non-null. Progress updates drive the bar; on
            // success the URL is shown in the avatar view and saved as the portrait through
            // editUserInfo.
            mViewModel.uploadFile(
                selectFile[0].cutPath,
                selectFile[0].mimeType,
                it!!,
                { progress ->
                    dialog.progress = progress.progress
                },
                { url ->
                    dialog.dismiss()
                    mBind.ivHead.load(url)
                    mViewModel.editUserInfo(UserInfoCache.getUser()!!.id, url, UserInfoCache.getUser()!!.isGuide)
                },
                {
                    dialog.dismiss()
                }
            )
        }
        //退出登录
        mViewModel.logoutData.observe(this) {
            // Logout clears the session in this order: first-open flag, user cache, token, then a
            // sticky LoginStateMessage(false) so subscribers that register later still receive it,
            // then the cached portrait. Only after that does the login screen open.
            SPUtils.getInstance().put("isFirstOpen", true)
            toast("已退出")
            //清除用户缓存
            UserInfoCache.deleteUserInfo()
            //清除Token
            TokenCache.deleteToken()
            //通知登录状态变更
            EventBus.getDefault().postSticky(LoginStateMessage(false))
            SPUtils.getInstance().put("portrait", "")
            LoginActivity.startAction(this)
        }

        //微信绑定成功
        mViewModel.bindWechatSuccess.observe(this) {
            toast("微信绑定成功")

            // Copies the openid and unionid taken by the wechatAppId observer into the cached
            // user, so later clicks on the WeChat row see a bound account.
            val userInfo = UserInfoCache.getUser()
            userInfo?.wechatAppOpenId = wechatCode
            userInfo?.wechatUnionId = wechatUnionId
            UserInfoCache.setUserInfo(userInfo)
            mBind.tvWeiXin.text = "已绑定"
        }

        //微信解绑成功
        mViewModel.unBindWechatSuccess.observe(this) {
            toast("微信解绑成功")

            // Clears both ids in the fields and in the cache, and the row goes back to the bind
            // label.
            wechatCode = ""
            wechatUnionId = ""
            val userInfo = UserInfoCache.getUser()
            userInfo?.wechatAppOpenId = wechatCode
            userInfo?.wechatUnionId = wechatUnionId
            UserInfoCache.setUserInfo(userInfo)
            mBind.tvWeiXin.text = "立即绑定"
        }

        //微信信息
        mViewModel.wechatAppId.observe(this) {
            // Records bindType 1 and bindWX before bindWechat, so a wx/bind error can start the
            // merge query with this unionid; bindPhone is emptied for mergeUser.
            wechatCode = it.openid
            wechatUnionId = it.unionid
            bindType = 1
            bindWX = wechatUnionId
            bindPhone = ""
            mViewModel.bindWechat(wechatCode, wechatUnionId)
        }

        //合并成功
        mViewModel.mergeUserInfo.observe(this) {
            // Same session cleanup as logout, followed by finishing this screen once login is
            // opened.
            toast("合并成功")
            //跳转到登录页面
            SPUtils.getInstance().put("isFirstOpen", true)
            UserInfoCache.deleteUserInfo()
            TokenCache.deleteToken()
            EventBus.getDefault().postSticky(LoginStateMessage(false))
            SPUtils.getInstance().put("portrait", "")
            LoginActivity.startAction(this)
            this.finish()
        }

        //获取验证码
        mViewModel.sendMsg.observe(this) {
        }

        //修改密码成功
        mViewModel.updatePasswordData.observe(this) {
            // isSetPassword is read before it changes. If it is already true, the session is
            // cleared and the login screen shown; otherwise the flag is set in the cache and both
            // titles switch to 修改密码.
            centerPasswordDialog.dismiss()
            //不是默认的
            if (UserInfoCache.getUser()!!.isSetPassword) {
                //清除用户缓存
                UserInfoCache.deleteUserInfo()
                //清除Token
                TokenCache.deleteToken()
                //通知登录状态变更
                EventBus.getDefault().postSticky(LoginStateMessage(false))
                SPUtils.getInstance().put("portrait", "")
                //跳转到登录页面
                VerifyUtil.jumpToLoginActivity(this)
                this.finish()
            } else {
                val user = UserInfoCache.getUser()!!
                user.isSetPassword = true
                //改为不是默认的
                UserInfoCache.setUserInfo(user)
                mBind.tvPasswordTitle.text = "修改密码"
                centerPasswordDialog.setTitle("修改密码")
            }
            toast("修改成功")
        }
    }

    /**
     * Only bind failures get special handling, keyed by requestCode and errorCode; everything else
     * goes to the base class. Code 100210 starts the merge query for the identity bindType names
     * (0 the phone, otherwise WeChat). 100249 for a phone bind or 100209 for a WeChat bind shows a
     * dialog leading to customer service.
     */
    override fun onRequestError(loadStatus: LoadStatusEntity) {
        loadStatus.run {
            if (requestCode == "user/bindPhone") {
                if (errorCode == 100210) {
                    //合并信息
                    if (bindType == 0) {
                        mViewModel.queryMergeAccountInfo(bindPhone, "")
                    } else {
                        mViewModel.queryMergeAccountInfo("", bindWX)
                    }
                } else if (errorCode == 100249) {
                    //不允许合并
                    val centerGeneralDialog = XPopup.Builder(this@PersonalActivity)
                        .isDestroyOnDismiss(true)
                        .asCustom(
                            CenterGeneralDialog(
                                this@PersonalActivity, "温馨提示",
                                "账号无法绑定，请联系客服为你处理", confirm = "联系客服"
                            )
                        ) as CenterGeneralDialog
                    // Opens customer service and then closes the dialog, which is destroyed on
                    // dismiss.
                    centerGeneralDialog.confirmClick = {
                        contactCustomer()
                        centerGeneralDialog.dismiss()
                    }
                    centerGeneralDialog.show()

                } else {
                    super.onRequestError(loadStatus)
                }
            } else if (requestCode == "wx/bind") {

                if (errorCode == 100210) {
                    //合并信息
                    if (bindType == 0) {
                        mViewModel.queryMergeAccountInfo(bindPhone, "")
                    } else {
                        mViewModel.queryMergeAccountInfo("", bindWX)
                    }
                } else if (errorCode == 100209) {
                    //不允许合并
                    val centerGeneralDialog = XPopup.Builder(this@PersonalActivity)
                        .isDestroyOnDismiss(true)
                        .asCustom(
                            CenterGeneralDialog(
                                this@PersonalActivity, "温馨提示",
                                "账号无法绑定，请联系客服为你处理", confirm = "联系客服"
                            )
                        ) as CenterGeneralDialog
                    centerGeneralDialog.confirmClick = {
                        contactCustomer()
                        centerGeneralDialog.dismiss()
                    }
                    centerGeneralDialog.show()
                } else {
                    super.onRequestError(loadStatus)
                }
            } else {
                super.onRequestError(loadStatus)
            }
        }
    }

    //联系客服
    private fun contactCustomer() {
        // The link is read from SPUtils under "WeChatCustomerService" and opened with ACTION_VIEW.
        val str = SPUtils.getInstance().getString("WeChatCustomerService")
        val wxCs = Intent(Intent.ACTION_VIEW)
        wxCs.data = Uri.parse(str)
        startActivity(wxCs)
    }

    //登录初始化状态
    private fun loginStateInitView() {
        // Runs only when a token exists; inside, the cached user is forced non-null, so a token
        // with no cached user throws.
        if (!TokenCache.getToken().isNullOrEmpty()) {
            var phone = ""
            UserInfoCache.getUser()?.phone?.let {
                // Masks the fourth to seventh characters: "13812345678" becomes "138****5678". A
                // phone shorter than 7 characters leaves phone empty.
                if (it.length >= 7) {
                    val sb = StringBuilder(it)
                    phone = sb.replace(3, 7, "****").toString()
                }
            }
            //昵称
            if (!UserInfoCache.getUser()?.nickName.isNullOrEmpty()) {
                // Without a nickname, both nickname views fall back to the masked phone.
                mBind.tvNickName.text = UserInfoCache.getUser()!!.nickName
                mBind.tvSetNickName.text = UserInfoCache.getUser()!!.nickName
            } else {
                mBind.tvNickName.text = phone
                mBind.tvSetNickName.text = phone
            }
            //密码
            if (UserInfoCache.getUser()!!.isSetPassword) {
                mBind.tvPasswordTitle.text = "修改密码"
                mBind.tvPasswordSign.visible()
                // The dialog is rebuilt on each redraw so its title matches the password state;
                // the callbacks below must be wired again because they belonged to the old
                // instance.
                centerPasswordDialog =
                    XPopup.Builder(this).dismissOnTouchOutside(false)
                        .asCustom(CenterPasswordDialog(this, "修改密码")) as CenterPasswordDialog
            } else {
                mBind.tvPasswordTitle.text = "设置密码"
                mBind.tvPasswordSign.gone()
                centerPasswordDialog =
                    XPopup.Builder(this).dismissOnTouchOutside(false)
                        .asCustom(CenterPasswordDialog(this, "设置密码")) as CenterPasswordDialog
            }
            //获取验证
            centerPasswordDialog.codeClick = {
                if (UserInfoCache.getUser()?.phone != null) {
                    mViewModel.send(UserInfoCache.getUser()?.phone!!, 3)
                } else {
                    toast("手机号为空")
                }
            }

            //完成
            centerPasswordDialog.confirmClick = { content1, content2 ->
                mViewModel.updatePassword(encrypt(EncryptUtils.encryptSHA1ToString(content1).lowercase()), content2)
            }

            // The expiry line shows only when expireTime is non-empty and expire is false, and it
            // displays the first ten characters. packageType 1 and 2 select their own icons; any
            // other value, or no valid membership, gets the ordinary icon.
            if (!UserInfoCache.getUser()?.expireTime.isNullOrEmpty() && !UserInfoCache.getUser()!!.expire) {
                mBind.tvTime.text = "到期时间: ${UserInfoCache.getUser()!!.expireTime.subSequence(0, 10)}"
                mBind.tvTime.visible()
                val drawable: Drawable = if (UserInfoCache.getUser()!!.packageType == 1) {
                    resources.getDrawable(com.mb.xinhua.app.R.mipmap.ic_mine_vip_personage)
                } else if (UserInfoCache.getUser()!!.packageType == 2) {
                    resources.getDrawable(com.mb.xinhua.app.R.mipmap.ic_mine_vip_team)
                } else {
                    resources.getDrawable(com.mb.xinhua.app.R.mipmap.ic_mine_vip_ordinary)
                }
                mBind.ivVip.setImageDrawable(drawable)

            } else {
                val drawable: Drawable = resources.getDrawable(com.mb.xinhua.app.R.mipmap.ic_mine_vip_ordinary)
                mBind.ivVip.setImageDrawable(drawable)
                mBind.tvTime.gone()
            }
            // The login head image serves as both placeholder and error image for the portrait.
            mBind.ivHead.load(
                UserInfoCache.getUser()!!.portrait,
                com.mb.xinhua.app.R.mipmap.ic_mine_head_login,
                com.mb.xinhua.app.R.mipmap.ic_mine_head_login
            )
            //手机号
            if (!UserInfoCache.getUser()?.phone.isNullOrEmpty()) {
                mBind.tvBindPhone.text = phone

            } else {
                mBind.tvBindPhone.text = "立即绑定"
            }
            //微信
            if (UserInfoCache.getUser()?.wechatUnionId.isNullOrEmpty()) {
                mBind.tvWeiXin.text = "立即绑定"
            } else {
                mBind.tvWeiXin.text = "已绑定"
            }

            // These four rows come straight from the cache; picks made on this screen overwrite
            // them only through their success observers.
            mBind.tvSetSex.text = UserInfoCache.getUser()?.getSexText()
            mBind.tvSetBirthday.text = UserInfoCache.getUser()?.birthday
            mBind.tvSetOccupation.text = UserInfoCache.getUser()?.sysWork
            mBind.tvSetTerritory.text = UserInfoCache.getUser()?.areaName
        }
    }

    /**
     * Encrypts the new password: confirmClick passes the lowercase SHA-1 hex of the first entry,
     * 40 characters. PKCS7 padding brings that to 48 bytes, which Base64 turns into 64 characters
     * plus the line break Base64.DEFAULT appends. The key is a fixed UTF-8 string; any exception
     * is printed and an empty string returned.
     */
    fun encrypt(data: String): String {
        return try {
            val cipher: Cipher = Cipher.getInstance("AES/ECB/PKCS7Padding")
            val keyBytes = "AES_KEY_16_BYTES".toByteArray(Charset.forName("UTF-8"))
            val secretKey: SecretKey = SecretKeySpec(keyBytes, "AES")
            cipher.init(Cipher.ENCRYPT_MODE, secretKey)
            val dataBytes = data.toByteArray(Charset.forName("UTF-8"))
            val encryptedBytes = cipher.doFinal(dataBytes)
            Base64.encodeToString(encryptedBytes, Base64.DEFAULT)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    //收到微信传来的code
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: WxLoginMessage) {
        // The authorization code is exchanged for openid and unionid, which arrive on the
        // wechatAppId observer to continue the bind.
        mViewModel.getWeChatAppId(event.code)
    }

    /**
     * The isRegistered guard stops repeated onStart calls from registering twice, which EventBus
     * rejects with an exception.
     */
    override fun onStart() {
        super.onStart()
        //注册EventBus：到页面销毁为止，微信授权时本页被微信遮住（已停止）也要收到 WxLoginMessage
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * 判断有无相机权限
     */
    private fun checkCameraPermission(): Boolean {
        // True only when the permission is currently granted; no request is made here.
        return ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * 判断有无相册权限
     */
    private fun checkGalleryPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.READ_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
    }


    /**
     * The listener-interface path joins province and city with a space, leaves out the county, and
     * sends no areaCode.
     */
    override fun onAddressPicked(province: ProvinceEntity?, city: CityEntity?, county: CountyEntity?) {
        areaName = province!!.name + " " + city!!.name
        mViewModel.updateArea(UserInfoCache.getUser()!!.id, areaName, UserInfoCache.getUser()!!.isGuide)
    }

}
