/*
 * Shows a paged list of quotation material filtered by one tag picked in a drop-down dialog, and
 * lets a logged-in user favorite or copy entries and share a WeChat mini-program card. initView
 * wires the toolbar, adapter, dialog callbacks and EventBus, then refreshData starts the first
 * search and the tag request. Results come back through MaterialViewModel LiveData handled in
 * initObserver. Fields such as tag, selectBean and copyString carry state from a click to its
 * network reply, and share and login events combine with isShare to decide when the share award is
 * requested.
 */
package com.mb.xinhua.app.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ClipboardUtils
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.mb.xinhua.app.APP
import com.mb.xinhua.app.R
import com.mb.xinhua.app.base.BaseActivity
import com.mb.xinhua.app.cache.TokenCache
import com.mb.xinhua.app.cache.UserInfoCache
import com.mb.xinhua.app.data.enums.DocType
import com.mb.xinhua.app.data.enums.PopType
import com.mb.xinhua.app.data.message.LoginStateMessage
import com.mb.xinhua.app.data.message.WxShareMessage
import com.mb.xinhua.app.data.response.FiltrateBean
import com.mb.xinhua.app.data.response.MaterialBean
import com.mb.xinhua.app.databinding.ActivityMaterialBinding
import com.mb.xinhua.app.ext.LiveDataEvent
import com.mb.xinhua.app.ext.initBack
import com.mb.xinhua.app.ext.initRightImg
import com.mb.xinhua.app.ui.adapter.MaterialAdapter
import com.mb.xinhua.app.ui.viewmodel.MaterialViewModel
import com.mb.xinhua.app.utils.VerifyUtil
import com.mb.xinhua.app.widget.CenterPopConfigDialog
import com.mb.xinhua.app.widget.CenterShareGetDialog
import com.mb.xinhua.app.widget.MaterialTypeDialog
import com.ruffian.library.widget.RTextView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.wc.bot.lib_base.ext.loadListSuccess
import com.wc.bot.lib_base.ext.loadMore
import com.wc.bot.lib_base.ext.getColorExt
import com.wc.bot.lib_base.ext.toast
import com.wc.bot.lib_base.loadsir.callback.Callback
import com.wc.bot.lib_base.net.LoadStatusEntity

import java.io.ByteArrayOutputStream

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 金句素材-列表
 */
class MaterialActivity : BaseActivity<MaterialViewModel, ActivityMaterialBinding>() {

    /**
     * Set when a share event arrives while logged out. onResume then prompts for login, and the
     * next LoginStateMessage with a token requests the award and clears it.
     */
    var isShare = false
    /**
     * Assigned in initDialog from initView, so the award observers depend on initView having run.
     * It is shown with quota and period when an award request succeeds.
     */
    lateinit var mCenterShareGetDialog: CenterShareGetDialog

    private fun initDialog() {
        // Outside taps do not close the award dialog; only its own controls do.
        mCenterShareGetDialog =
            XPopup.Builder(this).dismissOnTouchOutside(false).asCustom(
                CenterShareGetDialog(this)
            ) as CenterShareGetDialog
    }

    var selectPosition = 0
    /**
     * Holds the same object as the adapter row, so flipping isFavorites on it in the collect
     * observers already changes that row before materialEvent redraws it.
     */
    private var selectBean: MaterialBean? = null

    /**
     * Runs again when the user comes back from login or from WeChat after sharing, so the status
     * bar colour and the login reminder are re-applied each time.
     */
    override fun onResume() {
        super.onResume()
        // 设置状态栏颜色
        ImmersionBar.with(this, false)
            .statusBarColor(R.color.color_F6F6F6)
            .init()
        if (isShare) {
            if (TokenCache.token.isNullOrEmpty()) {
                toast("登录可领取分享福利")
            }
        }
    }


    companion object {
        fun startAction(context: Context) {
            context.startActivity(Intent(context, MaterialActivity::class.java))
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.initBack("金句素材") {
            finish()
        }
        mToolbar.setToolbarBackGround(getColorExt(R.color.color_F6F6F6))
        initDialog()
        // 注册EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        mToolbar.initRightImg(
            R.mipmap.ic_mine_share
        ) {
            shareToWechat(0)
        }

        mBind.llSearch.setOnClickListener {
            SearchActivity.startAction(this)
        }

        mBind.rvMaterial.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        mBind.rvMaterial.adapter = mMaterialAdapter

        // A whole-row tap only acts when logged out, sending the user to log in.
        mMaterialAdapter.setOnItemClickListener { _, _, _ ->
            if(TokenCache.token.isNullOrEmpty()){
                VerifyUtil.jumpToLoginActivity(this)
            }
        }
        // Only these four child ids are delivered to the child click listener below.
        mMaterialAdapter.addChildClickViewIds(R.id.tvCollect, R.id.tvCopy, R.id.textType,R.id.textTypeTwo)
        mMaterialAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                // Toggles by current state: isFavorites 1 deletes the favorite, any other value
                // adds it with the row content as payload.
                R.id.tvCollect -> {
                    if(TokenCache.token.isNullOrEmpty()){
                        VerifyUtil.jumpToLoginActivity(this)
                    }else{
                        //调收藏接口
                        selectPosition = position
                        selectBean = mMaterialAdapter.data[position]
                        if (mMaterialAdapter.data[position].isFavorites == 1) {
                            mViewModel.collectDelete(
                                mMaterialAdapter.data[position].id,
                                DocType.Material.type
                            )
                        } else {
                            mViewModel.collectAdd(
                                mMaterialAdapter.data[position].id,
                                DocType.Material.type,
                                mMaterialAdapter.data[position].content
                            )
                        }
                    }
                }

                // The clipboard is written only after materialQuates replies, in the
                // materialQuatesData observer, using copyString saved here. The regex strips all
                // whitespace including line breaks, e.g. "a b\nc" becomes "abc".
                R.id.tvCopy -> {
                    if(TokenCache.token.isNullOrEmpty()){
                        VerifyUtil.jumpToLoginActivity(this)
                    }else{
                        mViewModel.materialQuates(mMaterialAdapter.data[position].id)
                        copyString =
                            mMaterialAdapter.data[position].content.replace("[\\n\\s]+".toRegex(), "")
                    }
                }

                R.id.textType -> {
                    // Copies the tapped chip's text into the dialog's left side and into the
                    // filter label.
                    val mTextView: RTextView = view.findViewById(R.id.textType)
                    materialTypeDialog.setLeftSelected(mTextView.text.toString())
                    mBind.textSelectType.text = mTextView.text.toString()
                }
                R.id.textTypeTwo -> {
                    val mTextView: RTextView = view.findViewById(R.id.textTypeTwo)
                    materialTypeDialog.setRightSelected(mTextView.text.toString())
                    mBind.textSelectType.text = mTextView.text.toString()
                }
            }
        }

        mBind.textSelectType.setOnClickListener {
            materialTypeDialog.show()
        }

        // A group picked in the dialog: tagType 3 loads its level-2 children with the group id as
        // parentId, and any other type loads the level-1 list under parent 0.
        materialTypeDialog.typeSelect = {
            if (it.tagType == 3) {
//                查询下级二级列表
                mViewModel.listByTagType(
                    tagType = it.tagType,
                    level = 2,
                    parentId = it.id.toInt()
                )
            } else {
                mViewModel.listByTagType(
                    tagType = it.tagType,
                    level = 1,
                    parentId = 0
                )
            }

        }
        // A leaf tag picked in the dialog becomes the single search filter. docType changes for
        // any tagType except 3, then the label is set and the list restarts from page one.
        materialTypeDialog.tagSelect = {
            tag = it.id
            //法定范文聚合接口 1法定范文 2事务范文 3子标签(金句搜索用子标签tag查询)
            if (it.tagType != 3) {
                docType = it.tagType
            }
            setTagName(it)
            searchNew()
        }
        // Pull-to-refresh is off; a new first page only comes from searchNew.
        mBind.smartRefresh.setEnableRefresh(false)

        // Appends the next page with the same tag filter (isRefresh false).
        mBind.smartRefresh.loadMore {
                mViewModel.famousQuotesSearch(key = "", tag = selectedTags(),isRefresh = false)
        }
//        获取底部筛选框分组信息
        val mSucaiAllOneTag: ArrayList<FiltrateBean>? = mViewModel.sucaiAllOneTag.value
        if (mSucaiAllOneTag != null) {
            if (mSucaiAllOneTag.size > 0) {
                materialTypeDialog.setTypeData(mSucaiAllOneTag)
            } else {
                //        法定范文聚合接口 1法定范文 2事务范文 3子标签(金句搜索用子标签tag查询)
                mViewModel.listByTagType(tagType = 3, level = 1, parentId = 0)
            }
        } else {
            //        法定范文聚合接口 1法定范文 2事务范文 3子标签(金句搜索用子标签tag查询)
            mViewModel.listByTagType(tagType = 3, level = 1, parentId = 0)
        }

        // Starts the first page and the all-tags request.
        refreshData()

    }
    /**
     * Id of the chosen tag. Empty means no filter (see selectedTags).
     */
    var tag = ""

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(msg: WxShareMessage) {
        if (TokenCache.token.isNullOrEmpty()) {
            isShare = true
        }else{
            if(!UserInfoCache.getUser()!!.receiveShareAward) mViewModel.popNewShareAward()
            else mViewModel.popNewShareAward()
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: LoginStateMessage) {
        if(!TokenCache.token.isNullOrEmpty()){
            if(isShare){
                if(!UserInfoCache.getUser()!!.receiveShareAward) {
                    mViewModel.popNewShareAward()
                    isShare = false
                }
                else {
                    mViewModel.popNewShareAward()
                    isShare = false
                }
            }
            else mViewModel.popNewShareAward()
        }
    }

    /**
     * Stays -1 until a tag whose tagType is not 3 is picked.
     */
    var docType = -1

    /**
     * Scrolls to the top, then asks for the first page. isRefresh true makes loadListSuccess
     * replace rather than append.
     */
    private fun searchNew() {
        mBind.rvMaterial.smoothScrollToPosition(0)
        mViewModel.famousQuotesSearch(key = "", tag = selectedTags(),isRefresh = true,loadingXml = true)
    }

    /**
     * Builds a new list each call, e.g. tag "" gives [] and tag "12" gives ["12"].
     */
    fun selectedTags(): ArrayList<String> {
        return if (tag.isEmpty()) ArrayList() else arrayListOf(tag)
    }

    /**
     * For the "不限" entry the label follows tagType: 1 and 2 get fixed titles, 3 uses enName and
     * any other type gets "全部". Other entries show their own name.
     */
    private fun setTagName(bean: FiltrateBean) {
        if (bean.name == "不限") {
            when (bean.tagType) {
                1 ->
                    mBind.textSelectType.text = "法定范文"
                2 ->
                    mBind.textSelectType.text = "事务性范文"
                3 ->
                    mBind.textSelectType.text = bean.enName
                else ->{
                    mBind.textSelectType.text = "全部"
                }
            }
        } else {
            mBind.textSelectType.text = bean.name
        }
    }

    override fun initObserver() {
        super.initObserver()
        // Replaces every row whose id matches the posted bean and redraws just that row.
        LiveDataEvent.materialEvent.observe(this) { it ->
            for ((i, item) in mMaterialAdapter.data.withIndex()) {
                if (item.id == it.id) {
                    mMaterialAdapter.data[i] = it
                    mMaterialAdapter.notifyItemChanged(i)
                }
            }
        }
        // Copying waits for the server reply, then a config popup for UseMagicLibrary is
        // requested.
        mViewModel.materialQuatesData.observe(this) {
            ClipboardUtils.copyText(copyString)
            toast("复制成功")
            mViewModel.getConfigDialogInfo(PopType.UseMagicLibrary.type)
        }

        // Only the first config entry is shown.
        mViewModel.PopupConfigInfo.observe(this) {
            //弹窗配置为空时不弹出
            if (!it.isNullOrEmpty()) {
                XPopup.Builder(this).asCustom(CenterPopConfigDialog(this@MaterialActivity, it[0]))
                    .show()
            }
        }

        mViewModel.popShareAwardData.observe(this) {
            // On success, shows quota and period and saves receiveShareAward = true in the cached
            // user.
            if (it.result) {
                mCenterShareGetDialog.setMessage(it.quota,it.period)
                mCenterShareGetDialog.show()
                val user = UserInfoCache.getUser()
                user?.receiveShareAward=true
                UserInfoCache.setUserInfo(user)
            }
        }
        mViewModel.popNewShareAwardData.observe(this) {
            if (it.result) {
                if(it.type==1){
                    // Sums the quotas whose quotaType is 1, e.g. (1,10),(2,5),(1,3) gives 13. Any
                    // type other than 1 only shows a toast.
                    val num = it.receiveQuotas.filter { f -> f.quotaType==1 }.sumOf { it2 -> it2.quota }
                    mCenterShareGetDialog.setMessage(num,it.period)
                    mCenterShareGetDialog.show()
                    val user = UserInfoCache.getUser()
                    user?.receiveShareAward=true
                    UserInfoCache.setUserInfo(user)
                }else{
                    toast("今日福利领取成功，感谢您的参与")
                }

            }
        }

        // The row update is routed through materialEvent, so the materialEvent observer redraws
        // the row.
        mViewModel.collectDeleteData.observe(this) {
            toast("取消收藏成功")
            selectBean?.let { bean ->
                bean.isFavorites = 0
                LiveDataEvent.materialEvent.postValue(bean)
            }
        }

        mViewModel.collectAddData.observe(this) {
            toast("收藏成功")
            selectBean?.let { bean ->
                bean.isFavorites = 1
                LiveDataEvent.materialEvent.postValue(bean)
            }
        }

        mViewModel.listByTagTypeData.observe(this) {
            // Only a list whose first item is tagType 3 at level 1 counts as the group list; it is
            // fed to the dialog and cached. Other non-empty lists are not used here, and an empty
            // list only shows a toast.
            if (it.isNotEmpty()) {
                //            底部筛选框-一级标签分组
                if (it[0].tagType == 3 && it[0].level == 1) {
                    materialTypeDialog.setTypeData(it)
                    mViewModel.sucaiAllOneTag.value = it
                }
            } else {
                toast("数据为空")
            }

        }

        mViewModel.materialData.observe(this) {
            // loadListSuccess decides between replacing and appending and ends the load-more state
            // on smartRefresh.
            mMaterialAdapter.loadListSuccess(it, mBind.smartRefresh)
        }
    }
    /**
     * Created lazily on first use in initView.
     */
    val mMaterialAdapter: MaterialAdapter by lazy {
        MaterialAdapter()
    }

    val materialTypeDialog: MaterialTypeDialog by lazy {
        // Anchored below textSelectType; lazy, so it is built on first use after the binding
        // exists.
        XPopup.Builder(this)
            .atView(mBind.textSelectType)
            .isLightStatusBar(true)
            .setPopupCallback(object : SimpleCallback(){
                override fun beforeDismiss(popupView: BasePopupView?) {
                    // 两侧复位为"全部"而不回报标签：setRight/LeftSelected 会回报"不限"并重新搜索，冲掉刚选的筛选
                    mViewModel.sucaiAllOneTag.value?.let { materialTypeDialog.setTypeData(it) }
                }
            })
            .asCustom(MaterialTypeDialog(this, mViewModel)) as MaterialTypeDialog
    }

    /**
     * Holds only the text from the latest copy tap; an earlier pending reply also copies this
     * text.
     */
    var copyString = ""

    /**
     * 刷新数据
     */
    fun refreshData() {
        // The first page and the tag request are sent together, with no ordering between their
        // replies.
        searchNew()
//        查询所有标签
        mViewModel.requestSucaiAllTag()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the registration in initView so the destroyed activity receives no more events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }
    /**
     * 分享微信
     */
    private fun shareToWechat(type: Int) {
        // Builds a mini-program card sent to a chat session (WXSceneSession) with a bundled
        // thumbnail.
        val miniProgram = WXMiniProgramObject()
        miniProgram.webpageUrl = "https://app.example"
        miniProgram.miniprogramType = 0
        miniProgram.userName = "YOUR_MINI_PROGRAM_ID"
        miniProgram.path = "/packageA/pages/materialPage/index?channelId=fxadappjjhy"
        var msg = WXMediaMessage(miniProgram)
        msg.title = "【文思助手】AI写作金句速查宝典"

        // needRecycle true means bmpToByteArray recycles this bitmap after encoding.
        val bmp = BitmapFactory.decodeResource(resources, R.mipmap.ic_share_material)
        msg.thumbData = bmpToByteArray(bmp, true)
        val req = SendMessageToWX.Req()
        req.transaction = buildTransaction("miniProgram")
        req.message = msg
        req.scene = SendMessageToWX.Req.WXSceneSession
        // Without WeChat installed, no request is sent.
        if (APP.instance.api.isWXAppInstalled) {
            APP.instance.api.sendReq(req)
        } else {
            toast("请先安装微信")
        }
    }
    /**
     * Encodes at JPEG quality 100, then lowers quality by 5 per pass until the bytes fit 128 KB or
     * quality reaches 0. For example, 300 KB at 100 tries 95, 90 and so on. The last encoding is
     * returned even if it is still over the limit.
     */
    fun bmpToByteArray(bmp: Bitmap, needRecycle: Boolean): ByteArray {
        var i: Int
        val byteArrayOutputStream = ByteArrayOutputStream()
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream)
        var options = 100
        var bytes = byteArrayOutputStream.toByteArray()
        // 逐步降低质量，直到缩略图不超过128KB
        while (bytes.size > 128 * 1024 && options > 0) {
            i = options - 5
            options = i
            byteArrayOutputStream.reset()
            bmp.compress(Bitmap.CompressFormat.JPEG, i, byteArrayOutputStream)
            bytes = byteArrayOutputStream.toByteArray()
        }
        if (needRecycle) {
            bmp.recycle()
        }
        try {
            byteArrayOutputStream.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return bytes
    }
    /**
     * Makes each transaction unique with the current time in milliseconds, e.g. "miniProgram"
     * followed by that number; null gives just the number.
     */
    private fun buildTransaction(type: String?): String {
        return if (type == null) System.currentTimeMillis()
            .toString() else type + System.currentTimeMillis()
    }
    /**
     * For learningGardenSearch, error 500 shows the empty layout instead of the base handling.
     * Every other code goes to the base class.
     */
    override fun onRequestError(loadStatus: LoadStatusEntity) {
        when (loadStatus.requestCode) {
            "smartWriting/learningGardenSearch" -> {
                when (loadStatus.errorCode) {
                    500 -> {
                        showEmptyUi()
                    }
                    else -> {
                        super.onRequestError(loadStatus)
                    }
                }
            }
            else -> {
                super.onRequestError(loadStatus)
            }
        }
    }
    /**
     * smartRefresh is the view the base class uses for loading and empty states.
     */
    override fun getLoadingView(): SmartRefreshLayout {
        return mBind.smartRefresh
    }

    override fun getEmptyStateLayout(): Callback {
        // The empty state uses layout_empty.
        return object : Callback() {
            override fun onCreateView(): Int {
                return R.layout.layout_empty
            }
        }
    }

    override fun onLoadRetry() {
        // Retry asks for the first page with an empty key and no tags, whatever tag is selected.
        mViewModel.famousQuotesSearch("", ArrayList(),true, true)
    }
}
