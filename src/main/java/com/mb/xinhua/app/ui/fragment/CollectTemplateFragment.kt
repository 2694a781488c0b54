/*
 * Shows the user's saved templates in a pull-to-refresh list and lets each row be unsaved or saved
 * again. The key read from the hosting MineCollectActivity and the fixed mType go into every
 * SearchViewModel.userFavorites request: onLoadRetry makes the first load, and pull-down and
 * scroll-up make later ones. Results arrive through templateData and are handed to the adapter
 * together with the refresh layout. Toggle requests record the tapped row in selectPosition, and
 * the add and delete observers later update that row.
 */
package com.mb.xinhua.app.ui.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.XPopup
import com.mb.xinhua.app.R
import com.mb.xinhua.app.base.BaseFragment
import com.mb.xinhua.app.databinding.FragmentMineCollectBinding
import com.mb.xinhua.app.ui.activity.MineCollectActivity
import com.mb.xinhua.app.ui.adapter.CollectTemplateAdapter
import com.mb.xinhua.app.ui.viewmodel.SearchViewModel
import com.mb.xinhua.app.widget.CenterToolDialog
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.wc.bot.lib_base.ext.loadListSuccess
import com.wc.bot.lib_base.ext.loadMore
import com.wc.bot.lib_base.ext.refresh
import com.wc.bot.lib_base.ext.toast
import com.wc.bot.lib_base.loadsir.callback.Callback

class CollectTemplateFragment :
    BaseFragment<SearchViewModel, FragmentMineCollectBinding>() {

    var mAdapter = CollectTemplateAdapter()
    /**
     * Sent as a string to collectAdd and collectDelete but as an int to userFavorites.
     */
    var mType = 1
    /**
     * The add and delete observers have no row index of their own, so they update whichever row
     * was tapped last.
     */
    var selectPosition = 0
    override fun initView(savedInstanceState: Bundle?) {
        mBind.recycler.run {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = mAdapter
        }
        mAdapter.addChildClickViewIds(R.id.imageMore)
        // Tapping imageMore flips the saved state: a row with isFavorites == 1 sends a delete, and
        // any other value sends an add with the row's title.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            selectPosition = position
            if (mAdapter.data[position].isFavorites == 1) {
                mViewModel.collectDelete(mAdapter.data[position].businessId, mType.toString())
            } else {
                mViewModel.collectAdd(
                    mAdapter.data[position].businessId,
                    mType.toString(),
                    mAdapter.data[position].title
                )
            }

        }
        // Tapping the row itself only opens a CenterToolDialog that does not close on back press
        // or on an outside touch, and nothing about the row is passed to it.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            XPopup.Builder(requireContext())
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .asCustom(CenterToolDialog(requireContext()))
                .show()
        }

        mBind.smartRefresh.run {
            // The third argument is true for a pull-down refresh and false for loading the next
            // page.
            refresh {
                mViewModel.userFavorites(key, mType, true)
            }.loadMore {
                mViewModel.userFavorites(key, mType, false)
            }
        }

        onLoadRetry()
        // This assigns a static field, so every ClassicsFooter in the app shows this text once it
        // runs.
        ClassicsFooter.REFRESH_FOOTER_NOTHING = "- 没有更多了 -"
    }

    override fun initObserver() {
        super.initObserver()
        mViewModel.templateData.observe(this) {
            // Every record returned is marked as saved (isFavorites = 1) so each row starts in the
            // saved state.
            it.records.forEach { it.isFavorites = 1 }
            mAdapter.loadListSuccess(it, mBind.smartRefresh)
        }
        mViewModel.collectDeleteData.observe(this) {
            toast("取消收藏成功")
            // The row stays in the list after it is unsaved, so tapping imageMore again sends
            // collectAdd.
            mAdapter.data[selectPosition].isFavorites = 0
            mAdapter.notifyItemChanged(selectPosition)
        }
        mViewModel.collectAddData.observe(this) {
            toast("收藏成功")
            mAdapter.data[selectPosition].isFavorites = 1
            mAdapter.notifyItemChanged(selectPosition)
        }
    }

    override fun getLoadingView(): SmartRefreshLayout {
        return mBind.smartRefresh
    }

    override fun getEmptyStateLayout(): Callback {
        return object : Callback() {
            override fun onCreateView(): Int {
                return R.layout.layout_collect_empty
            }
        }
    }

    override fun onLoadRetry() {
        super.onLoadRetry()
        // Makes the first request as a refresh, with one more true flag that is passed on to the
        // view model.
        mViewModel.userFavorites(key, mType, true, true)
    }

    val key:String
        get() {
            // Falls back to an empty key when the fragment is hosted by any other activity.
            return  if(activity is MineCollectActivity) (activity as MineCollectActivity).key else ""
        }

    companion object {
        fun newInstance(): CollectTemplateFragment = CollectTemplateFragment()
    }

}
