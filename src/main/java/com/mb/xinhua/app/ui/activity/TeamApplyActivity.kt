/*
 * Lists pending member applications for the current user's company and lets the user accept or
 * reject each one. initView sets up the toolbar and list and then requests the data. initObserver
 * either fills the adapter or shows the empty layout. Accept and reject clicks send the row's id
 * to SpaceViewModel, and each result observer re-requests the list so that the handled application
 * drops off. Every request reads companyId from UserInfoCache with !!, so a cached user must exist
 * before this screen opens.
 */
package com.mb.xinhua.app.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.gyf.immersionbar.ImmersionBar
import com.mb.xinhua.app.R
import com.mb.xinhua.app.base.BaseActivity
import com.mb.xinhua.app.cache.UserInfoCache
import com.mb.xinhua.app.databinding.ActivityTeamApplyBinding
import com.mb.xinhua.app.ext.initBack
import com.mb.xinhua.app.ui.adapter.TeamApplyAdapter
import com.mb.xinhua.app.ui.viewmodel.SpaceViewModel
import com.wc.bot.lib_base.ext.getColorExt
import com.wc.bot.lib_base.ext.toast
import com.wc.bot.lib_base.loadsir.callback.Callback

/**
 * Description: 成员申请信息
 *
 */
class TeamApplyActivity : BaseActivity<SpaceViewModel, ActivityTeamApplyBinding>() {

    /**
     * Created on first access in initRecyclerView; its data list is what the click positions index
     * into.
     */
    val mTeamApplyAdapter : TeamApplyAdapter by lazy { TeamApplyAdapter() }
    companion object {
        fun startAction(context: Context) {
            context.startActivity(Intent(context, TeamApplyActivity::class.java))
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.setToolbarBackGround(getColorExt(R.color.color_F6F6F6))
        mToolbar.initBack("成员申请列表"){
            finish()
        }
        initRecyclerView()
        // This is the initial load; rows appear only when deptMemberNoticeData emits in
        // initObserver.
        mViewModel.deptMemberNotice(UserInfoCache.getUser()!!.companyId)
    }

    private fun initRecyclerView(){
        mBind.rvApply.layoutManager = LinearLayoutManager(this)
        mBind.rvApply.adapter = mTeamApplyAdapter
        // Only these two child views are routed to the listener below.
        mTeamApplyAdapter.addChildClickViewIds(R.id.tvConsent, R.id.tvRefuse)
        mTeamApplyAdapter.setOnItemChildClickListener(object : OnItemChildClickListener{
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                when(view.id){
                    // Accept sends the company id along with the application id, while reject
                    // sends only the application id.
                    R.id.tvConsent->mViewModel.deptMemberPass(UserInfoCache.getUser()!!.companyId,mTeamApplyAdapter.data[position].id)
                    R.id.tvRefuse-> mViewModel.deptMemberCancel(mTeamApplyAdapter.data[position].id)
                }
            }
        })
    }

    override fun initObserver() {
        super.initObserver()
        mViewModel.deptMemberNoticeData.observe(this){
            // A null and an empty records list both show the empty layout, and in that case the
            // adapter keeps its previous rows.
            if (it.records.isNullOrEmpty()) {
                showEmptyUi()
            } else {
                it.records?.let { it1 -> mTeamApplyAdapter.setList(it1) }
            }
        }
        mViewModel.deptMemberPassData.observe(this){
            // Refetches the list after a pass instead of removing the row locally.
            mViewModel.deptMemberNotice(UserInfoCache.getUser()!!.companyId)
            toast("已同意申请")
        }
        mViewModel.deptMemberCancelData.observe(this){
            mViewModel.deptMemberNotice(UserInfoCache.getUser()!!.companyId)
            toast("已拒绝申请")
        }
    }

    override fun getEmptyStateLayout(): Callback {
        return object : Callback() {
            override fun onCreateView(): Int {
                return R.layout.layout_team_message_empty
            }
        }
    }

    /**
     * Reloads the list and switches to the loading view.
     */
    override fun onLoadRetry() {
        mViewModel.deptMemberNotice(UserInfoCache.getUser()!!.companyId)
        showLoadingUi()
    }

    override fun onResume() {
        super.onResume()
        ImmersionBar.with(this, false).statusBarColor(R.color.color_F6F6F6).init()
    }
}
