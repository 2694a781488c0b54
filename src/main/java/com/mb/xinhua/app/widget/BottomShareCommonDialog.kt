/*
 * Shows a bottom sheet with three ways to share the app: copy a fixed recommendation text, share a
 * web page to a WeChat chat, or share it to WeChat Moments. Each button acts and then dismisses
 * the sheet. A WeChat share builds a `WXMediaMessage` with a compressed thumbnail and sends it
 * through the app-wide `APP.instance.api`. If the host context is a `LifecycleOwner`, it then asks
 * `UserRepository` for the daily share reward. `bmpToByteArraySmall` shrinks the thumbnail JPEG so
 * it fits the size limit.
 */
package com.mb.xinhua.app.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ClipboardUtils
import com.lxj.xpopup.core.BottomPopupView
import com.mb.xinhua.app.APP
import com.mb.xinhua.app.R
import com.mb.xinhua.app.data.repository.UserRepository
import com.mb.xinhua.app.databinding.DialogShareBinding
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.wc.bot.lib_base.ext.logE
import com.wc.bot.lib_base.ext.toast
import kotlinx.coroutines.launch
import java.io.ByteArrayOutputStream

class BottomShareCommonDialog(context: Context) :
    BottomPopupView(context) {

    /**
     * Bound in `initPopupContent`, so it must not be read before the popup content is created.
     */
    private lateinit var binding: DialogShareBinding

    override fun getImplLayoutId(): Int = R.layout.dialog_share


    override fun initPopupContent() {
        super.initPopupContent()
        binding = DialogShareBinding.bind(popupImplView)

        // Puts a fixed promotional text with its link on the clipboard, confirms with a toast and
        // closes the sheet.
        binding.tvCopy.setOnClickListener {
            val url = "您的好友向您推荐了\n【新华妙笔】\n新华国重AI写作工具：\n- 14+权威数据库\n- 1000万+范文\n- AI小智24小时为您服务\n认准官方网址：\nhttps://share.example/?channel=fxadapplj"
            ClipboardUtils.copyText(url)
            toast("复制成功")
            dismiss()
        }

        // The sheet closes right after the call, whether or not WeChat was installed or the share
        // went through.
        binding.tvWX.setOnClickListener {
            wechatShare(0)
            dismiss()
        }

        binding.tvMoments.setOnClickListener {
            wechatShare(1)
            dismiss()
        }

        binding.textCancel.setOnClickListener { dismiss() }
    }

    /**
     * 微信分享网页，type 0 为好友，1 为朋友圈
     */
    private fun wechatShare(type: Int) {

        /**
         * 微信SDK分享图文
         * 图文，也叫页面，点击可跳转到一个网页链接地址
         */
        val url = if (type == 0) "https://share.example/?channel=fxadappzyhy" else "https://share.example/?channel=fxadappzypyq"
        url.logE()
        val webPage = WXWebpageObject()
        //设置分享的网页地址
        webPage.webpageUrl = url
        //创建WXMediaMessage对象
        val msg = WXMediaMessage(webPage)
        // Only a chat share gets a description; a Moments share puts the promotional line in the
        // title. Any other type leaves both unset.
        when (type) {
            0 -> {
                //设置消息标题
                msg.title = "您的好友向您推荐了新华妙笔AI写作"
                //设置消息描述
                msg.description = "新华国重AI工具: 14+权威数据库，1000万+范文，AI小智24小时为您服务"
            }
            1 -> {
                msg.title = "新华国重AI工具: 14+权威数据库，1000万+范文，AI小智24小时为您服务"
            }
        }

        //设置缩略图
        val bitmap = BitmapFactory.decodeResource(resources, R.mipmap.ic_share_moments)
        // A fresh bitmap is decoded on every share and recycled inside the compressor, because
        // `needRecycle` is true.
        msg.thumbData = bmpToByteArraySmall(bitmap!!, true)//压缩图片

        val req = SendMessageToWX.Req()
        req.transaction = "webpage" + System.currentTimeMillis()  //transaction字段用于唯一标识一个请求
        req.message = msg
        // `type` is used directly as the scene, so 0 and 1 must match the SDK's chat and Moments
        // scene values.
        req.scene = type

        // This is checked after the message is built, so a missing WeChat just throws that work
        // away and skips the reward request.
        if (!APP.instance.api.isWXAppInstalled) {
            toast("请先安装微信")
            return
        }
        //调用api接口，发送数据到微信
        APP.instance.api.sendReq(req)

        // The reward is requested once `sendReq` returns, not when WeChat confirms the share. The
        // coroutine is tied to the host's lifecycle, and hosts that are not a `LifecycleOwner`
        // never ask.
        if (context is LifecycleOwner) {
            (context as LifecycleOwner).lifecycleScope.launch {
                try {
                    val result = UserRepository.popNewShareAward(0).await()
                    if (result.result) {
                        toast("每日分享领取成功")
                    }
                } catch (e: Exception) {
                    // Network or parsing failures are only logged; the user sees nothing.
                    e.message.logE()
                }
            }
        }
    }


    /**
     * 质量压缩，压缩到128KB以内（品质降到0为止）
     * @param bmp                       原图
     * @param needRecycle               是否需要回收原图
     * @return 压缩后的JPEG数据
     */
    fun bmpToByteArraySmall(bmp: Bitmap, needRecycle: Boolean): ByteArray {
        var quality = 100
        val output = ByteArrayOutputStream()
        //把bmp按100的品质压缩到output中
        bmp.compress(Bitmap.CompressFormat.JPEG, quality, output)
        //大于最大限制，则继续压缩
        while (output.toByteArray().size > 131072 && quality > 0) {
            quality -= 5
            //重置output
            output.reset()
            //bmp按quality品质压缩到output中
            bmp.compress(Bitmap.CompressFormat.JPEG, quality, output)
        }

        //output转到数组中
        val result = output.toByteArray()
        // Recycling happens after the last `compress`, so callers passing true must not touch
        // `bmp` afterwards.
        if (needRecycle) {
            //回收原图
            bmp.recycle()
        }

        try {
            output.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }
}
