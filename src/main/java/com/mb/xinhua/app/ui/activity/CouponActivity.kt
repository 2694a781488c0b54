/*
 * Shows the user's coupons in three tabs (unused, used and expired), and fetches them from
 * CouponViewModel each time the screen resumes. The current tab is kept in selectPosition.
 * onClickPosition sets the adapter's state, loads the matching list from userCouponData into the
 * adapter, and marks that tab's text and underline views as selected. When userCouponData changes,
 * its observer rewrites the three tab counts and forces the current tab to reload. The item button
 * acts only on the unused tab, and where it goes depends on the coupon's type.
 */
package com.mb.xinhua.app.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mb.xinhua.app.R
import com.mb.xinhua.app.base.BaseActivity
import com.mb.xinhua.app.databinding.ActivityCouponBinding
import com.mb.xinhua.app.ext.initBack
import com.mb.xinhua.app.ui.adapter.UserCouponAdapter
import com.mb.xinhua.app.ui.viewmodel.CouponViewModel
import com.mb.xinhua.app.utils.RouteUtil

/**
 * 我的优惠券
 */
class CouponActivity : BaseActivity<CouponViewModel, ActivityCouponBinding>() {

    /**
     * Opens the screen with no extras, so it always starts on the unused tab because
     * selectPosition begins at 0.
     */
    companion object {
        fun startAction(context: Context) {
            context.startActivity(Intent(context, CouponActivity::class.java))
        }
    }

    val mAdapter: UserCouponAdapter by lazy { UserCouponAdapter() }

    /**
     * 0 means unused, 1 used, 2 expired. This value gates the item button and tells the observer
     * which tab to reload.
     */
    var selectPosition = 0

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.initBack("我的优惠券") { finish() }

        mBind.recycler.apply {
            layoutManager = LinearLayoutManager(this@CouponActivity, RecyclerView.VERTICAL, false)
            adapter = mAdapter
        }

        mAdapter.apply {
            setEmptyView(R.layout.layout_coupon_empty)

            addChildClickViewIds(R.id.textButton)

            // Clicks are ignored unless the unused tab is showing. Type 1 opens MemberActivity
            // with the coupon's skuId, type 2 opens the event H5 page, and any other type does
            // nothing.
            setOnItemChildClickListener { adapter, view, position ->
                if (selectPosition == 0 && view.id == R.id.textButton) {
                    //优惠券跳转
                    if (mAdapter.data[position].type == 1) {
                        MemberActivity.startAction(this@CouponActivity, skuId = mAdapter.data[position].skuId)
                    } else if (mAdapter.data[position].type == 2) {
                        RouteUtil.jumpToEventH5(this@CouponActivity)
                    }
                }
            }
        }

        mBind.constraintNoUsed.setOnClickListener {
            onClickPosition(0)
        }
        mBind.constraintUsed.setOnClickListener {
            onClickPosition(1)
        }
        mBind.constraintExpired.setOnClickListener {
            onClickPosition(2)
        }

        // This call must be forced, because selectPosition already equals 0 and the guard would
        // skip it, leaving no tab marked. userCouponData may have no value yet at this point.
        onClickPosition(selectPosition, true)

    }

    /**
     * A tap on the tab already showing does nothing, for example tapping used while on used. The
     * observer passes isChange true to reload the same tab with new data.
     */
    fun onClickPosition(position: Int, isChange: Boolean = false) {
        if (selectPosition != position || isChange) {
            selectPosition = position
            // The adapter state is set before the list is replaced, so the new rows bind with the
            // current tab's state.
            mAdapter.setAdapterState(selectPosition)
            when (position) {
                0 -> {
                    mAdapter.setList(mViewModel.userCouponData.value?.couponResponseList)

                    mBind.textNoUsed.isSelected = true
                    mBind.lineNoUsed.isSelected = true

                    mBind.textUsed.isSelected = false
                    mBind.lineUsed.isSelected = false

                    mBind.textExpired.isSelected = false
                    mBind.lineExpired.isSelected = false
                }
                1 -> {
                    mAdapter.setList(mViewModel.userCouponData.value?.usedCouponResponseList)

                    mBind.textNoUsed.isSelected = false
                    mBind.lineNoUsed.isSelected = false

                    mBind.textUsed.isSelected = true
                    mBind.lineUsed.isSelected = true

                    mBind.textExpired.isSelected = false
                    mBind.lineExpired.isSelected = false
                }
                2 -> {
                    mAdapter.setList(mViewModel.userCouponData.value?.expiredCouponResponseList)

                    mBind.textNoUsed.isSelected = false
                    mBind.lineNoUsed.isSelected = false

                    mBind.textUsed.isSelected = false
                    mBind.lineUsed.isSelected = false

                    mBind.textExpired.isSelected = true
                    mBind.lineExpired.isSelected = true
                }
            }
        }
    }

    override fun initObserver() {
        super.initObserver()

        // This fires after each getUserCoupon result. Labels such as "未使用(3)" show the size of
        // each list, and the current tab is reloaded rather than reset.
        mViewModel.userCouponData.observe(this) {
            mBind.textNoUsed.text = "未使用(${it.couponResponseList.size})"
            mBind.textUsed.text = "已使用(${it.usedCouponResponseList.size})"
            mBind.textExpired.text = "已过期(${it.expiredCouponResponseList.size})"

            onClickPosition(selectPosition, isChange = true)
        }
    }

    /**
     * Fetching on every resume means that coming back from a screen opened by the item button
     * shows fresh coupon lists and counts.
     */
    override fun onResume() {
        super.onResume()
        mViewModel.getUserCoupon()
    }

}
