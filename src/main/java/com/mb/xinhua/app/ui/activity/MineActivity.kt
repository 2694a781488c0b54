/*
 * Full-screen host for MineFragment with the toolbar hidden. The fragment is added only on first
 * creation; after recreation, the fragment manager restores the existing one, and replacing again
 * would create a second instance.
 */
package com.mb.xinhua.app.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.mb.xinhua.app.base.BaseActivity
import com.mb.xinhua.app.databinding.ActivityMineBinding
import com.mb.xinhua.app.ui.fragment.MineFragment
import com.wc.bot.lib_base.base.BaseViewModel

class MineActivity : BaseActivity<BaseViewModel, ActivityMineBinding>() {
    companion object {
        fun startAction(context: Context) {
            context.startActivity(Intent(context, MineActivity::class.java))
        }
    }

    override fun showToolBar(): Boolean = false

    override fun initView(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(mBind.fragmentContainer.id, MineFragment())
                .commit()
        }
    }
}
