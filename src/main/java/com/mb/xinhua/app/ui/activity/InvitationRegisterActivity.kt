/*
 * Drives the invitation-registration screen. initView wires the click handlers and paging, then
 * requests the scrolling list of all users and the first page of invitation records. initObserver
 * sends each view-model result to its view: the scrolling list, the record adapter, or the code
 * dialog. The invitation code is cached in SPUtils under "code" plus the user id, so poster
 * sharing reads the cache first and only asks the view model when the cache is empty. WeChat
 * sharing builds a mini-program message whose thumbnail is JPEG-compressed to at most 128 KiB when
 * possible.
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
import com.mb.xinhua.app.databinding.ActivityInvitationRegisterBinding
import com.mb.xinhua.app.ui.adapter.AllReceiveAdapter
import com.mb.xinhua.app.ui.adapter.InvitationRecordAdapter
import com.mb.xinhua.app.ui.viewmodel.InvitationViewModel
import com.mb.xinhua.app.widget.BottomInvitationShareDialog
import com.mb.xinhua.app.widget.CenterInvitationCodeDialog
import com.mb.xinhua.app.widget.CenterInvitationRuleDialog
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.wc.bot.lib_base.ext.gone
import com.wc.bot.lib_base.ext.loadListSuccess
import com.wc.bot.lib_base.ext.loadMore
import com.wc.bot.lib_base.ext.refresh
import com.wc.bot.lib_base.ext.toast
import com.wc.bot.lib_base.ext.visible
import java.io.ByteArrayOutputStream

//邀请注册
class InvitationRegisterActivity : BaseActivity<InvitationViewModel, ActivityInvitationRegisterBinding>() {
    companion object {
        /**
         * Carries no extras, so the screen needs only a context to open.
         */
        fun startAction(context: Context) {
            val intent = Intent(context, InvitationRegisterActivity::class.java)
            context.startActivity(intent)
        }
    }

    val mAdapter: InvitationRecordAdapter by lazy { InvitationRecordAdapter() }
    val mAdapterScroll: AllReceiveAdapter by lazy { AllReceiveAdapter() }

    /**
     * Built on the first share tap in showShareDialog and reused after that; it must not be read
     * before that tap.
     */
    lateinit var mBottomShareDialog: BottomInvitationShareDialog

    override fun showToolBar(): Boolean = false

    override fun initView(savedInstanceState: Bundle?) {
        // The toolbar is hidden (showToolBar is false), so status-bar-height top padding keeps the
        // content from sitting under the status bar.
        mBind.main.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)
        //邀请有礼
        mBind.textGift.setOnClickListener {
            InvitationGiftActivity.startAction(this)
        }
        //返回键
        mBind.imageBack.setOnClickListener {
            finish()
        }
        //活动规则
        mBind.textRule.setOnClickListener {
            XPopup.Builder(this)
                .asCustom(CenterInvitationRuleDialog(this))
                .show()
        }
        //没有数据时点击重试
        mBind.textEmpty.setOnClickListener {
            // Undoes showEmptyUi by swapping back to the data layout before reloading.
            mBind.textEmpty.gone()
            mBind.linearData.visible()
            onLoadRetry()
        }

        //邀请记录
        mBind.recycler.run {
            layoutManager = LinearLayoutManager(this@InvitationRegisterActivity, LinearLayoutManager.VERTICAL, false)
            adapter = mAdapter
        }
        //分享
        mBind.textInvitation.setOnClickListener {
            showShareDialog()
        }
        //刷新与加载更多
        mBind.smartRefresh.refresh {
            // Refresh passes true and load-more passes false; the paging itself is done by the
            // view model.
            mViewModel.pageInvitationRecord(true)
        }.loadMore {
            mViewModel.pageInvitationRecord(false)
        }
        //请求（滚动栏）所有用户列表
        mViewModel.getAllReceive()
        //请求（刷新）邀请记录
        mViewModel.pageInvitationRecord(true, true)
    }

    override fun onLoadRetry() {
        super.onLoadRetry()
        // Repeats the same request initView makes, so a retry and the first open follow one path.
        mViewModel.pageInvitationRecord(true, true)
    }

    override fun showEmptyUi() {
        super.showEmptyUi()
        mBind.textEmpty.visible()
        mBind.linearData.gone()
    }

    /**
     * Hands the base class the refresh layout to use as this screen's loading view.
     */
    override fun getLoadingView(): SmartRefreshLayout = mBind.smartRefresh

    override fun initObserver() {
        super.initObserver()
        //邀请码请求成功
        mViewModel.codeData.observe(this, {data ->
            SPUtils.getInstance().put("code${UserInfoCache.getUser()?.id}",data)
            // The code was just stored under the per-user key, so later poster taps reuse it
            // without a request; a null user gives the key "codenull".
            XPopup.Builder(this)
                .asCustom(CenterInvitationCodeDialog(this, data))
                .show()
        })
        //所有用户列表
        mViewModel.allReceiveData.observe(this, { data ->
            mBind.smooth.setData(data.records)
        })
        //邀请记录
        mViewModel.invitationRecordData.observe(this, { data ->
            mAdapter.loadListSuccess(data, mBind.smartRefresh)
        })
    }

    fun showShareDialog() {
        // Shows the existing dialog so its callbacks are set only once.
        if (::mBottomShareDialog.isInitialized) {
            mBottomShareDialog.show()
        }else {
            //分享
            mBottomShareDialog = XPopup.Builder(this)
                .asCustom(BottomInvitationShareDialog(this)) as BottomInvitationShareDialog
            mBottomShareDialog.run {
                //微信分享
                shareWeChartClick = {
                    shareToMiniProgram()
                }
                //分享海报
                sharePosterClick = {
                    val code= SPUtils.getInstance().getString("code${UserInfoCache.getUser()?.id}")
                    if (code.isEmpty()) {
                        // No cached code, so no dialog opens here; the codeData observer caches
                        // the code and opens the dialog when the response arrives.
                        mViewModel.invitationCode()
                    } else {
                        XPopup.Builder(this@InvitationRegisterActivity)
                            .asCustom(CenterInvitationCodeDialog(this@InvitationRegisterActivity, SPUtils.getInstance().getString("code${UserInfoCache.getUser()?.id}")))
                            .show()
                    }
                }
                show()
            }
        }
    }

    //分享小程序
    private fun shareToMiniProgram() {
        val userId = UserInfoCache.getUser()?.id
        val miniProgramObj = WXMiniProgramObject()
        miniProgramObj.webpageUrl = "https://www.share-site.example" // 兼容低版本的网页链接
        miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE// 正式版:0，测试版:1，体验版:2
        // The scene value is URL-encoded, so user 42 gives "42%26android" and the & stays inside
        // the one parameter.
        miniProgramObj.path = "/packageA/pages/inviteActivity/shareLand/index?scene=${EncodeUtils.urlEncode("${userId}&android")}" //邀请码
        miniProgramObj.userName = "gh_placeholder" // 小程序原始id
        val msg = WXMediaMessage(miniProgramObj)
        msg.title = "邀好友赢好礼"
        val demoIcon = BitmapFactory.decodeResource(resources, R.mipmap.img_share_invitation)
        // needRecycle is true, so the decoded icon is recycled and must not be used after this
        // call.
        msg.thumbData = bmpToByteArray(demoIcon, true) // 小程序消息封面图片，小于128k
        val req = SendMessageToWX.Req()
        req.transaction = buildTransaction("miniProgram")
        req.message = msg
        req.scene = SendMessageToWX.Req.WXSceneSession  // 目前支持会话
        // The request is built first; without WeChat installed it shows a toast and nothing is
        // sent.
        if (!APP.instance.api.isWXAppInstalled) {
            toast("请先安装微信")
            return
        }
        APP.instance.api.sendReq(req)
    }


    /**
     * Compresses to JPEG at quality 100, then lowers quality by 5 while the result is over 131072
     * bytes. That allows at most 20 retries, ending at quality 0, and whatever that last pass
     * gives is returned even if it is still too large.
     */
    fun bmpToByteArray(bmp: Bitmap, needRecycle: Boolean): ByteArray {
        var quality = 100
        val output = ByteArrayOutputStream()
        bmp.compress(Bitmap.CompressFormat.JPEG, quality, output)
        var b = output.toByteArray()
        while (b.size > 128 * 1024 && quality > 0) {
            //循环判断如果压缩后图片是否大于128kb,大于继续压缩
            quality -= 5//每次都减少5
            // Without the reset, each pass would be appended to the previous bytes and the size
            // check would never shrink.
            output.reset()//重置baos即清空baos
            bmp.compress(Bitmap.CompressFormat.JPEG, quality, output)//按quality压缩，把压缩后的数据存放到baos中
            b = output.toByteArray()//重新赋值byte数组
        }
        // Recycling happens after every compress pass, because compress needs the live bitmap.
        if (needRecycle) {
            bmp.recycle()
        }
        try {
            output.close()

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return b
    }

    /**
     * Appends the current time in milliseconds to the type, giving "miniProgram" followed by the
     * millis; a null type yields the millis alone.
     */
    private fun buildTransaction(type: String?): String = if (type == null) System.currentTimeMillis().toString() else type + System.currentTimeMillis()


    override fun onPause() {
        super.onPause()
        // Passes the pause on to the scrolling user list.
        mBind.smooth.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Passes the resume on to the scrolling user list, mirroring onPause.
        mBind.smooth.onResume()
    }
}
