/*
 * Shows the signed-in user's saved model essays and materials on the home screen, or a sign-in
 * prompt when no token is cached. initView sets up the two lists, pull-to-refresh, the "more"
 * links and the EventBus subscription, then loginStateInitView picks between the signed-out views
 * and a fetch through getMineCollect. The mineCollectSize observer receives each result and
 * switches between the list sections and the empty views, filling the adapters from modelEssayData
 * and materialData. Login changes arrive over EventBus and collection edits arrive through
 * LiveDataEvent, and both trigger a refetch.
 */
package com.mb.xinhua.app.ui.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mb.xinhua.app.base.BaseFragment
import com.mb.xinhua.app.cache.TokenCache
import com.mb.xinhua.app.data.enums.DocType
import com.mb.xinhua.app.data.message.LoginStateMessage
import com.mb.xinhua.app.databinding.FragmentHomeCollectBinding
import com.mb.xinhua.app.ext.LiveDataEvent
import com.mb.xinhua.app.ui.activity.InformationDetailActivity
import com.mb.xinhua.app.ui.activity.MineCollectActivity
import com.mb.xinhua.app.ui.adapter.CollectMaterialAdapter
import com.mb.xinhua.app.ui.adapter.CollectModelEssayAdapter
import com.mb.xinhua.app.ui.viewmodel.SearchViewModel
import com.mb.xinhua.app.utils.VerifyUtil
import com.wc.bot.lib_base.ext.gone
import com.wc.bot.lib_base.ext.isGone
import com.wc.bot.lib_base.ext.refresh
import com.wc.bot.lib_base.ext.visible
import com.wc.bot.lib_base.net.LoadStatusEntity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeCollectFragment : BaseFragment<SearchViewModel, FragmentHomeCollectBinding>() {

    var selectPosition: Int = 0

    /**
     * Created lazily on first access, which happens when initView attaches it to its RecyclerView.
     */
    val modelEssayAdapter : CollectModelEssayAdapter by lazy { CollectModelEssayAdapter(false) }

    val sourceMaterialAdapter : CollectMaterialAdapter by lazy { CollectMaterialAdapter(false) }

    override fun initView(savedInstanceState: Bundle?) {
        // The check keeps a repeated initView from registering twice, which EventBus rejects with
        // an exception; onDestroy undoes this.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this)
        }

        mBind.recyclerViewModelEssay.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = modelEssayAdapter
        }
        // Opens the detail screen with the essay type and the clicked item passed positionally.
        modelEssayAdapter.setOnItemClickListener { adapter, view, position ->
            InformationDetailActivity.startAction(requireContext(), DocType.ModelEssay.type,modelEssayAdapter.data[position])
        }

        mBind.recyclerViewMaterial.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = sourceMaterialAdapter
        }
        // Materials go through the named materialBean argument instead of the positional slot used
        // for essays.
        sourceMaterialAdapter.setOnItemClickListener { adapter, view, position ->
            InformationDetailActivity.startAction(requireContext(), DocType.Material.type,materialBean = sourceMaterialAdapter.data[position])
        }

        // Pull-down reruns the same fetch; load-more is turned off, so the list only changes
        // through a full refetch.
        mBind.smartRefresh.refresh {
            mViewModel.getMineCollect()
        }
        mBind.smartRefresh.setEnableLoadMore(false)

        mBind.llModelEssayMore.setOnClickListener {
            MineCollectActivity.startAction(requireContext())
        }
        mBind.llMaterialMore.setOnClickListener {
            // Passes 1 where the essay link passes nothing, so the two links open the collect
            // screen with different arguments.
            MineCollectActivity.startAction(requireContext(), 1)
        }

        mBind.imageUnlogin.setOnClickListener {
            VerifyUtil.jumpToLoginActivity(requireContext())
        }

        // Tapping the empty-state image retries the fetch.
        mBind.imageEmpty.setOnClickListener {
            onLoadRetry()
        }
        // Runs last so that every view and listener is set up before the first fetch starts.
        loginStateInitView()
    }

    /**
     * Delivered on the main thread because the handler changes view visibility.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event : LoginStateMessage){
        loginStateInitView()
    }

    private fun loginStateInitView(){
        // A null or empty token counts as signed out, and in that case no request is made.
        if ((TokenCache.token).isNullOrEmpty()){
            mBind.smartRefresh.gone()
            mBind.imageEmpty.gone()
            mBind.scrollViewEmpty.gone()
            mBind.imageUnlogin.visible()
            mBind.scrollViewUnlogin.visible()
        } else {
            mBind.smartRefresh.visible()
            mBind.imageEmpty.gone()
            mBind.scrollViewEmpty.gone()
            mBind.imageUnlogin.gone()
            mBind.scrollViewUnlogin.gone()
            // The result arrives later through the mineCollectSize observer, which decides between
            // the lists and the empty views.
            onLoadRetry()
        }
    }

    override fun initObserver() {
        super.initObserver()
        // Collection changes made on other screens come back here and cause a full refetch.
        LiveDataEvent.modelEssayEvent.observe(this){
            onLoadRetry()
        }
        LiveDataEvent.materialEvent.observe(this){
            onLoadRetry()
        }

        /**
         * 获取用户的收藏列表数量
         */
        mViewModel.mineCollectSize.observe(this){
            // Runs for every result, including zero, so the refresh spinner always stops.
            mBind.smartRefresh.finishRefresh()
            if (it > 0){
                // Restores the list views only when they were hidden, for example after an earlier
                // empty result or the signed-out state.
                if (mBind.smartRefresh.isGone()){
                    mBind.smartRefresh.visible()
                    mBind.imageEmpty.gone()
                    mBind.scrollViewEmpty.gone()
                    mBind.imageUnlogin.gone()
                    mBind.scrollViewUnlogin.gone()
                }
                // Each section depends on its own list, so 3 essays and 0 materials show the essay
                // section and hide the material section.
                if (mViewModel.modelEssayData.value?.pageData?.size!! > 0){
                    mBind.llModelEssay.visible()
                    modelEssayAdapter.setNewInstance(mViewModel.modelEssayData.value?.pageData)
                } else {
                    mBind.llModelEssay.gone()
                }
                if (mViewModel.materialData.value?.pageData?.size!! > 0){
                    mBind.llMaterial.visible()
                    sourceMaterialAdapter.setNewInstance(mViewModel.materialData.value?.pageData)
                } else {
                    mBind.llMaterial.gone()
                }
            } else {
                // A count of zero switches to the empty views, where tapping the image retries.
                mBind.smartRefresh.gone()
                mBind.imageEmpty.visible()
                mBind.scrollViewEmpty.visible()
                mBind.imageUnlogin.gone()
                mBind.scrollViewUnlogin.gone()
            }
        }
    }


    override fun onRequestEmpty(loadStatus: LoadStatusEntity) {
        super.onRequestEmpty(loadStatus)
    }


    override fun onLoadRetry() {
        mViewModel.getMineCollect()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this)
        }
    }
}
