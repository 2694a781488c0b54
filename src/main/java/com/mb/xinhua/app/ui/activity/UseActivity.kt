/*
 * Shows a two-page screen, with the consume page on the left and the add page on the right. A
 * toolbar back action finishes the activity. A ViewPager2 creates each page's fragment, and
 * TabLayoutMediator links the pager to the tab bar and labels the tabs. Swiping is turned off, so
 * only tab taps change pages.
 */
package com.mb.xinhua.app.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.google.android.material.tabs.TabLayoutMediator
import com.mb.xinhua.app.base.BaseActivity
import com.mb.xinhua.app.databinding.ActivityUseBinding
import com.mb.xinhua.app.ext.initBack
import com.mb.xinhua.app.ui.fragment.use.UseAddFragment
import com.mb.xinhua.app.ui.fragment.use.UseConsumeFragment
import com.mb.xinhua.app.ui.viewmodel.UseViewModel

class UseActivity : BaseActivity<UseViewModel, ActivityUseBinding>() {
    companion object {
        /**
         * Launches the screen without extras, so mIndex always starts at its default.
         */
        fun startAction(context: Context) {
            context.startActivity(Intent(context, UseActivity::class.java))
        }
    }

    /**
     * Index of the tab selected on start. At 0 the first page shows, and an index with no tab is
     * ignored.
     */
    var mIndex = 0

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.initBack("使用记录") { finish() }
        mBind.viewPager.adapter = object: FragmentStateAdapter(this) {
            override fun getItemCount() = 2

            override fun createFragment(position: Int): Fragment {
                // Any position beyond 1 falls back to the consume page, though getItemCount never
                // asks for more than positions 0 and 1.
                return when(position) {
                    0 -> UseConsumeFragment()
                    1 -> UseAddFragment()
                    else -> UseConsumeFragment()
                }
            }
        }

        // The adapter must be set before attach(), since the mediator builds one tab per adapter
        // item when it attaches.
        TabLayoutMediator(mBind.tabLayout, mBind.viewPager) { tab, position ->
            when (position) {
                0 -> tab.text = "消耗"
                1 -> tab.text = "增加"
            }
        }.attach()

        // This runs after attach() because tabs exist only from then on. getTabAt returns null for
        // an out-of-range index, so nothing is selected in that case.
        mBind.tabLayout.getTabAt(mIndex)?.select()
        // Disabling swipes leaves tab clicks as the only way to change pages.
        mBind.viewPager.isUserInputEnabled = false

    }

    /**
     * Adds nothing beyond the base class's observer setup.
     */
    override fun initObserver() {
        super.initObserver()
    }

}
