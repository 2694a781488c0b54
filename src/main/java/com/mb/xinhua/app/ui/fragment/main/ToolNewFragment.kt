/*
 * Shows a vertical list of tools and a banner image. initView prepares a popup dialog and the
 * list, then asks ToolViewModel to load the tools and the ad slots. The results arrive through
 * LiveData watched in initObserver, which fills the list adapter and binds the banner image.
 */
package com.mb.xinhua.app.ui.fragment.main

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.lxj.xpopup.XPopup
import com.mb.xinhua.app.base.BaseFragment
import com.mb.xinhua.app.data.response.ToolContentBean
import com.mb.xinhua.app.databinding.FragmentToolBinding
import com.mb.xinhua.app.ui.adapter.ToolNewAdapter
import com.mb.xinhua.app.ui.viewmodel.ToolViewModel
import com.mb.xinhua.app.utils.RouteUtil
import com.mb.xinhua.app.widget.CenterToolDialog
import com.wc.bot.lib_base.ext.load

class ToolNewFragment : BaseFragment<ToolViewModel, FragmentToolBinding>() {

    /**
     * Built on first access in initView, so the observer later fills the same adapter the
     * RecyclerView holds.
     */
    private val mToolAdapter: ToolNewAdapter by lazy {
        ToolNewAdapter()
    }
    /**
     * Set in initDialog at the start of initView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mCenterToolDialog: CenterToolDialog

    override fun initView(state: Bundle?) {
        initDialog()
        mBind.rvTool.apply {
            this.layoutManager = LinearLayoutManager(context)
            this.adapter = mToolAdapter
        }
        mToolAdapter.setOnItemClickListener { adapter, view, position ->
        }
        // Both requests answer asynchronously through the LiveData observed in initObserver.
        mViewModel.getTool()

        mViewModel.getAdslots()
    }

    override fun initObserver() {
        super.initObserver()
        mViewModel.toolNewData.observe(this) {
            // Each emission replaces the whole list; the cast needs the emitted list to be a
            // mutable list of ToolContentBean.
            mToolAdapter.setNewInstance(it as MutableList<ToolContentBean>)
        }
        mViewModel.AdSlotsVoData.observe(this){
            for(item in it){
                // Only slots coded INSIDE_BANNER_APP drive the banner; if several match, the last
                // one's image and click target win.
                if("INSIDE_BANNER_APP"==item.adSlotCode){
                    mBind.imageView.load(item.imageUrl)
                    mBind.imageView.setOnClickListener {
                        RouteUtil.routeJump(item.content,requireContext());
                    }
                }
            }
        }
    }

    private fun initDialog() {
        // dismissOnTouchOutside(false) keeps the popup open when the user taps outside it.
        mCenterToolDialog = XPopup.Builder(context)
            .dismissOnTouchOutside(false)
            .asCustom(CenterToolDialog(requireContext())) as CenterToolDialog
    }
}
