/*
 * Shows learning history as four RecentlyLearnTypeFragment pages in a ViewPager2, each created
 * with a type code. TabLayoutMediator links the pages to tabs labelled in the same order. The
 * toolbar's clear action asks for confirmation and then tells only the visible page to clear its
 * data. refreshData makes every attached page reload.
 */
package com.mb.xinhua.app.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.lxj.xpopup.XPopup
import com.mb.xinhua.app.R
import com.mb.xinhua.app.base.BaseActivity
import com.mb.xinhua.app.databinding.ActivityRecentlyLearnBinding
import com.mb.xinhua.app.ext.initBack
import com.mb.xinhua.app.ui.fragment.RecentlyLearnTypeFragment
import com.wc.bot.lib_base.base.BaseViewModel

/**
 * 最近学习
 */
class RecentlyLearnActivity : BaseActivity<BaseViewModel, ActivityRecentlyLearnBinding>() {
    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.setBackgroundColor(Color.parseColor("#f6f6f6"))
        mToolbar.initBack("最近学习") { finish() }
        mToolbar.setRightText("清除记录") {
            XPopup.Builder(this)
                .asConfirm("清除学习记录", "确认清除所有学习记录吗？", "取消", "确定", {
                    //清除记录
                    val fragment = getCurrentFragment()
                    // The tag lookup returns null if the page has not been created yet, and then
                    // nothing is cleared.
                    if (fragment is RecentlyLearnTypeFragment) {
                        fragment.clearData()
                    }
                }, {}, false, R.layout.view_confim_popup)
                .show()
        }

        mBind.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                // This must match the branches in createFragment and the labels set by the
                // mediator below.
                return 4
            }

            override fun createFragment(position: Int): Fragment {
                // Positions 0 to 3 map to type codes 0, 4, 3 and 6, so while the count is 4 the
                // else branch is never taken.
                val fragment = when (position) {
                    0 -> {
                        RecentlyLearnTypeFragment.newInstance(0)
                    }
                    1 -> {
                        RecentlyLearnTypeFragment.newInstance(4)
                    }
                    2 -> {
                        RecentlyLearnTypeFragment.newInstance(3)
                    }
                    3 -> {
                        RecentlyLearnTypeFragment.newInstance(6)
                    }
                    else -> {
                        RecentlyLearnTypeFragment.newInstance(0)
                    }
                }
                return fragment
            }

        }
        // Labels are set by position, so reordering pages in createFragment also means reordering
        // these titles.
        TabLayoutMediator(mBind.tabLayout, mBind.viewPager) { tab, position ->
            when (position) {
                0 -> {
                    tab.text = "全部"
                }
                1 -> {
                    tab.text = "学习园地"
                }
                2 -> {
                    tab.text = "范文库"
                }
                3 -> {
                    tab.text = "妙笔日课"
                }
            }
        }.attach()

    }

    private fun getCurrentFragment(): Fragment? {
        val currentItem = mBind.viewPager.currentItem
        // FragmentStateAdapter tags each fragment it adds as "f" plus its item id, and by default
        // that id is the position, so page 2 is found under "f2".
        return supportFragmentManager.findFragmentByTag("f${currentItem}")
    }

    /**
     * 刷新数据
     */
    fun refreshData() {
        val fragments = supportFragmentManager.fragments
        // Only fragments already added to the activity's manager are reached, so pages that have
        // not been created are skipped.
        fragments.forEach {
            if (it is RecentlyLearnTypeFragment) {
                it.onLoadRetry()
            }
        }
    }

    companion object {
        fun startAction(context: Context) {
            context.startActivity(Intent(context, RecentlyLearnActivity::class.java))
        }
    }
}
