/*
 * Shows a company's team members, how many of its seats are used and whether applications are
 * pending, and lets a manager change roles, remove members or resend or cancel invitations through
 * popup dialogs. Loading is a chain: onLoadRetry asks for the member list, and that list's
 * observer fills the adapter, then requests company info and, unless the current user's roleCode
 * is "3", the application notice. Tapping a row's more icon stores that member's id in the shared
 * id field and opens the bottom dialog in a mode picked from the member's codes. Every dialog
 * action then works on that stored id, and the role, delete and cancel results reload the member
 * list, which restarts the chain.
 */
package com.mb.xinhua.app.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SPUtils
import com.cwj.oftenview.view.DotView
import com.lxj.xpopup.XPopup
import com.mb.xinhua.app.R
import com.mb.xinhua.app.base.BaseActivity
import com.mb.xinhua.app.cache.UserInfoCache
import com.mb.xinhua.app.databinding.ActivityTeamManagementBinding
import com.mb.xinhua.app.ui.adapter.FindCompanyMemberAdapter
import com.mb.xinhua.app.ui.viewmodel.SpaceViewModel
import com.mb.xinhua.app.widget.BottomTMDialog
import com.mb.xinhua.app.widget.CenterServiceDialog
import com.mb.xinhua.app.widget.CenterTMConfirmDialog
import com.mb.xinhua.app.widget.CenterTMDeleteDialog
import com.mb.xinhua.app.widget.CenterTMDetailDialog
import com.wc.bot.lib_base.ext.gone
import com.wc.bot.lib_base.ext.logE
import com.wc.bot.lib_base.ext.toast
import com.wc.bot.lib_base.ext.visible
import com.wc.bot.lib_base.net.LoadStatusEntity

/**
 * Screen controller; the layout binding and the SpaceViewModel come in through the BaseActivity
 * type arguments.
 */
class TeamManagementActivity : BaseActivity<SpaceViewModel, ActivityTeamManagementBinding>() {
    /**
     * Created on first use in initRecyclerView; it holds the records from the latest member-list
     * response.
     */
    val mFindCompanyMemberAdapter by lazy { FindCompanyMemberAdapter() }
    /**
     * The four dialog fields are assigned in initDialog, which initView runs before any click
     * listener can fire them.
     */
    private lateinit var mCenterTMConfirmDialog: CenterTMConfirmDialog
    private lateinit var mCenterTMDeleteDialog: CenterTMDeleteDialog
    private lateinit var mCenterTMDetailDialog: CenterTMDetailDialog
    private lateinit var mBottomTMDialog: BottomTMDialog
    lateinit var mCenterServiceDialog: CenterServiceDialog
    /**
     * Badge shown on the message icon while join applications are pending.
     */
    lateinit var dot:DotView
    /**
     * Id of the member whose more icon was tapped last; it stays empty until a row is tapped, and
     * every dialog callback sends it.
     */
    var id = ""

    override fun initView(savedInstanceState: Bundle?) {
        // Sizes the top spacer view to the status bar height.
        val params = mBind.view.layoutParams
        params.height = BarUtils.getStatusBarHeight()
        mBind.view.layoutParams = params
        dot= DotView(this, isShow = true)
        initRecyclerView()
        initDialog()
        mBind.ivBack.setOnClickListener {
            finish()
        }
        mBind.ivDetail.setOnClickListener {
            mCenterTMDetailDialog.show()
        }
        mBind.llAddMembers.setOnClickListener {
            AddingMemberActivity.startAction(this)
        }
        mBind.llService.setOnClickListener {
            mCenterServiceDialog.show()
        }

        mBind.ivMessage.setOnClickListener {
            TeamApplyActivity.startAction(this)
        }

        // onResume calls this again, so coming back from AddingMemberActivity or TeamApplyActivity
        // refreshes the list.
        onLoadRetry()
    }

    private fun initDialog() {
        // These popups close only through their own buttons, never by tapping outside.
        mBottomTMDialog = XPopup.Builder(this@TeamManagementActivity).dismissOnTouchOutside(false).asCustom(
                BottomTMDialog(
                        this@TeamManagementActivity
                )
        ) as BottomTMDialog
        // The type set here comes back as the confirm dialog's callback argument and chooses the
        // role code sent.
        mBottomTMDialog.tvSetMember = {
            mCenterTMConfirmDialog.setType(1)
            mCenterTMConfirmDialog.show()
        }
        mBottomTMDialog.tvSetConservator = {
            mCenterTMConfirmDialog.setType(2)
            mCenterTMConfirmDialog.show()
        }
        mBottomTMDialog.tvDelete = {
            mCenterTMDeleteDialog.show()
        }
        // Resending an invite passes the cached user's companyId with the stored member id; the !!
        // throws if no user is cached.
        mBottomTMDialog.tvAgainInvite = {
            mViewModel.onceMoreSedMessage(UserInfoCache.getUser()!!.companyId,id)
        }
        mBottomTMDialog.tvCancelInvite = {
            mViewModel.deptMemberCancel(id)
        }


        mCenterTMConfirmDialog = XPopup.Builder(this@TeamManagementActivity).dismissOnTouchOutside(false).asCustom(
                CenterTMConfirmDialog(
                        this@TeamManagementActivity
                )
        ) as CenterTMConfirmDialog
        // A value of 1 sends role "3" and any other value sends "2". So "set member" (type 1)
        // sends "3" and "set conservator" (type 2) sends "2".
        mCenterTMConfirmDialog.confirmClick = {
            if (it == 1) {
                mViewModel.deptMemberRoleUpdate(UserInfoCache.getUser()!!.companyId, "3", id)
            } else {
                mViewModel.deptMemberRoleUpdate(UserInfoCache.getUser()!!.companyId, "2", id)
            }
        }

        mCenterTMDeleteDialog =
                XPopup.Builder(this@TeamManagementActivity).dismissOnTouchOutside(false)
                        .asCustom(
                                CenterTMDeleteDialog(
                                        this@TeamManagementActivity
                                )
                        ) as CenterTMDeleteDialog
        mCenterTMDeleteDialog.confirmClick = {
            mViewModel.deptMemberDelete(UserInfoCache.getUser()!!.companyId,id)
        }

        mCenterTMDetailDialog =
                XPopup.Builder(this@TeamManagementActivity).dismissOnTouchOutside(false)
                        .asCustom(
                                CenterTMDetailDialog(
                                        this@TeamManagementActivity
                                )
                        ) as CenterTMDetailDialog
        mCenterServiceDialog =
                XPopup.Builder(this@TeamManagementActivity).dismissOnTouchOutside(false)
                        .asCustom(CenterServiceDialog(this@TeamManagementActivity)) as CenterServiceDialog
    }

    private fun initRecyclerView() {
        mBind.rvTeam.layoutManager = LinearLayoutManager(mBind.rvTeam.context, RecyclerView.VERTICAL, false)
        mBind.rvTeam.adapter = mFindCompanyMemberAdapter
        // Only ivMore inside a row is registered, so taps on the rest of the row are ignored.
        mFindCompanyMemberAdapter.addChildClickViewIds(R.id.ivMore)
        mFindCompanyMemberAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.ivMore -> {
                    // The id is stored before the mode is chosen, so the dialog callbacks read
                    // this member.
                    id=mFindCompanyMemberAdapter.data.get(position).id
                    // accountCode "2" wins over roleCode and opens mode 4 whatever the role.
                    if (mFindCompanyMemberAdapter.data.get(position).accountCode=="2"){
                        mBottomTMDialog.setType(4)
                        mBottomTMDialog.show()
                    }else {
                        // roleCode "2" opens mode 2. roleCode "3" opens mode 1 when the current
                        // user's roleCode is "2" and mode 3 otherwise. Any other roleCode opens no
                        // dialog.
                        if (mFindCompanyMemberAdapter.data.get(position).roleCode == "2") {
                            mBottomTMDialog.setType(2)
                            mBottomTMDialog.show()
                        } else if (mFindCompanyMemberAdapter.data.get(position).roleCode == "3") {
                            if (UserInfoCache.getUser()!!.roleCode=="2") {
                                mBottomTMDialog.setType(1)
                                mBottomTMDialog.show()
                            }else{
                                mBottomTMDialog.setType(3)
                                mBottomTMDialog.show()
                            }
                        }
                    }

                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        onLoadRetry()
    }

    override fun initObserver() {
        super.initObserver()
        // 公司信息回调
        mViewModel.findCompanyInfoData.observe(
                this,
                {
                    // Company info fills the header: name, seat progress and which bottom entry is
                    // shown.
                    it.logE()
                    //团队名字
                    mBind.tvTeamName.text=it.name
                    // The team name is also saved under "teamName" in SPUtils.
                    SPUtils.getInstance().put("teamName",it.name)
                    //进度条设值
                    mBind.pbTeamNum.progress=it.useAccountCount
                    mBind.pbTeamNum.max=it.accountCount
                    //字段显示
                    mBind.tvTeamNum.text="团队人数 ${it.useAccountCount}/${mBind.pbTeamNum.max}"
                    // When every seat is used, the service entry replaces the add-member entry.
                    // Otherwise add-member stays hidden for a user whose roleCode is "3".
                    if (it.useAccountCount.equals(it.accountCount)){
                        //不可添加仍人数
                        mBind.llService.visible()
                        mBind.llAddMembers.gone()
                    }else{
                        mBind.llService.gone()
                        if (UserInfoCache.getUser()!!.roleCode=="3"){
                            mBind.llAddMembers.gone()
                        }else{
                            mBind.llAddMembers.visible()
                        }

                    }


                }
        )
        //申请信息回调
        mViewModel.deptMemberNoticeData
                .observe(this) {
                    it.records.size.logE()
                    // Null or empty records remove the badge; otherwise the badge is attached to
                    // the message icon.
                    if (it.records.isNullOrEmpty()){
                        dot.remove(mBind.ivMessage)
                    }else{
                        dot.targetView=mBind.ivMessage
                    }
                }
        // 成员信息回调
        mViewModel.findCompanyMemberListData.observe(
                this,
                {
                    // A user whose roleCode is "3" gets neither the add-member entry nor the
                    // message icon.
                    if (UserInfoCache.getUser()!!.roleCode=="3"){
                        mBind.llAddMembers.gone()
                        mBind.ivMessage.gone()
                    }
                    // setList replaces the whole adapter data with the new records.
                    mFindCompanyMemberAdapter.setList(it.records)


                    // 获取公司信息
                    mViewModel.findCompanyInfo(UserInfoCache.getUser()!!.companyId)
                    // 获取申请信息
                    if (UserInfoCache.getUser()!!.roleCode!="3"){
                        // The notice is requested only for users whose roleCode is not "3"; those
                        // with "3" lose the badge instead.
                        mViewModel.deptMemberNotice(UserInfoCache.getUser()!!.companyId)
                    }else{
                        dot.remove(mBind.ivMessage)
                    }




                }
        )
        // The role update, delete and cancel observers all reload the member list before showing
        // the success toast.
        mViewModel.deptMemberRoleUpdateData.observe(this){
            // 成员信息重现加载
            mViewModel.findCompanyMemberList(UserInfoCache.getUser()!!.companyId)
            "操作成功".toast()
        }
        mViewModel.deptMemberDeleteData.observe(this){
            // 成员信息重现加载
            mViewModel.findCompanyMemberList(UserInfoCache.getUser()!!.companyId)
            "操作成功".toast()
        }

        mViewModel.deptMemberCancelData.observe(this) {
            // 成员信息重现加载
            mViewModel.findCompanyMemberList(UserInfoCache.getUser()!!.companyId)
            "操作成功".toast()
        }
        // Resending an invite changes nothing in the list, so it shows only a toast.
        mViewModel.onceMoreSedMessageData.observe(this){
            "操作成功".toast()
        }
    }
    /**
     * The base class shows its load states over the member list.
     */
    override fun getLoadingView(): RecyclerView {
        return mBind.rvTeam
    }
    override fun onRequestEmpty(loadStatus: LoadStatusEntity) {
        // An empty member-list response only removes the badge. Empty results from other requests
        // go to the base handling.
        if (loadStatus.requestCode=="deptMember/findCompanyMemberList"){
            dot.remove(mBind.ivMessage)
        }else {
            super.onRequestEmpty(loadStatus)
        }
    }

    /**
     * 重试加载成员列表
     */
    override fun onLoadRetry() {
        // Uses the cached user's companyId; the !! throws if no user is cached.
        mViewModel.findCompanyMemberList(UserInfoCache.getUser()!!.companyId)

    }
    /**
     * This screen draws its own header, so the base toolbar stays off.
     */
    override fun showToolBar(): Boolean {
        return false
    }




    companion object {
        /**
         * Opens this screen with a plain intent that carries no extras.
         */
        fun startAction(context: Context) {
            context.startActivity(Intent(context, TeamManagementActivity::class.java))
        }
    }
}
