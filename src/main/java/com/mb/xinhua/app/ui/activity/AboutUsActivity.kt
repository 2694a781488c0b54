/*
 * Static about screen. It sets the toolbar title and back action, makes the phone text open the
 * dialer, and shows a QR code image whose source is read from SPUtils under "weChatCode", but only
 * when a stored value exists.
 */
package com.mb.xinhua.app.ui.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.blankj.utilcode.util.SPUtils
import com.mb.xinhua.app.R
import com.mb.xinhua.app.base.BaseActivity
import com.mb.xinhua.app.databinding.ActivityAboutUsBinding
import com.mb.xinhua.app.ext.initBack
import com.mb.xinhua.app.ui.viewmodel.MineViewModel
import com.wc.bot.lib_base.ext.load

/**
 * 关于我们
 */
class AboutUsActivity : BaseActivity<MineViewModel, ActivityAboutUsBinding>() {
    companion object {
        fun startAction(context: Context) {
            val intent = Intent(context, AboutUsActivity::class.java)
            context.startActivity(intent)

        }
    }


    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.initBack("关于我们") { finish() }

        mBind.tvPhone.setOnClickListener {
            // ACTION_DIAL only opens the dialer with the number filled in, and the user still has
            // to place the call.
            val intent = Intent(Intent.ACTION_DIAL)// 跳到拨号界面
            val data = Uri.parse("tel:" + "4000000000")// 设置要拨打的号码
            intent.data = data
            startActivity(intent)
        }

        // An empty stored value skips load, so the image view keeps its layout default; otherwise
        // load gets the same mipmap resource for both extra arguments.
        SPUtils.getInstance().getString("weChatCode")?.let {
            if (it.isNotEmpty()){
                mBind.ivCode.load(it, R.mipmap.ic_mine_bote_qrcode,R.mipmap.ic_mine_bote_qrcode)
            }
        }

    }
}
