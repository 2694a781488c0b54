/*
 * Shows the user's favorited courses as a horizontal tab strip, with a paged list of that course's
 * favorited articles below it. Loading starts with getFavoritesCourse. When the course list
 * arrives, the first course is selected, stored in courseBean, and its articles are fetched
 * through onLoadRetry. Tapping another tab moves the selection and refetches. Refresh and
 * load-more reuse courseBean.id and the host activity's search key. An article's more button
 * toggles its favorite state, and the observers update that row when the response returns.
 */
package com.mb.xinhua.app.ui.fragment

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.mb.xinhua.app.R
import com.mb.xinhua.app.base.BaseFragment
import com.mb.xinhua.app.data.response.FavoritesCourseBean
import com.mb.xinhua.app.databinding.FragmentCollectCourseBinding
import com.mb.xinhua.app.ui.activity.CourseDetailActivity
import com.mb.xinhua.app.ui.activity.MineCollectActivity
import com.mb.xinhua.app.ui.adapter.CollectCourseAdapter
import com.mb.xinhua.app.ui.adapter.CollectStudyAdapter
import com.mb.xinhua.app.ui.viewmodel.SearchViewModel
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.wc.bot.lib_base.ext.divider
import com.wc.bot.lib_base.ext.loadListSuccess
import com.wc.bot.lib_base.ext.loadMore
import com.wc.bot.lib_base.ext.refresh
import com.wc.bot.lib_base.util.decoration.DividerOrientation

class CollectCourseFragment : BaseFragment<SearchViewModel, FragmentCollectCourseBinding>() {
    companion object {
        fun newInstance() = CollectCourseFragment()
    }

    var selectPosition = 0
    /**
     * BusinessId of the article last toggled; the favorite observers find the row by this id, not
     * by selectPosition.
     */
    private var favoriteId = ""
    var mAdapter = CollectCourseAdapter()
    /**
     * Course whose id goes into every article request; it keeps this initial bean until the course
     * list loads.
     */
    var courseBean = FavoritesCourseBean("", true, "")
    var courseAdapter = CollectStudyAdapter()

    override fun initView(savedInstanceState: Bundle?) {
        mBind.recyclerCourse.run {
            layoutManager =
                LinearLayoutManager(this@CollectCourseFragment.context, LinearLayoutManager.HORIZONTAL, false)
            adapter = mAdapter
            divider {
                setDivider(8, true)
                orientation = DividerOrientation.HORIZONTAL
            }

            mAdapter.setOnItemClickListener { adapter, view, position ->
                var favorites = mAdapter.data[position] as FavoritesCourseBean
                // Tapping the already selected tab does nothing, so no duplicate reload is sent.
                if (favorites.isSelected) {
                    return@setOnItemClickListener
                }
                // The old selection is looked up before the tapped item is flagged, so firstOrNull
                // cannot return the tapped item itself.
                var select = mAdapter.data.firstOrNull { it.isSelected }
                favorites.isSelected = true
                courseBean = favorites
                // Runs after courseBean is reassigned, so the request uses the newly tapped
                // course's id.
                onLoadRetry()
                select?.run {
                    isSelected = false
                    adapter.notifyItemChanged(mAdapter.data.indexOf(this))
                }
                adapter.notifyItemChanged(position)
            }
        }

        mBind.smartRefresh.run {
            // Refresh passes true and load-more passes false, which separates a reload from
            // fetching the next page.
            refresh {
                mViewModel.getFavoritesCourseArticle(
                    courseBean.id,
                    getKey(),
                    true
                )
            }
            loadMore {
                mViewModel.getFavoritesCourseArticle(
                    courseBean.id,
                    getKey(),
                    false
                )
            }
        }
        mBind.recycler.layoutManager = LinearLayoutManager(requireContext())
        mBind.recycler.adapter = courseAdapter
        courseAdapter.addChildClickViewIds(R.id.imageMore)
        courseAdapter.setOnItemChildClickListener { adapter, view, position ->
            selectPosition = position
            favoriteId = courseAdapter.data[position].businessId
            // A value of 1 means the article is currently favorited, so the tap cancels it; any
            // other value favorites it.
            if (courseAdapter.data[position].isFavorites == 1) {
                mViewModel.courseArticleCancelFavorites(courseAdapter.data[position].businessId)
            } else {
                mViewModel.courseArticleFavorites(courseAdapter.data[position].businessId)
            }
        }
        courseAdapter.setOnItemClickListener { adapter, view, i ->
            CourseDetailActivity.startAction(requireContext(), courseAdapter.data[i].businessId)
        }
        mViewModel.getFavoritesCourse()
        // This is a static field on ClassicsFooter, so the text applies to every footer of that
        // class, not only this screen's.
        ClassicsFooter.REFRESH_FOOTER_NOTHING = "- 没有更多了 -"
    }

    override fun onLoadRetry() {
        super.onLoadRetry()
        // Reloads the selected course's articles from the start; it runs on retry, on a tab change
        // and when the course list first arrives.
        mViewModel.getFavoritesCourseArticle(courseBean.id, getKey(), true, true)
    }

    override fun getLoadingView(): SmartRefreshLayout {
        return mBind.smartRefresh
    }

    override fun initObserver() {
        super.initObserver()
        mViewModel.articleFavoritesData.observe(this) {
            val index = courseAdapter.data.indexOfFirst { item -> item.businessId == favoriteId }
            if (index >= 0) {
                courseAdapter.data[index].isFavorites = 1
                courseAdapter.notifyItemChanged(index)
            }
        }
        mViewModel.cancelFavoritesData.observe(this) {
            val index = courseAdapter.data.indexOfFirst { item -> item.businessId == favoriteId }
            if (index >= 0) {
                courseAdapter.data[index].isFavorites = 0
                courseAdapter.notifyItemChanged(index)
            }

        }
        mViewModel.favoritesCourseData.observe(this) {
            if (it.isNotEmpty()) {
                // The first course becomes the default selection, so articles load without a tap.
                it[0].isSelected = true
                courseBean = it[0]
                onLoadRetry()
                mAdapter.setNewInstance(it as MutableList<FavoritesCourseBean>)
            } else {
                showEmptyUi()
            }
        }
        mViewModel.favoritesCourseArticleData.observe(this) {
            it.records.forEach { contentBean ->
                contentBean.isFavorites = 1
            }
            courseAdapter.loadListSuccess(it, mBind.smartRefresh)
        }
    }

    fun getKey(): String {
        // Outside MineCollectActivity the search key is empty.
        return if (activity is MineCollectActivity) {
            (activity as MineCollectActivity).key
        } else ""
    }

}
