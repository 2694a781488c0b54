/*
 * Lists the user's coupons under three tabs (unused, used and expired), each with a count in its
 * label. onResume fetches the coupons again through CouponViewModel.getUserCoupon. The
 * userCouponData observer rewrites the three counts and redraws the current tab. onClickPosition
 * switches tabs: it marks the chosen tab's views as selected and fills the adapter from the list
 * already cached in the view model, so switching tabs sends no request. Only rows on the unused
 * tab respond to their button.
 */
package com.mb.xinhua.app.ui.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mb.xinhua.app.R
import com.mb.xinhua.app.base.BaseFragment
import com.mb.xinhua.app.databinding.ActivityCouponBinding
import com.mb.xinhua.app.ui.activity.MemberActivity
import com.mb.xinhua.app.ui.adapter.UserCouponAdapter
import com.mb.xinhua.app.ui.viewmodel.CouponViewModel
import com.mb.xinhua.app.utils.RouteUtil

class CouponFragment : BaseFragment<CouponViewModel, ActivityCouponBinding>() {

    val mAdapter by lazy {
        UserCouponAdapter()
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBind.recycler.run {
            layoutManager = LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false)
            adapter = mAdapter
        }
        // Shown whenever the chosen list is empty, and also before any data has arrived, because
        // setList then gets null.
        mAdapter.setEmptyView(R.layout.layout_coupon_empty)

        mAdapter.addChildClickViewIds(R.id.textButton)

        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (selectPosition == 0 && view.id == R.id.textButton) {
                if (mAdapter.data[position].type == 1) {
                    MemberActivity.startAction(mActivity, skuId = mAdapter.data[position].skuId)
                } else if (mAdapter.data[position].type == 2) {
                    RouteUtil.jumpToEventH5(mActivity)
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
        onClickPosition(selectPosition, true)
    }

    /**
     * Holds the current tab: 0 is unused, 1 is used, 2 is expired.
     */
    var selectPosition: Int = 0
    fun onClickPosition(position: Int, isChange: Boolean = false) {
        // A tap on the tab already shown does nothing unless isChange forces a redraw. For
        // example, tapping "used" while on tab 1 is ignored, while tapping "expired" switches to
        // tab 2.
        if (selectPosition != position || isChange) {
            selectPosition = position
            // Tells the adapter which tab is shown, presumably so rows can be drawn for that tab.
            mAdapter.setAdapterState(position)
            when (position) {
                0 -> {
                    mAdapter.setList(mViewModel.userCouponData.value?.couponResponseList)
                    mBind.constraintNoUsed.isSelected = true
                    mBind.constraintUsed.isSelected = false
                    mBind.constraintExpired.isSelected = false

                    mBind.textNoUsed.isSelected = true
                    mBind.lineNoUsed.isSelected = true
                    mBind.textUsed.isSelected = false
                    mBind.lineUsed.isSelected = false
                    mBind.textExpired.isSelected = false
                    mBind.lineExpired.isSelected = false
                }
                1 -> {
                    mAdapter.setList(mViewModel.userCouponData.value?.usedCouponResponseList)
                    mBind.constraintNoUsed.isSelected = false
                    mBind.constraintUsed.isSelected = true
                    mBind.constraintExpired.isSelected = false

                    mBind.textNoUsed.isSelected = false
                    mBind.lineNoUsed.isSelected = false
                    mBind.textUsed.isSelected = true
                    mBind.lineUsed.isSelected = true
                    mBind.textExpired.isSelected = false
                    mBind.lineExpired.isSelected = false
                }

                2 -> {
                    mAdapter.setList(mViewModel.userCouponData.value?.expiredCouponResponseList)
                    mBind.constraintNoUsed.isSelected = false
                    mBind.constraintUsed.isSelected = false
                    mBind.constraintExpired.isSelected = true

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
        // Each new result renames the three tab labels with their list sizes, for example 未使用(3).
        mViewModel.userCouponData.observe(this) {
            mBind.textNoUsed.text = "未使用(${it.couponResponseList.size})"
            mBind.textUsed.text = "已使用(${it.usedCouponResponseList.size})"
            mBind.textExpired.text = "已过期(${it.expiredCouponResponseList.size})"
            // The redraw is forced because the tab has not changed and only its data has.
            onClickPosition(selectPosition, true)
        }

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the lists and counts are fetched again when returning from
        // MemberActivity or the H5 page.
        mViewModel.getUserCoupon()
    }


}
