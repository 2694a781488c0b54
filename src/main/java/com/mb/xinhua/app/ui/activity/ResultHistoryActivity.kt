/*
 * Shows six history lists in a swipeable pager with matching tabs, opening on the tab whose index
 * the caller passes in. startAction stores that index under the "index" extra, and initView reads
 * it back. initView then builds a FragmentStateAdapter that creates one TypeResultHistoryFragment
 * per page, attaches a TabLayoutMediator to label the tabs, and finally selects the requested tab.
 * The tab selection has to come last, because tabs exist only after the mediator is attached.
 */
package com.mb.xinhua.app.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.mb.xinhua.app.base.BaseActivity
import com.mb.xinhua.app.databinding.ActivityResultHistoryBinding
import com.mb.xinhua.app.ext.initBack
import com.mb.xinhua.app.ui.fragment.polish.TypeResultHistoryFragment
import com.mb.xinhua.app.ui.viewmodel.PolishViewModel

class ResultHistoryActivity : BaseActivity<PolishViewModel, ActivityResultHistoryBinding>() {
    /**
     * The page to show first, read from the "index" extra in initView; it is 0 when the extra is
     * absent.
     */
    var mIndex = 0
    companion object {
        fun startAction(context: Context,index:Int = 0) {
            var intent = Intent(context, ResultHistoryActivity::class.java)
            intent.putExtra("index",index)
            context.startActivity(intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mIndex = intent.getIntExtra("index",0);
        mToolbar.initBack("历史纪录") {
            finish()
        }
        mBind.viewPager.adapter = object : FragmentStateAdapter(this@ResultHistoryActivity) {
            override fun getItemCount(): Int {
                return 6
            }

            // Position p maps to the type string p+1, so position 3 gives "4"; the else branch,
            // which a count of 6 never reaches, falls back to "1".
            override fun createFragment(position: Int): Fragment {
                when (position) {
                    0 -> {
                        return TypeResultHistoryFragment.newInstance("1")
                    }

                    1 -> {
                        return TypeResultHistoryFragment.newInstance("2")
                    }

                    2 -> {
                        return TypeResultHistoryFragment.newInstance("3")
                    }

                    3 -> {
                        return TypeResultHistoryFragment.newInstance("4")
                    }

                    4 -> {
                        return TypeResultHistoryFragment.newInstance("5")
                    }

                    5 -> {
                        return TypeResultHistoryFragment.newInstance("6")
                    }

                    else -> {
                        return TypeResultHistoryFragment.newInstance("1")
                    }
                }

            }


        }
        // The mediator creates one tab per adapter item and labels it by position. It keeps tab
        // selection and pager position in sync in both directions.
        TabLayoutMediator(mBind.tabLayout, mBind.viewPager) { tab, position ->
            when (position) {
                0 -> tab.text = "润色"
                1 -> tab.text = "改写"
                2 -> tab.text = "扩写"
                3 -> tab.text = "续写"
                4 -> tab.text = "仿写"
                5 -> tab.text = "缩写"
            }
        }.attach()
        // If the index is outside 0..5, getTabAt returns null and the safe call skips the select,
        // leaving the default selection.
        val tab: TabLayout.Tab? =  mBind.tabLayout.getTabAt(mIndex )
        tab?.select()
    }

}
