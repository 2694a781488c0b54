/*
 * Shows two grids of expert items, a statutory list (selectTitle 1) and a standard list
 * (selectTitle 2), switched by two tab headers, and lets a logged-in user favorite items, open a
 * tool dialog and share a mini-program card to WeChat. Loading runs from onLoadRetry into the
 * expertList observer: the first response fills the standard grid and requests type 1, whose
 * response then fills the statutory grid. A favorite tap stores its row in selectPosition, and the
 * add and delete observers use it with selectTitle to pick the row to update. EventBus share and
 * login messages drive the share-award requests, and any login change resets the tabs and reloads
 * both lists.
 */
package com.mb.xinhua.app.ui.fragment

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.BarUtils
import com.lxj.xpopup.XPopup
import com.mb.xinhua.app.APP
import com.mb.xinhua.app.R
import com.mb.xinhua.app.base.BaseFragment
import com.mb.xinhua.app.cache.TokenCache
import com.mb.xinhua.app.cache.UserInfoCache
import com.mb.xinhua.app.data.message.LoginStateMessage
import com.mb.xinhua.app.data.message.WxShareMessage
import com.mb.xinhua.app.data.response.ExpertInfoBean
import com.mb.xinhua.app.databinding.FragmentExpertBinding
import com.mb.xinhua.app.ui.adapter.ExpertInfoAdapter
import com.mb.xinhua.app.ui.viewmodel.ExpertViewModel
import com.mb.xinhua.app.utils.VerifyUtil
import com.mb.xinhua.app.widget.CenterShareGetDialog
import com.mb.xinhua.app.widget.CenterToolDialog
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.wc.bot.lib_base.ext.inVisible
import com.wc.bot.lib_base.ext.toast
import com.wc.bot.lib_base.ext.visible
import com.wc.bot.lib_base.net.LoadStatusEntity
import java.io.ByteArrayOutputStream
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ExpertFragment : BaseFragment<ExpertViewModel, FragmentExpertBinding>() {
    private val mStatutoryAdapter by lazy { ExpertInfoAdapter() }
    private val mStandardAdapter by lazy { ExpertInfoAdapter() }
    /**
     * Stays -1 until the first favorite tap; the collect observers index adapter data with it, so
     * their results must only arrive after handleItemClick has set it.
     */
    private var selectPosition = -1
    private var selectTitle = 1 // 1:法定文书 2：标准范本
    /**
     * While true, the next expertList response goes to the standard adapter; once false, responses
     * go to the statutory adapter.
     */
    private var isFirst = true

    override fun initView(savedInstanceState: Bundle?) {
        registerEventBus()
        setupTopView()
        mBind.ivShare.setOnClickListener {
            shareToWechat()
        }
        mBind.ivBack.setOnClickListener {
            activity?.finish()
        }
        mBind.rvExpert.apply {
            // Both grids use three columns.
            layoutManager = GridLayoutManager(context, 3)
            adapter = mStatutoryAdapter
        }
        mBind.rvExpert2.apply {
            layoutManager = GridLayoutManager(context, 3)
            adapter = mStandardAdapter
        }
        mBind.clMissive.setOnClickListener {
            // Acts only when switching away from the other tab, so tapping the active tab changes
            // nothing; grids are hidden with inVisible, so both keep their layout space.
            if (selectTitle == 2) {
                selectTitle = 1
                mBind.tvMissive.setTextColor(Color.parseColor("#111E36"))
                mBind.tvApply.setTextColor(Color.parseColor("#666D7F"))

                mBind.ivMissive.visible()
                mBind.ivApply.inVisible()

                mBind.rvExpert.visible()
                mBind.rvExpert2.inVisible()
            }
        }

        // Mirror of the statutory tab handler, switching to the standard grid.
        mBind.clApply.setOnClickListener {
            if (selectTitle == 1) {
                selectTitle = 2
                mBind.tvApply.setTextColor(Color.parseColor("#111E36"))
                mBind.tvMissive.setTextColor(Color.parseColor("#666D7F"))

                mBind.ivMissive.inVisible()
                mBind.ivApply.visible()

                mBind.rvExpert.inVisible()
                mBind.rvExpert2.visible()
            }
        }

        // Both adapters get the same handlers; each handler captures its own adapter, so the
        // position indexes the list that fired the click.
        setChildClickListener(mStatutoryAdapter)
        setItemClickListener(mStatutoryAdapter)

        setChildClickListener(mStandardAdapter)
        setItemClickListener(mStandardAdapter)

        // The loading UI is shown before the first request and is replaced by showSuccessUi when
        // the expertList observer runs.
        showLoadingUi()
        onLoadRetry()

        // The item-click listener uses the lateinit centerExpertDialog, which is only assigned
        // here.
        initDialog()
    }

    private fun setChildClickListener(mAdapter: ExpertInfoAdapter) {
        mAdapter.addChildClickViewIds(R.id.clLove)
        // Any tap without a token goes to the login screen instead of changing favorites.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (TokenCache.token.isNullOrEmpty()) {
                VerifyUtil.jumpToLoginActivity(requireContext())
            } else {
                if (view.id == R.id.clLove) {
                    handleItemClick(mAdapter.data[position] as ExpertInfoBean, position)
                }
            }
        }
    }

    private fun setItemClickListener(mAdapter: ExpertInfoAdapter) {
        mAdapter.setOnItemClickListener { adapter, view, position ->
            if (TokenCache.token.isNullOrEmpty()) {
                VerifyUtil.jumpToLoginActivity(requireContext())
            } else {
                centerExpertDialog.show()
            }

        }
    }

    /**
     * isFavorites 1 marks an existing favorite, so the tap removes it; any other value adds it,
     * passing the item name as well.
     */
    private fun handleItemClick(item: ExpertInfoBean, position: Int) {
        selectPosition = position
        if (item.isFavorites == 1) {
            mViewModel.collectDelete(item.id, "1")
        } else {
            mViewModel.collectAdd(item.id, "1", item.name)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in initView; the isRegistered checks make repeated calls
        // harmless.
        unregisterEventBus()
    }

    private fun registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    private fun unregisterEventBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    private fun setupTopView() {
        // Sizes the top spacer view to the status bar height so content starts below the status
        // bar.
        val params = mBind.view.layoutParams
        params.height = BarUtils.getStatusBarHeight()
        mBind.view.layoutParams = params
    }

    private fun shareToWechat() {
        val miniProgramObj = WXMiniProgramObject()
        miniProgramObj.webpageUrl = "https://app.example"
        miniProgramObj.miniprogramType =
            WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE
        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID"
        miniProgramObj.path =
            "/packageA/pages/templatePage/index?channelId=fxadappgwhy"

        val msg = WXMediaMessage(miniProgramObj)
        msg.title = "【示例写作】模板大全"
        val bitmap = BitmapFactory.decodeResource(resources, R.mipmap.ic_share_expert)
        // The thumbnail bitmap is only used here, so it is recycled after compression.
        msg.thumbData = bmpToByteArray(bitmap, true)

        val req = SendMessageToWX.Req()
        // Produces "miniProgram" followed by the current time in milliseconds.
        req.transaction = buildTransaction("miniProgram")
        req.message = msg
        req.scene = SendMessageToWX.Req.WXSceneSession

        // Sends only when WeChat is installed; otherwise shows a toast.
        if (APP.instance.api.isWXAppInstalled) {
            APP.instance.api.sendReq(req)
        } else {
            toast("请先安装微信")
        }
    }

    /**
     * Compresses to JPEG at quality 100, then steps down by 5 while the result exceeds 131072
     * bytes, so at most 20 retries. For example, 300 KB at 100 and 120 KB at 95 stop at 95. If
     * even quality 0 is too large, that oversized result is returned. With needRecycle true, the
     * bitmap is unusable afterwards.
     */
    fun bmpToByteArray(bmp: Bitmap, needRecycle: Boolean): ByteArray {
        val output = ByteArrayOutputStream()
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, output)
        var result = output.toByteArray()
        var quality = 100
        while (result.size > 128 * 1024 && quality > 0) { // 目标大小设为128KB
            quality -= 5
            // Clears the buffer so each attempt holds only its own bytes instead of appending to
            // the previous one.
            output.reset()
            bmp.compress(Bitmap.CompressFormat.JPEG, quality, output)
            result = output.toByteArray()
        }
        if (needRecycle) bmp.recycle()
        try {
            output.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    private fun buildTransaction(type: String?): String {
        // A null type yields only the millisecond timestamp.
        return if (type == null) System.currentTimeMillis()
            .toString() else type + System.currentTimeMillis()
    }

    /**
     * Returns to the statutory tab and sets isFirst so that the next response again fills the
     * standard list first.
     */
    private fun resetView() {
        isFirst = true
        selectTitle = 1
        mBind.tvMissive.setTextColor(Color.parseColor("#111E36"))
        mBind.ivMissive.visible()
        mBind.tvApply.setTextColor(Color.parseColor("#666D7F"))
        mBind.ivApply.inVisible()
        mBind.rvExpert.visible()
        mBind.rvExpert2.inVisible()
    }

    override fun onRequestEmpty(loadStatus: LoadStatusEntity) {
        super.onRequestEmpty(loadStatus)
    }


    lateinit var mCenterShareGetDialog: CenterShareGetDialog
    private lateinit var centerExpertDialog: CenterToolDialog
    private fun initDialog() {
        // Neither back nor an outside tap dismisses the tool dialog; the share dialog only ignores
        // outside taps.
        centerExpertDialog = XPopup.Builder(requireContext())
            .dismissOnBackPressed(false).dismissOnTouchOutside(false)
            .asCustom(CenterToolDialog(requireContext())) as CenterToolDialog

        mCenterShareGetDialog = XPopup.Builder(requireContext())
            .dismissOnTouchOutside(false)
            .asCustom(CenterShareGetDialog(requireContext())) as CenterShareGetDialog
    }


    override fun getLoadingView(): View {
        // The statutory grid acts as the loading view.
        return mBind.rvExpert
    }

    /**
     * Because isFirst is set just before the check, each call requests type 2, and the expertList
     * observer then chains the type 1 request.
     */
    override fun onLoadRetry() {
        isFirst = true
        if (isFirst) {
            mViewModel.getExpertList(2)
        } else {
            mViewModel.getExpertList(selectTitle)
        }
    }

    override fun initObserver() {
        super.initObserver()
        // When the award succeeds, shows quota and period, then marks the cached user as having
        // received the share award and writes it back.
        mViewModel.popShareAwardData.observe(this) {
            if (it.result) {
                mCenterShareGetDialog.setMessage(it.quota, it.period)
                mCenterShareGetDialog.show()
                val user = UserInfoCache.user
                user?.receiveShareAward = true
                UserInfoCache.userInfo = user
            }

        }
        mViewModel.expertList.observe(this) {
            if (isFirst) {
                // The first response always holds type 2 and fills the standard list; it then
                // requests type 1, whose response fills the statutory list. This depends on
                // the two responses arriving in request order.
                isFirst = false
                mStandardAdapter.setNewInstance(it)
                mViewModel.getExpertList(1)
            } else {
                mStatutoryAdapter.setNewInstance(it)
            }
            // Runs after each of the two chained responses.
            showSuccessUi()
        }
        mViewModel.collectAddData.observe(this) {
            // Picks the adapter by the current tab, so the result is applied to the tab visible
            // when it arrives.
            val mAdapter = if (selectTitle == 1) {
                mStatutoryAdapter
            } else {
                mStandardAdapter
            }
            mAdapter.data[selectPosition].isFavorites = 1
            mAdapter.notifyItemChanged(selectPosition)

            toast("收藏成功")
        }
        mViewModel.collectDeleteData.observe(this) {
            val mAdapter = if (selectTitle == 1) {
                mStatutoryAdapter
            } else {
                mStandardAdapter
            }
            mAdapter.data[selectPosition].isFavorites = 0
            mAdapter.notifyItemChanged(selectPosition)
            toast("取消收藏成功")
        }
        mViewModel.popShareAwardData.observe(this) {
            if (it.result) {
                mCenterShareGetDialog.setMessage(it.quota, it.period)
                mCenterShareGetDialog.show()
                val user = UserInfoCache.user
                user?.receiveShareAward = true
                UserInfoCache.userInfo = user
            }

        }

        mViewModel.popNewShareAwardData.observe(this) {
            if (it.result) {
                if (it.type == 1) {
                    // Sums only entries with quotaType 1; for example, entries (1,5), (2,3) and
                    // (1,2) give 7.
                    val quota =
                        it.receiveQuotas.filter { it.quotaType == 1 }
                            .sumOf { it.quota }

                    mCenterShareGetDialog.setMessage(quota, it.period)
                    mCenterShareGetDialog.show()

                    val user = UserInfoCache.user
                    user?.receiveShareAward = true
                    UserInfoCache.userInfo = user
                } else {
                    // Any other type only shows a toast, with no dialog and no cache update.
                    toast("今日福利领取成功，感谢您的参与")
                }

            }
        }
    }

    /**
     * Set when a share event arrives without login; onResume then prompts to log in, and the next
     * login event consumes it.
     */
    var isShare = false
    override fun onResume() {
        super.onResume()
        if (isShare) {
            if (TokenCache.token.isNullOrEmpty()) {
                toast("登录可领取分享福利")
            }
        }
    }

    /**
     * 分享出去
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(msg: WxShareMessage) {
        // With a token, it requests the award; the user cache is dereferenced with !!, so it must
        // hold a user whenever a token exists.
        if (!TokenCache.token.isNullOrEmpty()) {
            if (!UserInfoCache.user!!.receiveShareAward) {
                mViewModel.popNewShareAward()
            } else {
                mViewModel.popNewShareAward()
            }
        } else {
            isShare = true
        }
    }

    /**
     * 登录状态改变
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: LoginStateMessage) {
        // Every branch with a token requests the award and clears isShare; without a token, only
        // the reset and reload below run.
        if (!TokenCache.token.isNullOrEmpty()) {
            if (isShare) {
                if (!UserInfoCache.user!!.receiveShareAward) {
                    mViewModel.popNewShareAward()
                    isShare = false
                } else {
                    mViewModel.popNewShareAward()
                    isShare = false
                }
            } else {
                mViewModel.popNewShareAward()
                isShare = false
            }

        }
        // Runs on both login and logout, returning to the statutory tab and reloading both lists.
        resetView()
        onLoadRetry()
    }

}
