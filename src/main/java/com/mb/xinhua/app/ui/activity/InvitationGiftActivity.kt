/*
 * Shows the invitation-gift screen: a paged list of receive records, a count of gifts still
 * unclaimed, and buttons to claim them or share an invite. initView wires the listeners and fires
 * the first requests on InvitationViewModel, and results come back through the LiveData observers
 * in initObserver. Those observers refresh the list, replace the ids used by one-tap claiming, or
 * cache and show an invitation code. Each successful claim reloads both the unclaimed count and
 * the first page. Sharing goes through a bottom dialog built once, which either sends a WeChat
 * mini-program card or shows a poster with the invitation code.
 */
package com.mb.xinhua.app.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.SPUtils
import com.lxj.xpopup.XPopup
import com.mb.xinhua.app.APP
import com.mb.xinhua.app.R
import com.mb.xinhua.app.base.BaseActivity
import com.mb.xinhua.app.cache.UserInfoCache
import com.mb.xinhua.app.databinding.ActivityInvitationGiftBinding
import com.mb.xinhua.app.ui.adapter.ReceiveRecordAdapter
import com.mb.xinhua.app.ui.viewmodel.InvitationViewModel
import com.mb.xinhua.app.widget.BottomInvitationShareDialog
import com.mb.xinhua.app.widget.CenterInvitationCodeDialog
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.wc.bot.lib_base.ext.loadListSuccess
import com.wc.bot.lib_base.ext.loadMore
import com.wc.bot.lib_base.ext.refresh
import com.wc.bot.lib_base.ext.toast
import com.wc.bot.lib_base.ext.gone
import com.wc.bot.lib_base.ext.visible

import java.io.ByteArrayOutputStream

/**
 * 邀友有礼
 */
class InvitationGiftActivity : BaseActivity<InvitationViewModel, ActivityInvitationGiftBinding>() {

    /**
     * Needs only a Context and passes no extras, so the screen loads everything itself.
     */
    companion object {
        fun startAction(context: Context) {
            context.startActivity(Intent(context, InvitationGiftActivity::class.java))
        }

    }

    /**
     * 分享弹框
     */
    lateinit var mBottomShareDialog: BottomInvitationShareDialog


    /**
     * 领取记录适配器
     */
    val mAdapter: ReceiveRecordAdapter by lazy { ReceiveRecordAdapter() }

    /**
     * 一键领取时所需要用到的数据
     */
    var receiveCount: ArrayList<String> = arrayListOf()


    override fun initView(savedInstanceState: Bundle?) {
        //为状态栏提供padding高度
        mBind.main.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)
        //返回按钮
        mBind.imageBack.setOnClickListener { finish() }
        //重试
        mBind.textEmpty.setOnClickListener { onLoadRetry() }
        //兑换记录
        mBind.recycler.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mBind.recycler.adapter = mAdapter
        mAdapter.addChildClickViewIds(R.id.textState)
        // Only rows whose type is 1 send a request, with a one-element list holding that row's id;
        // taps on other rows do nothing.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.textState) {
                //点击立即领取
                if (mAdapter.data[position].type == 1) {
                    mViewModel.invitationReceive(arrayListOf(mAdapter.data[position].id))
                }
            }
        }

        //点击一键领取
        mBind.textReceive.setOnClickListener {
            // receiveCount stays empty until the unReceiveData observer fills it, so a tap before
            // the first response shows the toast.
            if (receiveCount.isEmpty()) {
                toast("暂无可领取礼品")
            } else {
                mViewModel.invitationReceive(receiveCount)
            }
        }

        //立即分享
        mBind.textInvitation.setOnClickListener { showShareDialog() }
        mViewModel.getUnReceiveCount()
        // Pull-to-refresh reloads from the first page (true); load-more asks for the next page
        // (false).
        mBind.smartRefresh.refresh {
            mViewModel.pageExchange(true)
        }.loadMore { mViewModel.pageExchange(false) }
        mViewModel.pageExchange(true)

    }


    /**
     * Unlike pull-to-refresh, retry passes a second argument of true when reloading the first
     * page, after swapping the empty text back for the data area.
     */
    override fun onLoadRetry() {
        super.onLoadRetry()
        mBind.textEmpty.gone()
        mBind.linearData.visible()
        mViewModel.pageExchange(true, true)
    }

    /**
     * 展示分享弹框
     */
    fun showShareDialog() {
        // The dialog is built once and reused, so the click handlers below are attached only on
        // the first call.
        if (this::mBottomShareDialog.isInitialized) {
            mBottomShareDialog.show()
        } else {
            mBottomShareDialog =
                XPopup.Builder(this).asCustom(BottomInvitationShareDialog(this)) as BottomInvitationShareDialog
            mBottomShareDialog.shareWeChartClick = {
                shareToMiniProgram()
            }
            // The code is cached in SPUtils under "code" plus the user id. An empty value means it
            // has not been fetched yet, so it is requested, and the codeData observer caches it
            // and shows the dialog.
            mBottomShareDialog.sharePosterClick = {
                if (SPUtils.getInstance().getString("code" + UserInfoCache.getUser()?.id)
                        .isEmpty()
                ) {
                    mViewModel.invitationCode()
                } else {
                    XPopup.Builder(this).asCustom(
                        CenterInvitationCodeDialog(
                            this,
                            SPUtils.getInstance().getString("code" + UserInfoCache.getUser()?.id)
                        )
                    ).show()
                }
            }
            mBottomShareDialog.show()
        }
    }


    /**
     * 分享邀请链接到微信小程序
     */
    private fun shareToMiniProgram() {
        val userId = UserInfoCache.getUser()?.id

        val miniProgram = WXMiniProgramObject()
        miniProgram.webpageUrl = "https://miaobi.example"
        miniProgram.miniprogramType = 0 //正式版:0，测试版:1，体验版:2
        // The user id and platform are joined with "&" and URL-encoded, so the pair travels as the
        // single scene value.
        val userCode = EncodeUtils.urlEncode("$userId&android")

        miniProgram.path = "/packageA/pages/inviteActivity/shareLand/index?scene=$userCode"
        miniProgram.userName = "YOUR_MINI_PROGRAM_ID" // 小程序 原始Id
        val msg = WXMediaMessage(miniProgram)
        msg.title = "邀好友赢好礼"

        // Decoded again on every share; passing needRecycle as true frees the bitmap once it has
        // been encoded.
        val bitmap = BitmapFactory.decodeResource(resources, R.mipmap.img_share_invitation)
        msg.thumbData = bmpToByteArray(bitmap, true)


        val req = SendMessageToWX.Req()
        req.transaction = buildTransaction("miniProgram")
        req.message = msg
        req.scene = SendMessageToWX.Req.WXSceneSession
        APP.instance.api.sendReq(req)
    }


    /**
     * 图片转换
     */
    fun bmpToByteArray(bmp: Bitmap, needRecycle: Boolean): ByteArray {
        // Encodes the bitmap as JPEG and keeps lowering the quality until the bytes fit under the
        // size cap.
        val output = ByteArrayOutputStream()
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, output)


        var byteArray: ByteArray = output.toByteArray()

        // 检查大小是否小于 128 kb，如果不是，则降低质量重新压缩
        val maxSize = 128 * 1024// 128 kb
        var quality = 100
        // Quality drops by 5 each pass, so there are at most 20 re-encodes. At quality 0 the loop
        // stops and returns the result even if it is still over 128 KB.
        while (byteArray.size > maxSize && quality > 0) { // 重做压缩
            quality -= 5
            // Without the reset, each new encoding would be appended after the previous bytes.
            output.reset() // 重置输出流
            bmp.compress(Bitmap.CompressFormat.JPEG, quality, output)
            byteArray = output.toByteArray()
        }

        // Recycling happens only after every compress call, since the loop may still need the
        // bitmap.
        if (needRecycle) {
            bmp.recycle()
        }
        try {
            output.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return byteArray
    }

    private fun buildTransaction(type: String?): String {
        // The type is followed by the current milliseconds, so "miniProgram" gives "miniProgram"
        // plus digits; a null type gives the digits alone.
        return if (type == null) System.currentTimeMillis().toString() else type + System.currentTimeMillis()
    }


    override fun getLoadingView(): SmartRefreshLayout {
        return mBind.smartRefresh
    }

    override fun showToolBar(): Boolean {
        return false
    }

    override fun showEmptyUi() {
        super.showEmptyUi()
        // textEmpty doubles as the retry button, so showing it here lets a tap call onLoadRetry.
        mBind.textEmpty.visible()
        mBind.linearData.gone()
    }

    override fun initObserver() {
        super.initObserver()
        //查询兑换记录
        mViewModel.invitationReceiveData.observe(this) {
            mAdapter.loadListSuccess(it, mBind.smartRefresh)
        }
        //获取邀请码
        mViewModel.codeData.observe(this) {
            // Caching the code makes later poster taps show the dialog without another request.
            SPUtils.getInstance().put("code" + UserInfoCache.getUser()?.id, it)
            XPopup.Builder(this).asCustom(CenterInvitationCodeDialog(this, it)).show()
        }
        //获取可领取的数量
        mViewModel.unReceiveData.observe(this) {
            // These ids feed one-tap claiming, and the badge shows their count; for example, three
            // ids display "3".
            receiveCount = it
            if (it.isEmpty()) {
                mBind.linearGiftNumb.gone()
                mBind.constraintGiftEmpty.visible()
            } else {
                mBind.textGiftNumb.text = "${it.size}"
                mBind.linearGiftNumb.visible()
                mBind.constraintGiftEmpty.gone()
            }
        }
        //领取礼物
        mViewModel.receiveData.observe(this) {
            toast("领取成功")
            // Both reloads run so that the badge and the list drop the gifts that were just
            // claimed.
            mViewModel.getUnReceiveCount()
            mViewModel.pageExchange(true)
        }
    }
}
