/*
 * Lists mobile tools in a two-column grid loaded through the view model. initView requests the
 * data, and the adapter is filled whenever toolData emits. Tapping a tool marked skip follows its
 * route, and tapping any other tool shows a centered dialog.
 */
package com.mb.xinhua.app.ui.fragment.main

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.lxj.xpopup.XPopup
import com.mb.xinhua.app.base.BaseFragment
import com.mb.xinhua.app.data.response.MobileToolBean
import com.mb.xinhua.app.databinding.FragmentToolBinding
import com.mb.xinhua.app.ui.adapter.ToolAdapter
import com.mb.xinhua.app.ui.viewmodel.ToolViewModel
import com.mb.xinhua.app.utils.RouteUtil
import com.mb.xinhua.app.widget.CenterToolDialog

class ToolFragment : BaseFragment<ToolViewModel, FragmentToolBinding>() {
    lateinit var mCenterToolDialog: CenterToolDialog
    private val mToolAdapter: ToolAdapter by lazy { ToolAdapter() }

    override fun initView(savedInstanceState: Bundle?) {
        // Runs before the click listener is attached, because that listener shows this lateinit
        // dialog.
        initDialog()
        mBind.rvTool.apply {
            layoutManager = GridLayoutManager(this.context, 2)
            adapter = mToolAdapter
        }
        mToolAdapter.setOnItemClickListener{ _, _, pos ->
            if (mToolAdapter.data[pos].skip) {
                RouteUtil.routeJump(mToolAdapter.data[pos].skipUrl.app,requireContext())
            } else {
                mCenterToolDialog.show()
            }
        }
        // The result arrives through toolData, which initObserver observes.
        mViewModel.mobileTool()
    }

    override fun initObserver() {
        super.initObserver()
        mViewModel.toolData.observe(this, Observer {
            // Replaces the whole list on each emission, casting the emitted list to MutableList.
            mToolAdapter.setNewInstance(it as MutableList<MobileToolBean>)
            mToolAdapter.notifyDataSetChanged()
        })

    }

    private fun initDialog() {
        // The dialog cannot be closed by touching outside it.
        mCenterToolDialog = XPopup.Builder(context)
            .dismissOnTouchOutside(false)
            .asCustom(CenterToolDialog(requireContext())) as CenterToolDialog
    }
}
