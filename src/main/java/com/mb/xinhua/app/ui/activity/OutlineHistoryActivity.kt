/*
 * Hosts a history screen: startAction launches the activity, and initView sets a back toolbar
 * title and places a TypeResultHistoryFragment, created with the argument "7", into the binding's
 * fragment container.
 */
package com.mb.xinhua.app.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.mb.xinhua.app.base.BaseActivity
import com.mb.xinhua.app.databinding.ActivityOutlineHistoryBinding
import com.mb.xinhua.app.ext.initBack
import com.mb.xinhua.app.ui.fragment.polish.TypeResultHistoryFragment
import com.mb.xinhua.app.ui.viewmodel.PolishViewModel

class OutlineHistoryActivity : BaseActivity<PolishViewModel,ActivityOutlineHistoryBinding>() {
    companion object{
        fun startAction(context: Context){
            val intent = Intent(context, OutlineHistoryActivity::class.java)
            context.startActivity(intent)
        }
    }
    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.initBack("历史纪录"){
            finish()
        }
        // The fragment is added only on first creation; after recreation the fragment manager
        // restores the existing fragment, and replacing again would discard it for a fresh
        // instance.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(mBind.fragmentContainer.id, TypeResultHistoryFragment.newInstance("7"))
                .commit()
        }
    }



}
