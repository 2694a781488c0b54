/*
 * Hosts six AI writing tools, such as polishing, rewriting and expanding, as pages of a ViewPager2
 * linked to a TabLayout. The starting tab comes from the "index" extra. The toolbar history icon
 * opens ResultHistoryActivity for the selected tab's position. Soft-keyboard changes are posted to
 * LiveDataEvent.KeyboardEvent so that the page fragments can react to them.
 */
package com.mb.xinhua.app.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.blankj.utilcode.util.KeyboardUtils
import com.google.android.material.tabs.TabLayoutMediator
import com.mb.xinhua.app.R
import com.mb.xinhua.app.base.BaseActivity
import com.mb.xinhua.app.databinding.ActivityPolishBinding
import com.mb.xinhua.app.ext.LiveDataEvent
import com.mb.xinhua.app.ext.initBack
import com.mb.xinhua.app.ext.initRightImg
import com.mb.xinhua.app.ui.fragment.polish.AbbreviationWriteFragment
import com.mb.xinhua.app.ui.fragment.polish.ContinueWriteFragment
import com.mb.xinhua.app.ui.fragment.polish.ExtendWriteFragment
import com.mb.xinhua.app.ui.fragment.polish.ImitationWriteFragment
import com.mb.xinhua.app.ui.fragment.polish.PolishFragment
import com.mb.xinhua.app.ui.fragment.polish.RewriteFragment
import com.wc.bot.lib_base.base.BaseViewModel

class PolishActivity : BaseActivity<BaseViewModel, ActivityPolishBinding>() {
    /**
     * This value is read from the intent; an index outside 0–5 makes getTabAt return null, so the
     * first tab stays selected.
     */
    var mIndex: Int = 0
    override fun initView(savedInstanceState: Bundle?) {
        mIndex = intent.getIntExtra("index", 0)
        mToolbar.initBack("AI润色") { finish() }
        mToolbar.initRightImg(R.mipmap.ic_polish_history) {
            ResultHistoryActivity.startAction(this, mBind.tabLayout.selectedTabPosition)
        }
        mBind.viewPager.adapter = object : FragmentStateAdapter(this) {
            // Position 5, and any other value not listed, falls to the else branch.
            override fun createFragment(position: Int) = when (position) {
                0 -> PolishFragment()
                1 -> RewriteFragment()
                2 -> ExtendWriteFragment()
                3 -> ContinueWriteFragment()
                4 -> ImitationWriteFragment()
                else -> AbbreviationWriteFragment()
            }

            // This count must match the number of createFragment branches and tab titles; all
            // three rely on the same six positions.
            override fun getItemCount() = 6
        }
        TabLayoutMediator(
            mBind.tabLayout, mBind.viewPager
        ) { tab, position ->
            when (position) {
                0 -> tab.text = "润色"
                1 -> tab.text = "改写"
                2 -> tab.text = "扩写"
                3 -> tab.text = "续写"
                4 -> tab.text = "仿写"
                5 -> tab.text = "缩写"
            }
        }.attach()
        mBind.tabLayout.getTabAt(mIndex)?.select()//要在attach之后调用
        // KeyboardUtils passes the soft-input height, and it is forwarded unchanged to the shared
        // LiveData for whichever fragment observes it.
        KeyboardUtils.registerSoftInputChangedListener(this){
            LiveDataEvent.KeyboardEvent.postValue(it)
        }
    }

    companion object {

        /**
         * Omitting index opens the first tab.
         */
        fun startAction(context: Context, index: Int = 0) {
            val intent = Intent(context, PolishActivity::class.java)
            intent.putExtra("index", index)
            context.startActivity(intent)
        }
    }
}
