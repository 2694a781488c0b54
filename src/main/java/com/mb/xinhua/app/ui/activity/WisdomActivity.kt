/*
 * Hosts two chat pages in a ViewPager2 with tabs, plus a side drawer listing past conversations.
 * The drawer list is filled from outside through setDrawerData and opened by the history icon or
 * openDrawer. Tapping an entry hands its sessionId to deepSeekFragment and closes the drawer. That
 * field is shared by the second page and by the drawer and new-talk handlers, so after recreation
 * it is rebound to the restored pager fragment. The new-talk and history icons show only while the
 * second tab is selected.
 */
package com.mb.xinhua.app.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.blankj.utilcode.util.BarUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.mb.xinhua.app.R
import com.mb.xinhua.app.base.BaseActivity
import com.mb.xinhua.app.data.response.TalkHistoryBean
import com.mb.xinhua.app.databinding.ActivityWisdomBinding
import com.mb.xinhua.app.ui.adapter.TalkHistoryAdapter
import com.mb.xinhua.app.ui.fragment.main.DeepSeekFragment
import com.mb.xinhua.app.ui.fragment.main.WisdomFragment
import com.wc.bot.lib_base.base.BaseViewModel
import com.wc.bot.lib_base.ext.gone
import com.wc.bot.lib_base.ext.visible

class WisdomActivity : BaseActivity<BaseViewModel, ActivityWisdomBinding>() {
    var wisdomFragment = WisdomFragment()
    /**
     * Page 1 of the pager and the target of every session change from the drawer and the new-talk
     * icon.
     */
    var deepSeekFragment = DeepSeekFragment()

    companion object {
        fun startAction(context: Context) {
            context.startActivity(Intent(context, WisdomActivity::class.java))
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        //设置状态栏高度
        val layoutParams = mBind.view.layoutParams
        // The spacer view takes the status bar's height, and the root padding below adds the same
        // amount, so content starts under the bar.
        layoutParams.height = BarUtils.getStatusBarHeight()
        mBind.view.layoutParams = layoutParams
        mBind.ivBack.setOnClickListener {
            finish()
        }

        // On recreation the fragment manager restores the container's fragment itself, so
        // replacing only on a fresh start avoids stacking a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(mBind.fragmentContainer.id, DeepSeekFragment())
                .commit()
        }
        mBind.constraintLayout.setPadding(
            mBind.constraintLayout.paddingLeft,
            mBind.constraintLayout.paddingTop + BarUtils.getStatusBarHeight(),
            mBind.constraintLayout.paddingRight,
            mBind.constraintLayout.paddingBottom
        )

        // After recreation the pager restores its own fragment (tagged "f" + item id) and does
        // not call createFragment, so the held field is pointed at the restored instance.
        (supportFragmentManager.findFragmentByTag("f1") as? DeepSeekFragment)?.let {
            deepSeekFragment = it
        }

        mBind.recyclerHistory.adapter = historyAdapter
        mBind.recyclerHistory.layoutManager = LinearLayoutManager(this)

        // position indexes historyAdapter.data, so the session switched to is the one in the
        // tapped row.
        historyAdapter.setOnItemClickListener { adapter, view, position ->
            deepSeekFragment.changeSessionId(historyAdapter.data[position].sessionId)
            mBind.drawerLayout.closeDrawer(Gravity.START)
        }
        historyAdapter.setEmptyView(R.layout.layout_talk_empty)

        // 初始化ViewPager2和TabLayout
        mBind.viewPager.adapter = object : FragmentStateAdapter(this) {
            // Fixed at two pages, so the pager never asks createFragment for the else branch.
            override fun getItemCount(): Int = 2

            override fun createFragment(position: Int): Fragment {
                return when (position) {
                    0 -> wisdomFragment
                    1 -> deepSeekFragment
                    else -> WisdomFragment()
                }
            }
        }

        // 关联TabLayout和ViewPager2
        TabLayoutMediator(mBind.tabLayout, mBind.viewPager) { tab, position ->
            when (position) {
                0 -> tab.text = "小智AI"
                1 -> tab.text = "DeepSeek满血版"
            }
        }.attach()

        // 设置ViewPager2不可滑动
        mBind.viewPager.isUserInputEnabled = false

        // 设置初始显示的Fragment
        mBind.viewPager.currentItem = 1
        // Page 1 is the starting page, and the tab listener is added only afterwards, so this
        // page's icons are shown here instead of by the listener.
        mBind.imageNewTalk.visible()
        mBind.imageTalkHistory.visible()
        mBind.imageNewTalk.setOnClickListener {
            // Uses the same changeSessionId path as a drawer tap, with an empty id.
            deepSeekFragment.changeSessionId("")
        }
        mBind.imageTalkHistory.setOnClickListener {
            openDrawer()
        }
        mBind.tabLayout.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab matches neither branch and leaves the icons unchanged.
                when (tab?.position) {
                    0 -> {
                        mBind.imageNewTalk.gone()
                        mBind.imageTalkHistory.gone()
                    }
                    1 -> {
                        mBind.imageNewTalk.visible()
                        mBind.imageTalkHistory.visible()
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }

    /**
     * 对话记录列表适配器
     */
    val historyAdapter = TalkHistoryAdapter()
    fun openDrawer() {
        mBind.drawerLayout.openDrawer(Gravity.START)
    }

    /**
     * Clears the adapter, then gives it a new mutable copy of the list, so later changes to the
     * caller's list do not reach the drawer.
     */
    fun setDrawerData(list: List<TalkHistoryBean>) {
        historyAdapter.clearData()
        historyAdapter.setNewInstance(list.toMutableList())
    }

    override fun showToolBar(): Boolean = false

    override fun onDestroy() {
        super.onDestroy()
    }
}
