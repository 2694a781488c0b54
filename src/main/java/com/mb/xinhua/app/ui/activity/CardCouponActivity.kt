/*
 * Shows the user's vouchers on two swipeable pages under a titled toolbar whose back action closes
 * the screen. Page 0 holds CouponFragment and page 1 holds ExchangeFragment, and TabLayoutMediator
 * labels the tabs by the same positions.
 */
package com.mb.xinhua.app.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.mb.xinhua.app.base.BaseActivity
import com.mb.xinhua.app.databinding.ActivityCardCouponBinding
import com.mb.xinhua.app.ext.initBack
import com.mb.xinhua.app.ui.fragment.CouponFragment
import com.mb.xinhua.app.ui.fragment.ExchangeFragment
import com.wc.bot.lib_base.base.BaseViewModel

class CardCouponActivity : BaseActivity<BaseViewModel, ActivityCardCouponBinding>(){

    companion object {
        fun startAction(context: Context) {
            context.startActivity(Intent(context, CardCouponActivity::class.java))
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.setBackgroundColor(Color.parseColor("#f6f6f6"))
        mToolbar.initBack("我的卡券"){
            finish()
        }


        // TabLayout 和 ViewPager2 的设置
        mBind.viewPager.adapter = object : FragmentStateAdapter(this) {
            // Must match the positions handled in createFragment and the tab labels below.
            override fun getItemCount(): Int = 2

            // Any position other than 1, in practice 0, yields CouponFragment.
            override fun createFragment(position: Int): Fragment = when (position) {
                1 -> ExchangeFragment()
                else -> CouponFragment()
            }
        }

        TabLayoutMediator(mBind.tabLayout, mBind.viewPager) { tab, position ->
            when (position) {
                0 -> tab.text = "优惠券"
                1 -> tab.text = "兑换码"
            }
        }.attach()

    }

}
