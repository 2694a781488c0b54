/*
 * Toasts the device brand when the screen opens and wires four buttons. One plays the Lottie
 * animation, one cancels it and rewinds it to the first frame, one appends a fixed phrase to the
 * text view on each click, and one opens this app's store listing. The store listing is opened
 * through a view intent on a market URI. If starting that intent throws, a short toast is shown
 * and a web page is opened in the browser instead.
 */
package com.mb.xinhua.app.ui.activity.test

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import com.mb.xinhua.app.APP
import com.mb.xinhua.app.base.BaseActivity
import com.mb.xinhua.app.databinding.ActivityTestSseBinding
import com.wc.bot.lib_base.ext.toast

class TestSseActivity : BaseActivity<TestSseViewModel, ActivityTestSseBinding>() {

    companion object {
        fun startAction(context: Context) {
            context.startActivity(Intent(context, TestSseActivity::class.java))
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        toast(Build.BRAND)
        mBind.buttonStart.setOnClickListener {
            mBind.lottieView.playAnimation()
        }
        mBind.buttonStop.setOnClickListener {
            // Uses the application's own package name, so the listing shown is for this app.
            val appId = APP.instance.packageName
            openApplicationMarket(appId)

        }
        mBind.buttonReplace.setOnClickListener {
            mBind.lottieView.cancelAnimation()
            mBind.lottieView.progress=0f
        }
        mBind.buttonAdd.setOnClickListener {
            mBind.textContent.apply {
                setText("${text}阿珂就是好还是大客户sd卡哈是的")
            }
        }
    }
    /**
     * 打开自己应用的应用市场页面
     * @param appId 填应用id
     */
    private fun openApplicationMarket(appId:String) {
        try {
            val str="market://details?id=${appId}"
            val localIntent = Intent("android.intent.action.VIEW")
            // 根据id打开对应的应用市场app
            localIntent.data = Uri.parse(str)
            // Throws when no installed app handles the market scheme, which sends control to the
            // catch block below.
            startActivity(localIntent)
        } catch (e: Exception) {
            // 防止没有安装的情况
            e.printStackTrace()
            Toast.makeText(this.getApplicationContext(), "打开应用商店失败", Toast.LENGTH_SHORT).show()
            openLinkBySystem("http://baidu.com")
        }
    }

    /**
     * 使用系统自带浏览器打开网页
     * @param url 网页链接
     */
    private fun openLinkBySystem(url: String) {
        val viewIntent = Intent(
            "android.intent.action.VIEW",
            Uri.parse(url)
        )
        startActivity(viewIntent)
    }
}
