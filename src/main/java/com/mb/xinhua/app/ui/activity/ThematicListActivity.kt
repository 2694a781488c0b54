/*
 * Shows a topic page: the id from the intent drives getThematicDetail, and when thematicDetailData
 * arrives the banner is loaded and one ViewPager2 page and tab is built per customItem entry, with
 * any core item placed first. The back button is pushed below the status bar because the base
 * toolbar is hidden.
 */
package com.mb.xinhua.app.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.blankj.utilcode.util.BarUtils
import com.google.android.material.tabs.TabLayoutMediator
import com.mb.xinhua.app.base.BaseActivity
import com.mb.xinhua.app.data.response.ThematicBean
import com.mb.xinhua.app.databinding.ActivityThematicListBinding
import com.mb.xinhua.app.ui.fragment.ThematicTabFragment
import com.mb.xinhua.app.ui.viewmodel.ThematicViewModel
import com.wc.bot.lib_base.ext.load

/**
 * 专题列表页面
 */
class ThematicListActivity : BaseActivity<ThematicViewModel, ActivityThematicListBinding>() {

    companion object {
        /**
         * Defaults to "2", the same fallback initView uses when the extra is missing.
         */
        fun startAction(context: Context, id: String = "2") {
            val intent = Intent(context, ThematicListActivity::class.java)
            intent.putExtra("id", id)
            context.startActivity(intent)
        }
    }

    /**
     * Filled from the intent in initView before the detail request is sent.
     */
    var id: String = ""

    override fun initView(savedInstanceState: Bundle?) {
        //设置topmargin 为状态栏高度
        val cmb = mBind.imageBack.layoutParams as ConstraintLayout.LayoutParams
        cmb.topMargin = BarUtils.getStatusBarHeight()
        mBind.imageBack.layoutParams = cmb

        mBind.imageBack.setOnClickListener {
            finish()
        }

        id = intent.getStringExtra("id") ?: "2"

        mViewModel.getThematicDetail(id)
    }

    override fun initObserver() {
        super.initObserver()
        mViewModel.thematicDetailData.observe(this) { it ->
            // A core item is inserted at index 0, so it becomes the first tab, titled "推荐".
            if (it.coreItem != null) {
                it.coreItem.title = "推荐"
                it.customItem.add(0, it.coreItem)
            }
            mBind.imageTop.load(it.appBannerUrl)
            initTab(it)
        }

    }


    private fun initTab(bean: ThematicBean) {
        // Both the item count and each fragment read bean.customItem, so the list must already
        // hold the inserted core item, which the observer ensures.
        mBind.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return bean.customItem.size
            }

            override fun createFragment(position: Int): Fragment {
                return ThematicTabFragment.newInstance(bean.customItem[position])
            }
        }

        // Tab titles come from the same list by position, so tab i always matches page i; attach
        // must run after the adapter is set.
        TabLayoutMediator(mBind.tabLayout, mBind.viewPager) { tab, position ->
            tab.text = bean.customItem[position].title
        }.attach()
    }

    override fun showToolBar(): Boolean {
        return false
    }
}
