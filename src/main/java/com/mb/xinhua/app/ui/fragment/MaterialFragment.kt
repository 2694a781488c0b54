/*
 * Shows a paged material list filtered by one selected tag, and lets logged-in users favorite or
 * copy an entry and pick a category from a popup anchored to the header text. Choosing a category
 * in the popup requests its tags from the view model. Choosing a tag stores its id, renames the
 * header and starts a new first-page search, and scrolling to the bottom loads more pages with the
 * same tag. Results come back through the LiveData observers registered in initObserver, which
 * fill the adapter, write the clipboard and post changed rows to the shared materialEvent.
 * selectPosition and copyString carry state from a click to the later result. A login message from
 * EventBus requests the share-award popup.
 */
package com.mb.xinhua.app.ui.fragment

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ClipboardUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.mb.xinhua.app.APP
import com.mb.xinhua.app.R
import com.mb.xinhua.app.base.BaseFragment
import com.mb.xinhua.app.cache.TokenCache
import com.mb.xinhua.app.cache.UserInfoCache
import com.mb.xinhua.app.data.enums.DocType
import com.mb.xinhua.app.data.enums.PopType
import com.mb.xinhua.app.data.message.LoginStateMessage
import com.mb.xinhua.app.data.response.FiltrateBean
import com.mb.xinhua.app.databinding.FragmentMaterialBinding
import com.mb.xinhua.app.ext.LiveDataEvent
import com.mb.xinhua.app.ui.activity.SearchActivity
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
import com.wc.bot.lib_base.ext.toast
import com.wc.bot.lib_base.loadsir.callback.Callback
import com.wc.bot.lib_base.net.LoadStatusEntity
import java.io.ByteArrayOutputStream
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/** 素材 */
class MaterialFragment : BaseFragment<MaterialViewModel, FragmentMaterialBinding>() {

    /**
     * When true, the next login message requests the share-award popup and clears the flag. A
     * resume while logged out shows the login hint.
     */
    var isShare = false
    lateinit var mCenterShareGetDialog: CenterShareGetDialog
    /**
     * Row index saved on a favorite click and read back by the collectDeleteData and
     * collectAddData observers, which assume it still points at the same item.
     */
    var selectPosition = 0

    val mMaterialAdapter: MaterialAdapter by lazy {
        MaterialAdapter()
    }
    /**
     * Set by tagSelect from the chosen tag's tagType. Tags of type 3 leave the previous value
     * unchanged.
     */
    var docType = -1 // 文档类型：1-法定范文；2-事务性范文
    /**
     * An empty string means no tag filter, so every search sends an empty list instead of a list
     * holding an empty string.
     */
    var selectedTagId = ""
    /**
     * Set when the copy button is clicked, but written to the clipboard only when
     * materialQuatesData delivers a result.
     */
    var copyString = ""
    /**
     * Lazy because it needs requireContext and mBind, so it must first be touched after the view
     * exists. The dismiss callback clears the header's selected state.
     */
    val materialTypeDialog: MaterialTypeDialog by lazy {
        XPopup.Builder(requireContext())
            .atView(mBind.textSelectType)
            .isLightStatusBar(true)
            .setPopupCallback(object : SimpleCallback() {
                override fun onDismiss(popupView: BasePopupView) {
                    mBind.textSelectType.isSelected = false
                }
            })
            .asCustom(MaterialTypeDialog(requireContext(), mViewModel)) as MaterialTypeDialog
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Runs first so the lateinit mCenterShareGetDialog is assigned before anything can use it.
        initDialog()
        // EventBus throws if the same subscriber is registered twice, so this guard allows
        // initView to run again without failing.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)

        mBind.llSearch.setOnClickListener {
            SearchActivity.startAction(requireContext())
        }
        mBind.rvMaterial.apply {
            layoutManager = LinearLayoutManager(
                this.context,
                RecyclerView.VERTICAL,
                false
            )
            adapter = mMaterialAdapter
        }
        // A plain item click only sends logged-out users to login and does nothing more.
        mMaterialAdapter.setOnItemClickListener { _, view, i ->
            if (TokenCache.token.isNullOrEmpty()) {
                VerifyUtil.jumpToLoginActivity(requireContext())
                return@setOnItemClickListener
            }
        }
        // Only these child ids produce callbacks in the listener below.
        mMaterialAdapter.addChildClickViewIds(
            R.id.tvCollect,R.id.tvCopy,R.id.textType,R.id.textTypeTwo
        )
        mMaterialAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.tvCollect -> { // 收藏/取消
                    if (TokenCache.token.isNullOrEmpty()) {
                        VerifyUtil.jumpToLoginActivity(requireContext())
                        return@setOnItemChildClickListener
                    }
                    selectPosition = position
                    // An isFavorites of 1 means the entry is already favorited, so the click
                    // removes it. Any other value adds it, sending its content as well.
                    if (mMaterialAdapter.data[position].isFavorites == 1){
                        mViewModel.collectDelete(mMaterialAdapter.data[position].id,DocType.Material.type)
                    }else{
                        mViewModel.collectAdd(mMaterialAdapter.data[position].id,DocType.Material.type,mMaterialAdapter.data[position].content)
                    }
                }
                R.id.tvCopy -> { // 复制
                    if (TokenCache.token.isNullOrEmpty()) {
                        VerifyUtil.jumpToLoginActivity(requireContext())
                        return@setOnItemChildClickListener
                    }
                    // The request is sent first, and its observer later copies copyString. For
                    // example, content "a b\nc" is copied as "abc" because every run of whitespace
                    // is removed.
                    mViewModel.materialQuates(mMaterialAdapter.data[position].id)
                    //去除所有换行和空格
                     copyString = mMaterialAdapter.data[position].content.replace(Regex("[\\n\\s]+"), "")
                }
                R.id.textType -> {
                    // The category text of the tapped row becomes the popup's left selection and
                    // the header text.
                    val view1 = view.findViewById<RTextView>(R.id.textType)
                    materialTypeDialog.setLeftSelected(view1.text.toString())
                    mBind.textSelectType.text = view1.text.toString()
                }
                R.id.textTypeTwo -> {
                    val view2 = view.findViewById<RTextView>(R.id.textTypeTwo)
                    materialTypeDialog.setRightSelected(view2.text.toString())
                    mBind.textSelectType.text = view2.text.toString()
                }
            }
        }
        mBind.textSelectType.setOnClickListener {
            materialTypeDialog.show()
        }
        // A category of type 3 asks for level-2 tags under its own id; for example, id "12" calls
        // listByTagType(3, 2, 12). Every other type asks for level 1 with parent 0.
        materialTypeDialog.typeSelect = {
            if (it.tagType == 3) {
                mViewModel.listByTagType(it.tagType, 2, it.id.toInt())
            } else {
                mViewModel.listByTagType(it.tagType, 1, 0)
            }
        }
        materialTypeDialog.tagSelect = {
            selectedTagId = it.id // 点击设置选中的标签id
            if(it.tagType != 3){
                docType = it.tagType
            }
            setTagName(it) // 设置标签
            searchNew()
        }
        // Pull-to-refresh is off, so the list restarts only through searchNew or onLoadRetry.
        mBind.smartRefresh.setEnableRefresh(false)
        // Same query and tag as searchNew, but with false as the third argument where searchNew
        // passes true.
        mBind.smartRefresh.loadMore {
            mViewModel.famousQuotesSearch("", if (selectedTagId.isEmpty()) arrayListOf() else arrayListOf(selectedTagId), false)
        }
        // Reuses the level-1 categories cached in the view model. A null or empty cache triggers a
        // new request.
        mViewModel.sucaiAllOneTag.value?.let {
            if (it.size > 0) {
                materialTypeDialog.setTypeData(it)
            } else {
                mViewModel.listByTagType(3, 1, 0) // 素材库一级分类
            }
        } ?: kotlin.run {
            mViewModel.listByTagType(3, 1, 0) // 素材库一级分类
        }
        refreshData()
    }

    private fun initDialog() {
        mCenterShareGetDialog = XPopup.Builder(requireContext())
            .dismissOnTouchOutside(false)
            .asCustom(CenterShareGetDialog(requireContext())) as CenterShareGetDialog
    }

    // region 事件总线
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: LoginStateMessage) {
        // Messages that arrive while logged out are ignored.
        if (TokenCache.token.isNullOrEmpty()){
            return
        }
        // Both paths request the popup and clear isShare. They differ only in the early return.
        if (isShare) {
            if (!UserInfoCache.user!!.receiveShareAward) {
                mViewModel.popNewShareAward()
                isShare = false
                return
            }
        }
        mViewModel.popNewShareAward()
        isShare = false

    }
    // endregion

    private fun searchNew() {
        // Scrolls back to the top because this search replaces the list from its first page.
        mBind.rvMaterial.smoothScrollToPosition(0)
        mViewModel.famousQuotesSearch(
            "",
            if (selectedTagId.isEmpty()) arrayListOf() else arrayListOf(selectedTagId),
            true,
            true
        )
    }

    private fun setTagName(bean: FiltrateBean) {
        // For the "不限" option, the header shows a name derived from tagType instead. For example,
        // tagType 2 shows "事务性范文", tagType 3 shows enName, and any unlisted type shows "全部".
        if (bean.name == "不限") {
            when (bean.tagType) {
                1 -> { // 文档类型 法定范文
                    mBind.textSelectType.text = "法定范文"
                }
                2 -> { // 文档类型 事务性范文
                    mBind.textSelectType.text = "事务性范文"
                }
                3 -> { // 标签名
                    mBind.textSelectType.text = bean.enName
                }
                else -> { // 文档类型全部
                    mBind.textSelectType.text = "全部"
                }
            }
        } else {
            mBind.textSelectType.text = bean.name
        }
    }
    /**
     * Sends a mini-program card to a WeChat chat through the API object held by APP.instance.
     */
    private fun shareToWechat(type: Int) {
        val wxMiniProgramObject = WXMiniProgramObject().apply {
            webpageUrl = "https://app.example"
            miniprogramType = 0// 正式版:0，测试版:1，体验版:2
            userName = "YOUR_MINI_PROGRAM_ID"     // 小程序原始id
            path = "/packageA/pages/materialPage/index?channelId=fxadappjjhy"            //小程序页面路径
        }
        val msg = WXMediaMessage(wxMiniProgramObject).apply {
            title = "【示例写作】AI写作金句速查宝典"
            val bitmap = BitmapFactory.decodeResource(resources, R.mipmap.ic_share_material)
            // Passes true, so the decoded bitmap is recycled once the bytes are produced.
            thumbData = bmpToByteArray(bitmap, true)

        }
        val req = SendMessageToWX.Req().apply {
            transaction = buildTransaction("miniProgram")
            message = msg
            scene = SendMessageToWX.Req.WXSceneSession
        }
        APP.instance.api.sendReq(req)
    }
    /**
     * 图片压缩128kb以内
     */
    fun bmpToByteArray(bmp: Bitmap, needRecycle: Boolean): ByteArray {
        // Lowers JPEG quality in steps of 5 from 100 until the output is at most 131072 bytes or
        // quality reaches 0. That is at most 21 compressions, and the quality-0 result is returned
        // even if it is still too large.
        var quality = 100
        val output = ByteArrayOutputStream()
        bmp.compress(Bitmap.CompressFormat.JPEG, quality, output)

        while (true) {
            val bytes = output.toByteArray()
            if (bytes.size > 1024*128 && quality > 0) {
                quality -= 5
                // Without the reset, the next compress would append to the old bytes.
                output.reset()
                bmp.compress(Bitmap.CompressFormat.JPEG, quality, output)
            } else {
                if (needRecycle) {
                    bmp.recycle()
                }
                try {
                    output.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // bytes is a copy taken before close, so it stays valid.
                return bytes
            }
        }
    }
    private fun buildTransaction(type: String?): String {
        // For example, "miniProgram" becomes "miniProgram" followed by the current millisecond
        // time. A null type gives the time alone.
        return if (type == null) System.currentTimeMillis().toString() else type + System.currentTimeMillis()
    }
    override fun initObserver() {
        super.initObserver()
        // 替换本地数据
        LiveDataEvent.materialEvent.observe(this) {
            // Replaces and redraws every row whose id matches the posted bean, including posts
            // made by this fragment's own favorite observers.
            mMaterialAdapter.data.forEachIndexed { index, materialBean ->
                if (materialBean.id == it.id){
                    mMaterialAdapter.data[index] = it
                    mMaterialAdapter.notifyItemChanged(index)
                }
            }
        }
        mViewModel.materialQuatesData.observe(this) {
            // Copies the text from the most recent copy click, then asks for the popup configured
            // for UseMagicLibrary.
            ClipboardUtils.copyText(copyString)
            toast("复制成功")
            mViewModel.getConfigDialogInfo(PopType.UseMagicLibrary.type)
        }
        mViewModel.PopupConfigInfo.observe(this) {
            // Only the first config entry is shown.
            if(!it.isNullOrEmpty()){
                XPopup.Builder(activity).asCustom(
                    CenterPopConfigDialog(mActivity!!,it[0])
                ).show()
            }
        }
        mViewModel.collectDeleteData.observe(this){
            toast("取消收藏成功")
            // Changes the local flag, then posts the bean so the materialEvent observer redraws
            // the row and other observers see the change.
            mMaterialAdapter.data[selectPosition].isFavorites  = 0
            LiveDataEvent.materialEvent.postValue(mMaterialAdapter.data[selectPosition])

        }
        mViewModel.collectAddData.observe(this){
            toast("收藏成功")
            mMaterialAdapter.data[selectPosition].isFavorites  = 1
            LiveDataEvent.materialEvent.postValue(mMaterialAdapter.data[selectPosition])
        }
        mViewModel.listByTagTypeData.observe(this) {
            if (it.isNotEmpty()) {
                // Only level-1 type-3 lists fill the popup and the cache. Other non-empty lists
                // are not handled here.
                if (it[0].tagType == 3 && it[0].level == 1) {
                    materialTypeDialog.setTypeData(it)
                    mViewModel.sucaiAllOneTag.value = it
                }
            } else {
                toast("数据为空")
            }
        }
        mViewModel.materialData.observe(this) {
            // Hands the page to the adapter together with the refresh layout that shows the
            // loading state.
            mMaterialAdapter.loadListSuccess(it, getLoadingView())
        }

    }

    fun refreshData() {
        searchNew()
        // Besides the first-page search, requests all material tags.
        mViewModel.requestSucaiAllTag()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Mirrors the registration in initView so the fragment stops receiving login messages.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
    }

    /**
     * 搜索请求返回500时显示空界面
     * @param loadStatus LoadStatusEntity
     */
    override fun onRequestError(loadStatus: LoadStatusEntity) {
        // Only a 500 from this search endpoint shows the empty screen. Every other error goes to
        // the base handling.
        if (loadStatus.requestCode == "smartWriting/learningGardenSearch") {
            if (loadStatus.errorCode == 500) {
                showEmptyUi()
            } else super.onRequestError(loadStatus)
        } else super.onRequestError(loadStatus)
    }

    override fun getLoadingView(): SmartRefreshLayout {
        return mBind.smartRefresh
    }

    override fun getEmptyStateLayout(): Callback {
        return object : Callback() {
            /**
             * The empty state shows R.layout.layout_empty.
             */
            override fun onCreateView(): Int = R.layout.layout_empty
        }
    }

    override fun onLoadRetry() {
        // A retry repeats the first-page search with the current tag.
        mViewModel.famousQuotesSearch("", if (selectedTagId.isEmpty()) arrayListOf() else arrayListOf(selectedTagId), true, true)
    }

    override fun onResume() {
        super.onResume()
        // Reminds the user to log in when a share award is pending and no token exists.
        if (isShare && TokenCache.token.isNullOrEmpty()) {
            toast("登录可领取分享福利")
        }
    }
}
