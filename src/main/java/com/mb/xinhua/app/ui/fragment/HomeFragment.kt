/*
 * Builds the home screen: a status-bar spacer, an image banner, a search entry, two login-gated
 * feature entries and a two-page pager linked to tabs. initView runs initBanner first, then wires
 * click handlers. The gated handlers read TokenCache.token and either send the user to login or
 * open the target activity. The pager cannot be swiped, so pages change only through the tabs that
 * TabLayoutMediator attaches. Banner autoplay starts in onStart and stops in onStop.
 */
package com.mb.xinhua.app.ui.fragment

import android.content.Context
import android.os.Bundle
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.google.android.material.tabs.TabLayoutMediator
import com.mb.xinhua.app.R
import com.mb.xinhua.app.base.BaseFragment
import com.mb.xinhua.app.cache.TokenCache
import com.mb.xinhua.app.data.enums.WebType
import com.mb.xinhua.app.databinding.FragmentHomeBinding
import com.mb.xinhua.app.ui.activity.DocWebViewActivity
import com.mb.xinhua.app.ui.activity.MineDocActivity
import com.mb.xinhua.app.ui.activity.SearchActivity
import com.mb.xinhua.app.utils.VerifyUtil
import com.wc.bot.lib_base.base.BaseViewModel
import com.wc.bot.lib_base.ext.load
import com.wc.bot.lib_base.ext.toast
import com.youth.banner.loader.ImageLoader

class HomeFragment : BaseFragment<BaseViewModel, FragmentHomeBinding>() {

    override fun initView(savedInstanceState: Bundle?) {

        initBanner()

        // Sizes the top spacer to the status bar height so the content below starts under it; the
        // params object is assigned back so the new height is applied.
        val layoutParams = mBind.view.layoutParams
        layoutParams.height = BarUtils.getStatusBarHeight()
        mBind.view.layoutParams = layoutParams

        mBind.textSearch.setOnClickListener {
            SearchActivity.startAction(requireContext())
        }

        mBind.clAIProof.setOnClickListener {
            // A null or empty token counts as logged out, and the same check is repeated for each
            // gated entry.
            if (TokenCache.token.isNullOrEmpty()) {
                VerifyUtil.jumpToLoginActivity(requireContext())
            } else {
                DocWebViewActivity.startAction(requireContext(), WebType.Check.type, "")
            }
        }

        mBind.clAIContinuation.setOnClickListener {
            if (TokenCache.token.isNullOrEmpty()) {
                VerifyUtil.jumpToLoginActivity(requireContext())
            } else {
                MineDocActivity.startAction(requireContext())
            }
        }

        // With swiping off, tapping a tab is the only way to change pages.
        mBind.viewPager.isUserInputEnabled = false

        // Page 0 is HomeDocFragment and page 1 is HomeSpaceFragment; getItemCount has to agree
        // with these cases and with the tab titles set below.
        mBind.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return 2
            }

            override fun createFragment(position: Int): Fragment {
                return when (position) {
                    0 -> HomeDocFragment()
                    1 -> HomeSpaceFragment()
                    else -> HomeSpaceFragment()
                }
            }
        }
        // attach() runs after the adapter is set, and it picks tab titles by the same positions
        // used for the pages.
        TabLayoutMediator(mBind.tabLayout, mBind.viewPager) { tab, position ->
            when (position) {
                0 -> {
                    tab.text = "我的稿件"
                }
                1 -> {
                    tab.text = "团队空间"
                }
            }
        }.attach()
    }


    private fun initBanner() {
        // Banner items here are drawable resource ids passed in as path and loaded through the
        // shared load extension; two local images rotate every 5000 ms.
        mBind.banner.setImageLoader(object : ImageLoader() {

            override fun displayImage(context: Context?, path: Any?, imageView: ImageView?) {
                imageView?.load(path)
            }

        })
            .setImages(arrayListOf(R.mipmap.img_home_one, R.mipmap.img_home_two))
            .setDelayTime(5000)
            .start()
            .setOnBannerListener {
                // Only the item at position 1 reacts to a click: it copies a fixed address to the
                // clipboard and shows a toast. Other positions do nothing.
                when (it) {
                    1 -> {
                        ClipboardUtils.copyText("https://writer.example")
                        toast("复制成功")
                    }
                    else -> {

                    }
                }
            }
    }

    /**
     * Autoplay resumes each time the fragment becomes visible, and the matching stop in onStop
     * keeps the timer from running while it is hidden.
     */
    override fun onStart() {
        super.onStart()
        mBind.banner.startAutoPlay()
    }

    override fun onStop() {
        super.onStop()
        mBind.banner.stopAutoPlay()
    }
}
