/*
 * Hosts a single ExpertFragment in a full-screen container, with the base toolbar turned off.
 */
package com.mb.xinhua.app.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.mb.xinhua.app.base.BaseActivity
import com.mb.xinhua.app.databinding.ActivityTemplateBinding
import com.mb.xinhua.app.ui.fragment.ExpertFragment
import com.wc.bot.lib_base.base.BaseViewModel

class TemplateActivity : BaseActivity<BaseViewModel, ActivityTemplateBinding>() {

    companion object {
        fun startAction(context: Context) {
            context.startActivity(Intent(context, TemplateActivity::class.java))
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The fragment is added only on first creation, because after recreation the fragment
        // manager restores the old one and replacing it again would build a fresh instance.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(mBind.fragmentContainer.id, ExpertFragment())
                .commit()
        }
    }

    override fun showToolBar(): Boolean {
        return false
    }
}
