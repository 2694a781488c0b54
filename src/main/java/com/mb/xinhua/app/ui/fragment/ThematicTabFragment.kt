/*
 * Shows one CustomItem as a thematic tab, splitting its details between an image banner and a
 * vertical article list, where tapping either one opens the detail screen. The item travels
 * through the fragment arguments, so newInstance must build the fragment before initView reads the
 * item back. The banner pager is set up only when at least one detail has an image.
 */
package com.mb.xinhua.app.ui.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.mb.xinhua.app.base.BaseFragment
import com.mb.xinhua.app.data.enums.DocType
import com.mb.xinhua.app.data.response.ContentBean
import com.mb.xinhua.app.data.response.CustomItem
import com.mb.xinhua.app.data.response.Detail
import com.mb.xinhua.app.databinding.FragmentThematicTabBinding
import com.mb.xinhua.app.ui.activity.InformationDetailActivity
import com.mb.xinhua.app.ui.adapter.ThematicArticleAdapter
import com.mb.xinhua.app.ui.adapter.ThematicBannerAdapter
import com.mb.xinhua.app.ui.viewmodel.ThematicViewModel
import com.wc.bot.lib_base.ext.visible
import com.zhpan.bannerview.BannerViewPager

class ThematicTabFragment  : BaseFragment<ThematicViewModel, FragmentThematicTabBinding> (){

    /**
     * Filled in initView from the "bean" argument.
     */
    var bean:CustomItem? = null
    /**
     * Assigned only when the banner has items, so it is uninitialized whenever the banner stays
     * hidden.
     */
    lateinit var mViewPager: BannerViewPager<Detail>
    var mAdapter = ThematicArticleAdapter()


    companion object {
        fun newInstance(bean: CustomItem): ThematicTabFragment {
            val fragment = ThematicTabFragment()
            val params = Bundle()
            // Stored under "bean", the same key initView reads back, with CustomItem passed as a
            // Serializable.
            params.putSerializable("bean", bean)
            fragment.arguments = params
            return fragment
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The cast is to a non-null CustomItem, so this expects the arguments that newInstance
        // sets.
        bean = arguments?.getSerializable("bean") as CustomItem
        // Details with an image feed the banner, the rest feed the article list
        val part = bean?.details?.partition {
            !it.imgUrl.isNullOrEmpty()
        }
        val banner = part?.first
        val article = part?.second
        mBind.recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        mBind.recyclerView.adapter = mAdapter
        // If bean has no details, both halves of the partition are null, and null is what the
        // adapter receives here.
        mAdapter.setNewInstance(article?.toMutableList())
        // The ContentBean gets the tapped item's businessId as both its id and its businessId, and
        // banner taps below follow the same pattern.
        mAdapter.setOnItemClickListener{ _, _, pos ->
            InformationDetailActivity.startAction(requireContext(), DocType.Study.type, contentBean = ContentBean(id = mAdapter.data[pos].businessId, businessId = mAdapter.data[pos].businessId,title = mAdapter.data[pos].title))
        }

        if (!banner.isNullOrEmpty()) {
            mBind.banner.visible()
            mBind.linearBanner.visible()
            mViewPager = mBind.banner as BannerViewPager<Detail>
            mViewPager.setAdapter(ThematicBannerAdapter())
            mViewPager.setIndicatorView(mBind.indicator)
            // Pages advance every 5000 ms, that is, every five seconds.
            mViewPager.setInterval(5000)
            // Hands the fragment's lifecycle to the pager.
            mViewPager.setLifecycleRegistry(lifecycle)
            mViewPager.registerOnPageChangeCallback(object :ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Keeps the caption beside the banner in step with the page shown, indexing
                    // the pager's own data list.
                    mBind.textBannerTitle.text = mViewPager.data[position].title
                }
            })
            mViewPager.setOnPageClickListener { _, position ->
                InformationDetailActivity.startAction(requireContext(), DocType.Study.type, contentBean = ContentBean(id = mViewPager.data[position].businessId, businessId = mViewPager.data[position].businessId,title = mViewPager.data[position].title))
            }
            // All the configuration setters above come before create(), and the pages are supplied
            // only afterwards through refreshData.
            mViewPager.create()
            mViewPager.refreshData(banner)
        }
    }


}
