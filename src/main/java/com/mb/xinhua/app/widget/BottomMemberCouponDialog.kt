/*
 * Bottom sheet that lists coupons and lets the user pick one. Tapping an unchecked coupon makes it
 * the only checked one and closes the sheet. On dismissal the adapter's list goes to resultData,
 * and the caller reads the choice from the defaultIsChecked flags.
 */
package com.mb.xinhua.app.widget

import android.annotation.SuppressLint
import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.lxj.xpopup.core.BottomPopupView
import com.mb.xinhua.app.R
import com.mb.xinhua.app.data.response.CouponBean
import com.mb.xinhua.app.databinding.DialogMemberCouponBinding
import com.mb.xinhua.app.ui.adapter.MemberCouponAdapter

@SuppressLint("ViewConstructor")
class BottomMemberCouponDialog(context: Context, var datas: ArrayList<CouponBean>) :
    BottomPopupView(context) {

    private lateinit var binding: DialogMemberCouponBinding
    val mAdapter: MemberCouponAdapter = MemberCouponAdapter()
    var resultData: (ArrayList<CouponBean>) -> Unit = {}
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_member_coupon
    }

    override fun initPopupContent() {
        super.initPopupContent()
        binding = DialogMemberCouponBinding.bind(popupImplView)
        binding.imageClose.setOnClickListener {
            dismiss()
        }
        binding.recycler.layoutManager = LinearLayoutManager(binding.recycler.context)
        binding.recycler.adapter = mAdapter
        mAdapter.setList(datas)
        // A tap on the coupon that is already checked does nothing. Otherwise, with flags 1,0,0, a
        // tap on index 2 leaves 0,0,1 and then closes the sheet.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            if (mAdapter.data[position].defaultIsChecked!=1){
                mAdapter.data.forEach {
                    it.defaultIsChecked = 0
                }
                mAdapter.data[position].defaultIsChecked = 1
                mAdapter.notifyDataSetChanged()
                dismiss()
            }
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        // This runs after both the close image and a pick, so closing without choosing reports the
        // list unchanged.
        resultData.invoke(mAdapter.data as ArrayList<CouponBean>)
    }
}
