/*
 * Full-screen tool page that hides the base toolbar and pads its top with a view sized to the
 * status bar height. It hosts ToolNewFragment in a container. A recommendation label opens a
 * CenterToolDialog that touching outside does not close.
 */
package com.mb.xinhua.app.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.BarUtils
import com.lxj.xpopup.XPopup
import com.mb.xinhua.app.base.BaseActivity
import com.mb.xinhua.app.databinding.ActivityMbtoolBinding
import com.mb.xinhua.app.ui.fragment.main.ToolNewFragment
import com.mb.xinhua.app.widget.CenterToolDialog
import com.wc.bot.lib_base.base.BaseViewModel

class MBToolActivity :BaseActivity<BaseViewModel,ActivityMbtoolBinding>(){

    override fun initView(savedInstanceState: Bundle?) {

        // Size the placeholder view to the status bar height
        val paramsView = mBind.view.layoutParams
        paramsView.height = BarUtils.getStatusBarHeight()
        mBind.view.layoutParams = paramsView


        mBind.ivBack.setOnClickListener {
            finish()
        }
        mBind.textToolRecommend.setOnClickListener {
            centerToolDialog.show() 
        }

        // On recreation the fragment manager restores the existing fragment, so replacing it here
        // would swap in a fresh ToolNewFragment and drop the restored state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(mBind.fragmentContainer.id, ToolNewFragment())
                .commit()
        }
    }

    /**
     * Returns false so the base class shows no toolbar; ivBack gives this page its own way to
     * finish.
     */
    override fun showToolBar(): Boolean {
        return false
    }
    /**
     * Built on the first tap of the recommendation label, then the same instance is reused for
     * each later show; the cast keeps the CenterToolDialog type.
     */
    val centerToolDialog by lazy {
        XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .asCustom(CenterToolDialog(this)) as CenterToolDialog
    }

    companion object {
        fun startAction(context: Context) {
            context.startActivity(
                Intent(
                    context,
                    MBToolActivity::class.java
                )
            )
        }
    }
}
