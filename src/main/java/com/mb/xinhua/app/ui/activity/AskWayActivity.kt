/*
 * Hosts AskWayFragment in the layout's container with the base toolbar turned off, since
 * showToolBar returns false. The fragment is created with true passed to newInstance.
 */
package com.mb.xinhua.app.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.mb.xinhua.app.base.BaseActivity
import com.mb.xinhua.app.databinding.ActivityAskWayBinding
import com.mb.xinhua.app.ui.fragment.main.AskWayFragment
import com.wc.bot.lib_base.base.BaseViewModel

class AskWayActivity : BaseActivity<BaseViewModel, ActivityAskWayBinding>() {

	companion object {
		fun startAction(context: Context) {
			context.startActivity(Intent(context, AskWayActivity::class.java))
		}
	}

	override fun initView(savedInstanceState: Bundle?) {
		// On recreation the fragment manager restores the existing fragment, so adding it only
		// when there is no saved state prevents a second copy.
		if (savedInstanceState == null) {
			supportFragmentManager.beginTransaction()
				.replace(mBind.fragmentContainer.id, AskWayFragment.newInstance(true))
				.commit()
		}

	}


	override fun showToolBar(): Boolean {
		return false
	}

}
