/*
 * Shows the current company's spaces in a pull-to-refresh list and lets the user create, rename,
 * delete, leave and manage members of a space through popup dialogs. Every dialog action calls a
 * SpaceViewModel request, and an observer in initObserver reacts to the result, usually by
 * reloading the list through onLoadRetry. Which panel is visible (login prompt, list, empty-state
 * create panel or limit panel) is decided by loginStateInitView from the token and cached user.
 * That check runs on creation, on each login-state event and again on resume. Dialog callbacks
 * read selectPosition when they fire, so the row last tapped decides which space an action
 * targets.
 */
package com.mb.xinhua.app.ui.fragment

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.ConfirmPopupView
import com.lxj.xpopup.impl.InputConfirmPopupView
import com.mb.xinhua.app.R
import com.mb.xinhua.app.base.BaseFragment
import com.mb.xinhua.app.cache.TokenCache
import com.mb.xinhua.app.cache.UserInfoCache
import com.mb.xinhua.app.data.message.LoginStateMessage
import com.mb.xinhua.app.data.response.CompanyMemberBean
import com.mb.xinhua.app.data.response.SpaceBean
import com.mb.xinhua.app.data.response.SpaceMemberBean
import com.mb.xinhua.app.databinding.FragmentHomeSpaceBinding
import com.mb.xinhua.app.ui.activity.MemberActivity
import com.mb.xinhua.app.ui.adapter.SpaceAdapter
import com.mb.xinhua.app.ui.viewmodel.SpaceViewModel
import com.mb.xinhua.app.utils.VerifyUtil
import com.mb.xinhua.app.widget.ManageCompanyMemberDialog
import com.mb.xinhua.app.widget.ManageSpaceMemberDialog
import com.mb.xinhua.app.widget.MySpaceActionDialog
import com.mb.xinhua.app.widget.OtherSpaceActionDialog
import com.wc.bot.lib_base.ext.gone
import com.wc.bot.lib_base.ext.isGone
import com.wc.bot.lib_base.ext.refresh
import com.wc.bot.lib_base.ext.toast
import com.wc.bot.lib_base.ext.visible
import com.wc.bot.lib_base.net.LoadStatusEntity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeSpaceFragment : BaseFragment<SpaceViewModel, FragmentHomeSpaceBinding>() {

    /**
     * Created on first access, so the same adapter instance is kept across refreshes and only its
     * data is replaced.
     */
    val mAdapter: SpaceAdapter by lazy { SpaceAdapter() }

    var rename = ""
    /**
     * Index of the row whose more button was tapped last; every dialog callback below reads it
     * when it fires, not when the dialog was built.
     */
    var selectPosition = 0
    /**
     * Holds the member list passed out of the member dialog's add action, kept until the company
     * members arrive and both lists go to the add dialog.
     */
    var spaceMembers: List<SpaceMemberBean> = arrayListOf()


    /**
     * These dialogs are rebuilt on each use, while the custom action and member dialogs are built
     * once and checked with isInitialized before reuse.
     */
    lateinit var createDialog: InputConfirmPopupView

    lateinit var mySpaceActionDialog: MySpaceActionDialog
    lateinit var exitSpaceDialog: ConfirmPopupView
    lateinit var deleteSpaceDialog: ConfirmPopupView
    lateinit var updateSpaceNameDialog: InputConfirmPopupView
    lateinit var managerSpaceMemberDialog: ManageSpaceMemberDialog
    lateinit var addSpaceMemberDialog: ManageCompanyMemberDialog

    lateinit var otherSpaceActionDialog: OtherSpaceActionDialog


    override fun initView(savedInstanceState: Bundle?) {
        // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
        // initView from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        mBind.recycler.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        mBind.recycler.adapter = mAdapter

        mAdapter.addChildClickViewIds(R.id.ivMore)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            selectPosition = position
            // Rows owned by the logged-in user get the owner actions (rename, delete, members);
            // any other row only offers leaving the space.
            if (mAdapter.data[position].userId == UserInfoCache.user?.id) {
                showMySpaceActionDialog()
            } else {
                showOtherSpaceActionDialog()
            }
        }

        mBind.smartRefresh.setEnableLoadMore(false)
        // If the user or company id is missing, no request is made on pull.
        mBind.smartRefresh.refresh {
            UserInfoCache.user?.companyId?.let {
                mViewModel.getSpaceList(it)
            }
        }

        mBind.image.setOnClickListener {
            VerifyUtil.jumpToLoginActivity(requireContext())
        }
        mBind.loadingEmptyImg.setOnClickListener {
            createSpace()
        }
        mBind.tvCreateSpace.setOnClickListener {
            createSpace()
        }

        // Opens the member screen from the limit panel shown by loginStateInitView.
        mBind.loadingLimitImg.setOnClickListener {
            MemberActivity.startAction(requireContext(), 1)
        }

        // Picks the initial panel; this also starts the first list load when the user qualifies.
        loginStateInitView()
    }

    private fun showOtherSpaceActionDialog() {
        // The popup and its callbacks are built once; later taps only show it again, and the
        // callbacks pick up the new selectPosition.
        if (::otherSpaceActionDialog.isInitialized) {
            otherSpaceActionDialog.show()
        } else {
            otherSpaceActionDialog =
                XPopup.Builder(requireContext()).moveUpToKeyboard(false).dismissOnTouchOutside(false)
                    .asCustom(
                        OtherSpaceActionDialog(
                            requireContext()
                        )
                    ) as OtherSpaceActionDialog
            // Builds a fresh confirm dialog each time so its message names the currently selected
            // space.
            otherSpaceActionDialog.exitSpaceClick = {
                exitSpaceDialog =
                    XPopup.Builder(requireContext())
                        .dismissOnTouchOutside(false)
                        .asConfirm(
                            "退出空间",
                            "确定要退出“${mAdapter.data[selectPosition].spaceName}”？\n退出后你将无法访问此空间",
                            "取消",
                            "确定",
                            {
                                UserInfoCache.user?.let {
                                    // On success exitSpaceData fires and the list is reloaded.
                                    mViewModel.exitSpace(
                                        it.companyId,
                                        mAdapter.data[selectPosition].spaceId,
                                        it.id
                                    )
                                }
                            },
                            {

                            },
                            false,
                            R.layout.view_confim_popup
                        )
                exitSpaceDialog.show()
            }
            // Only the first-creation path reaches this show; the reuse path showed the dialog
            // above.
            otherSpaceActionDialog.show()
        }
    }

    private fun showMySpaceActionDialog() {
        if (::mySpaceActionDialog.isInitialized) {
            mySpaceActionDialog.show()
        } else {
            mySpaceActionDialog =
                XPopup.Builder(requireContext()).moveUpToKeyboard(false).dismissOnTouchOutside(false)
                    .asCustom(
                        MySpaceActionDialog(
                            requireContext()
                        )
                    ) as MySpaceActionDialog
            // The input is prefilled with the selected space's current name.
            mySpaceActionDialog.editSpaceNameClick = {
                updateSpaceNameDialog =
                    XPopup.Builder(requireContext())
                        .dismissOnTouchOutside(false)
                        .asInputConfirm("修改空间名称", "", mAdapter.data[selectPosition].spaceName, "空间名称", {
                            // An empty name shows a toast and sends no request.
                            if (it.isNullOrEmpty()) {
                                toast("名称不能空")
                            } else {
                                rename = it
                                UserInfoCache.user?.companyId?.let { it1 ->
                                    mViewModel.updateNameSpace(
                                        it1,
                                        it,
                                        mAdapter.data[selectPosition].spaceId
                                    )
                                }
                            }
                        }, {

                        }, R.layout.view_input_popup)
                updateSpaceNameDialog.show()
            }
            // A failure for this request is handled in onRequestError, which shows its own dialog
            // for one specific error code.
            mySpaceActionDialog.deleteSpaceClick = {
                deleteSpaceDialog =
                    XPopup.Builder(requireContext())
                        .dismissOnTouchOutside(false)
                        .asConfirm("删除空间", "确定要删除该“${mAdapter.data[selectPosition].spaceName}”？", "取消", "确定", {
                            UserInfoCache.user?.companyId?.let {
                                mViewModel.deleteSpace(
                                    it,
                                    mAdapter.data[selectPosition].spaceId
                                )
                            }
                        }, {

                        }, false, R.layout.view_confim_popup)
                deleteSpaceDialog.show()
            }
            // Only fetches members; the dialog opens later, when spaceMemberData delivers the list
            // to showSpaceMemberDialog.
            mySpaceActionDialog.managerMemberClick = {
                UserInfoCache.user?.companyId?.let {
                    mViewModel.getSpaceMember(
                        it,
                        mAdapter.data[selectPosition].spaceId
                    )
                }
            }
            mySpaceActionDialog.show()
        }
    }

    /**
     * Reached from the companyMemberData observer, with the space members saved earlier by the
     * member dialog's add action.
     */
    private fun showAddMemberDialog(
        spaceMembers: List<SpaceMemberBean>,
        companyMembers: List<CompanyMemberBean>
    ) {
        if (::addSpaceMemberDialog.isInitialized) {
            // Data is set again before each show so a reused dialog reflects the latest lists.
            addSpaceMemberDialog.setMemberData(spaceMembers, companyMembers)
            addSpaceMemberDialog.show()
        } else {
            addSpaceMemberDialog =
                XPopup.Builder(requireContext()).moveUpToKeyboard(false).dismissOnTouchOutside(false)
                    .asCustom(
                        ManageCompanyMemberDialog(
                            requireContext()
                        )
                    ) as ManageCompanyMemberDialog
            // Receives the chosen company members and sends their ids as one comma-joined string,
            // e.g. ids 3 and 7 become "3,7".
            addSpaceMemberDialog.addMemberClick = {
                UserInfoCache.user?.companyId?.let { companyId ->
                    mViewModel.addSpaceMember(
                        companyId,
                        mAdapter.data[selectPosition].spaceId,
                        it.map {
                            it.id
                        }.joinToString(",")
                    )
                }
            }
            addSpaceMemberDialog.setMemberData(spaceMembers, companyMembers)
            addSpaceMemberDialog.show()
        }
    }

    /**
     * Called each time spaceMemberData emits, including the reloads after adding or removing a
     * member, so an open dialog gets fresh data.
     */
    private fun showSpaceMemberDialog(it: List<SpaceMemberBean>) {
        if (::managerSpaceMemberDialog.isInitialized) {
            managerSpaceMemberDialog.setMemberData(it)
            managerSpaceMemberDialog.show()
        } else {
            managerSpaceMemberDialog =
                XPopup.Builder(requireContext()).moveUpToKeyboard(false).dismissOnTouchOutside(false)
                    .asCustom(
                        ManageSpaceMemberDialog(
                            requireContext()
                        )
                    ) as ManageSpaceMemberDialog
            // The confirm text uses the member's nickname, falling back to the phone when the
            // nickname is empty.
            managerSpaceMemberDialog.exitMemberClick = { bean ->
                XPopup.Builder(requireContext())
                    .dismissOnTouchOutside(false)
                    .asConfirm(
                        "从空间中移除",
                        "确定将“${
                            bean.nickName.ifEmpty {
                                bean.phone
                            }
                        }”从空间中移除？",
                        "取消",
                        "确定", {
                            UserInfoCache.user?.companyId?.let {
                                mViewModel.removeSpaceMember(
                                    it,
                                    mAdapter.data[selectPosition].spaceId,
                                    bean.userId
                                )
                            }
                        }, {

                        }, false, R.layout.view_confim_popup
                    ).show()
            }

            // Saves the current members, then requests company members; the companyMemberData
            // observer opens the add dialog with both lists.
            managerSpaceMemberDialog.addMemberClick = {
                spaceMembers = it
                UserInfoCache.user?.companyId?.let {
                    mViewModel.getCompanyMember(it)
                }
            }

            managerSpaceMemberDialog.setMemberData(it)
            managerSpaceMemberDialog.show()
        }
    }

    /**
     * Delivered on the main thread, so the panel switching below touches views safely.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: LoginStateMessage) {
        loginStateInitView()
    }

    /**
     * Three outcomes: no token shows the login prompt; a token with accountCount above 1 and
     * expire exactly false shows the list and loads it; anything else shows the limit panel. For
     * example accountCount 1, or expire null, lands in the limit panel.
     */
    private fun loginStateInitView() {
        if (TokenCache.token.isNullOrEmpty()) {
            showSuccessUi()
            mBind.smartRefresh.gone()
            mBind.imageUnlogin.visible()
            mBind.scrollViewEmpty.gone()
            mBind.scrollViewLimit.gone()
        } else {
            if (UserInfoCache.user?.accountCount!! > 1 && UserInfoCache.user?.expire == false) {
                mBind.smartRefresh.visible()
                mBind.imageUnlogin.gone()
                mBind.scrollViewEmpty.gone()
                mBind.scrollViewLimit.gone()
                onLoadRetry()
            } else {
                showSuccessUi()
                mBind.smartRefresh.gone()
                mBind.imageUnlogin.gone()
                mBind.scrollViewEmpty.gone()
                mBind.scrollViewLimit.visible()
            }
        }
    }


    /**
     * Each base state change hides the empty panel, so only showEmptyUi can show it.
     */
    override fun showSuccessUi() {
        super.showSuccessUi()
        mBind.scrollViewEmpty.gone()
    }

    override fun showLoadingUi() {
        super.showLoadingUi()
        mBind.scrollViewEmpty.gone()
    }

    override fun showErrorUi(errMessage: String) {
        super.showErrorUi(errMessage)
        mBind.scrollViewEmpty.gone()
    }

    /**
     * Calls showSuccess on the status manager instead of the base empty state, then swaps the list
     * for the create-space panel.
     */
    override fun showEmptyUi() {
        uiStatusManger.showSuccess()
        mBind.smartRefresh.gone()
        mBind.imageUnlogin.gone()
        mBind.scrollViewLimit.gone()
        mBind.scrollViewEmpty.visible()
    }

    override fun onResume() {
        super.onResume()
        // Same condition as the list branch of loginStateInitView, so returning to the screen
        // reloads the list only for a qualifying user.
        if (!TokenCache.token.isNullOrEmpty() && UserInfoCache.user?.accountCount!! > 1 && UserInfoCache.user?.expire == false) {
            onLoadRetry()
        }
    }

    /**
     * Builds a new input dialog on each call; a blank name shows a toast and sends nothing.
     */
    fun createSpace() {
        createDialog =
            XPopup.Builder(requireContext()).dismissOnTouchOutside(false).asInputConfirm("新建空间", "", "", "空间名称", {
                if (it.isNullOrEmpty()) {
                    toast("请输入您要新建的名称")
                } else {
                    // A successful create fires createSpaceData, which reloads the list.
                    UserInfoCache.user?.companyId?.let { it1 ->
                        mViewModel.createSpace(
                            it1,
                            it
                        )
                    }
                }
            }, {

            }, R.layout.view_input_popup)
        createDialog.show()
    }


    override fun onLoadRetry() {
        super.onLoadRetry()
        // showEmptyUi and the login-state panels hide the refresh layout, so a reload must make it
        // visible again before data arrives.
        if (mBind.smartRefresh.isGone) {
            mBind.smartRefresh.visible()
        }
        UserInfoCache.user?.companyId?.let { mViewModel.getSpaceList(it) }
    }

    override fun initObserver() {
        super.initObserver()
        mViewModel.spaceList.observe(this as LifecycleOwner) {
            // Stops the pull indicator whichever way the result turns out.
            mBind.smartRefresh.finishRefresh()
            if (it.isEmpty()) {
                showEmptyUi()
            } else {
                // The cast assumes the emitted list is mutable, as setNewInstance takes a
                // MutableList.
                mAdapter.setNewInstance(it as MutableList<SpaceBean>)
            }
        }

        // Create, rename, delete and exit all answer the same way, by reloading the space list.
        mViewModel.createSpaceData.observe(this) {
            onLoadRetry()
        }

        mViewModel.updateNameData.observe(this) {
            onLoadRetry()
        }

        mViewModel.deleteSpaceData.observe(this) {
            onLoadRetry()
        }

        mViewModel.exitSpaceData.observe(this) {
            onLoadRetry()
        }

        mViewModel.spaceMemberData.observe(this as LifecycleOwner) {
            // The `!!` means a null emission throws here.
            showSpaceMemberDialog(it!!)
        }

        mViewModel.removeSpaceMemberData.observe(this) {
            // Refetches the selected space's members so the member dialog updates through
            // spaceMemberData, then reloads the space list.
            UserInfoCache.user?.companyId?.let {
                mViewModel.getSpaceMember(
                    it,
                    mAdapter.data[selectPosition].spaceId
                )
            }
            onLoadRetry()
        }

        mViewModel.companyMemberData.observe(this as LifecycleOwner) {
            // Pairs the member list saved by the member dialog with the company's member records.
            showAddMemberDialog(spaceMembers, it.records)
        }

        mViewModel.addSpaceMemberData.observe(this) {
            // Same follow-up as removal: refresh the members of the selected space, then the space
            // list.
            UserInfoCache.user?.companyId?.let {
                mViewModel.getSpaceMember(
                    it,
                    mAdapter.data[selectPosition].spaceId
                )
            }
            onLoadRetry()
        }
    }

    override fun onRequestError(loadStatus: LoadStatusEntity) {
        // Only the request with this code and error code 10008 gets a dedicated dialog whose
        // buttons do nothing; every other error goes to the base handler.
        if (loadStatus.requestCode == "group-namespace/remove") {
            if (loadStatus.errorCode == 10008) {
                XPopup.Builder(requireContext()).dismissOnTouchOutside(false)
                    .asConfirm(
                        "删除空间",
                        "删除失败，请先删除空间中所有的稿件。",
                        "取消",
                        "确定",
                        {

                        },
                        {

                        },
                        false,
                        R.layout.view_confim_popup
                    )
                    .show()
            } else {
                super.onRequestError(loadStatus)
            }
        } else {
            super.onRequestError(loadStatus)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the guarded registration in initView.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }
}
