/*
 * Shows the recent articles for one id in a vertical list and opens a detail screen when an item
 * is tapped. newInstance puts the id into the arguments bundle, initView reads it back and asks
 * the view model to load articles, and initObserver fills the adapter from the loaded data. The
 * click handler reads the adapter's current data to build the detail request.
 */
package com.mb.xinhua.app.ui.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.mb.xinhua.app.base.BaseFragment
import com.mb.xinhua.app.data.enums.DocType
import com.mb.xinhua.app.data.response.WDArticleDetailBean
import com.mb.xinhua.app.databinding.FragmentSpeedSceneTabBinding
import com.mb.xinhua.app.ui.activity.InformationDetailActivity
import com.mb.xinhua.app.ui.adapter.SpeedSceneArticleAdapter
import com.mb.xinhua.app.ui.viewmodel.AskWayViewModel
import com.wc.bot.lib_base.ext.divider
import com.wc.bot.lib_base.util.decoration.DividerOrientation

class SpeedSceneTabFragment : BaseFragment<AskWayViewModel, FragmentSpeedSceneTabBinding>() {

    companion object {
        fun newInstance(id: String): SpeedSceneTabFragment {
            val fragment = SpeedSceneTabFragment()
            val bundle = Bundle()
            // The id is stored with putSerializable, and initView reads it back with getString,
            // which works because a String is serializable.
            bundle.putSerializable("id", id)
            fragment.arguments = bundle
            return fragment
        }
    }

    var id = ""

    var mAdapter = SpeedSceneArticleAdapter()

    override fun initView(savedInstanceState: Bundle?) {
        // Missing arguments give an empty id, which is still passed to getRecentArticles.
        id = arguments?.getString("id") ?: ""
        mViewModel.getRecentArticles(id)
        mBind.recycler.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = mAdapter
            divider {
                setDivider(8, true)
                orientation = DividerOrientation.VERTICAL
            }
        }
        // position indexes the list last given to setList, so only the items currently shown can
        // be opened.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            InformationDetailActivity.startAction(
                requireContext(),
                DocType.WenDao.type,
                wendaoBean = WDArticleDetailBean(
                    uid = (mAdapter.data[position]).uid,
                    title = (mAdapter.data[position]).title
                )
            )
        }
    }

    override fun initObserver() {
        super.initObserver()
        // Show at most the first five recent articles
        mViewModel.recentArticlesData.observe(this) {
            // A null or empty list clears the adapter instead of leaving the earlier items.
            if (it.list.isNullOrEmpty()) {
                mAdapter.setList(arrayListOf())
            } else if (it.list.size > 5) {
                // With eight articles, subList(0, 5) keeps those at indexes 0 to 4.
                mAdapter.setList(it.list.subList(0, 5))
            } else {
                mAdapter.setList(it.list)
            }
        }
    }
}
