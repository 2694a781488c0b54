/*
 * Shows the signed-in user's document list with pull-to-refresh and paging. It also drives rename,
 * delete and share actions for each document through popup dialogs. Login state is read from
 * TokenCache at start and again on each LoginStateMessage, and it decides between an unlogged
 * placeholder and the list, which loads through onLoadRetry. Tapping a row's more icon stores its
 * index in selectPosition, and every dialog callback and ViewModel result observer reads that
 * index to pick the document. For sharing, the share-detail result opens showShareDialog, the
 * dialog's switch calls updateDocShare, and that result rewrites the cached detail and refreshes
 * the dialog.
 */
package com.mb.xinhua.app.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.ConfirmPopupView
import com.lxj.xpopup.impl.InputConfirmPopupView
import com.mb.xinhua.app.R
import com.mb.xinhua.app.base.BaseFragment
import com.mb.xinhua.app.cache.TokenCache
import com.mb.xinhua.app.data.enums.WebType
import com.mb.xinhua.app.data.message.LoginStateMessage
import com.mb.xinhua.app.data.response.DocBean
import com.mb.xinhua.app.databinding.FragmentHomeDocBinding
import com.mb.xinhua.app.ext.LiveDataEvent
import com.mb.xinhua.app.ui.activity.DocWebViewActivity
import com.mb.xinhua.app.ui.adapter.DocNewAdapter
import com.mb.xinhua.app.ui.viewmodel.SearchViewModel
import com.mb.xinhua.app.utils.VerifyUtil
import com.mb.xinhua.app.widget.DocActionDialog
import com.mb.xinhua.app.widget.DocShareDialog
import com.wc.bot.lib_base.ext.gone
import com.wc.bot.lib_base.ext.isGone
import com.wc.bot.lib_base.ext.loadListSuccess
import com.wc.bot.lib_base.ext.loadMore
import com.wc.bot.lib_base.ext.refresh
import com.wc.bot.lib_base.ext.toast
import com.wc.bot.lib_base.ext.visible
import com.wc.bot.lib_base.loadsir.callback.Callback
import com.wc.bot.lib_base.net.LoadStatusEntity

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeDocFragment : BaseFragment<SearchViewModel, FragmentHomeDocBinding>() {
    val mAdapter: DocNewAdapter by lazy { DocNewAdapter() }
    /**
     * Built on the first showActionDialog call and reused after that; its click lambdas read
     * selectPosition when clicked, so they act on the row tapped most recently.
     */
    lateinit var actionDailog: DocActionDialog
    /**
     * Index into mAdapter.data of the row whose more icon was tapped last, starting at 0. It is
     * set before any dialog opens, and the rename, delete and share observers all patch the row at
     * this index.
     */
    var selectPosition: Int = 0
    lateinit var deleteDialog: ConfirmPopupView
    lateinit var editDialog: InputConfirmPopupView
    lateinit var shareDialog: DocShareDialog

    /**
     * Holds the name sent with docRename until renameData fires, because that observer writes this
     * value into the row rather than anything from the response.
     */
    var rename = ""

    override fun initView(savedInstanceState: Bundle?) {
        // The check keeps initView from registering twice if it runs again on the same instance,
        // since EventBus rejects a subscriber that is already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        mBind.recycler.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        mBind.recycler.adapter = mAdapter
        // Only taps on the more icon reach the child listener; a tap anywhere else on the row goes
        // to the item listener below.
        mAdapter.addChildClickViewIds(R.id.imageMore)
        mAdapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                selectPosition = position
                showActionDialog()
            }
        })

        // Opens the detail page for the tapped document, keyed by its id.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            DocWebViewActivity.startAction(requireContext(), WebType.Detail.type, (mAdapter.data[position] as DocBean).id)
        }

        // Pull-down passes true and pull-up passes false as getMyDoc's second argument, and both
        // use an empty first argument; results come back through docData in initObserver.
        mBind.smartRefresh.refresh {
            mViewModel.getMyDoc("", true)
        }.loadMore {
            mViewModel.getMyDoc("", false)
        }

        mBind.image.setOnClickListener {
            VerifyUtil.jumpToLoginActivity(requireContext())
        }

        // Same action as the listener bound in onReloadEvent of the empty-state layout, here for
        // the fragment's own empty scroll view.
        mBind.loadingEmptyImg.setOnClickListener {
            DocWebViewActivity.startAction(requireContext(), WebType.Other.type, "")
        }

        loginStateInitView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: LoginStateMessage) {
        loginStateInitView()
    }

    /**
     * A null or empty token shows the unlogged image. showSuccessUi runs first so the base status
     * layer does not cover it. Otherwise the list is shown and onLoadRetry reloads it.
     */
    private fun loginStateInitView() {
        if (TokenCache.token.isNullOrEmpty()) {
            showSuccessUi()
            mBind.smartRefresh.gone()
            mBind.imageUnlogin.visible()
            mBind.scrollViewEmpty.gone()
        } else {
            mBind.smartRefresh.visible()
            mBind.imageUnlogin.gone()
            mBind.scrollViewEmpty.gone()
            onLoadRetry()
        }
    }

    /**
     * This override and the loading and error ones all hide scrollViewEmpty, so the custom empty
     * view never stays on top of another state.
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
     * Reports success to the status manager instead of an empty state, so the base empty layout
     * stays hidden and scrollViewEmpty shows instead; onLoadRetry later makes the list visible
     * again.
     */
    override fun showEmptyUi() {
        uiStatusManger.showSuccess()
        mBind.smartRefresh.gone()
        mBind.imageUnlogin.gone()
        mBind.scrollViewEmpty.visible()
    }

    override fun getEmptyStateLayout(): Callback = object : Callback() {
        override fun onCreateView(): Int {
            return R.layout.layout_home_doc_empty
        }

        // Binds the empty-image click each time the callback reloads, then returns true.
        override fun onReloadEvent(context: Context?, view: View?): Boolean {
            view?.findViewById<AppCompatImageView>(R.id.loading_empty_img)?.setOnClickListener {
                context?.let {
                    DocWebViewActivity.startAction(it, WebType.Other.type, "")
                }
            }
            return true
        }
    }

    private fun showActionDialog() {
        // Only the first call builds the dialog and wires its three callbacks; later calls just
        // show it again.
        if (::actionDailog.isInitialized) {
            actionDailog.show()
        } else {
            actionDailog = XPopup.Builder(requireContext())
                .moveUpToKeyboard(false)
                .dismissOnTouchOutside(false)
                .asCustom(DocActionDialog(requireContext())) as DocActionDialog

            actionDailog.editDocClick = {
                editDialog =
                    XPopup.Builder(requireContext())
                        .dismissOnTouchOutside(false)
                        .asInputConfirm(
                            "重命名", "",
                            mAdapter.data[selectPosition].name,
                            "点击输入", {
                                // Null or empty input only shows a toast and sends no request.
                                if (it.isNullOrEmpty()) {
                                    toast("请输入您要修改的名称")
                                } else {
                                    rename = it
                                    mViewModel.docRename(mAdapter.data[selectPosition].id, it)
                                }

                            }, {

                            }, R.layout.view_input_popup
                        )
                editDialog.show()
            }

            actionDailog.deleteDocClick = {
                deleteDialog =
                    XPopup.Builder(requireContext())
                        .dismissOnTouchOutside(false)
                        .asConfirm(
                            "删除",
                            "确定要删除该文档？\n删除后30天内可在回收站内找回",
                            "取消",
                            "确定",
                            {
                                // Confirming requests deletion; the row is removed only when
                                // deleteData reports back.
                                mViewModel.docDelete(mAdapter.data[selectPosition].id)
                            }
                            ,
                            {

                            }, false, R.layout.view_confim_popup
                        )
                deleteDialog.show()
            }

            // Share does not open a dialog here; the result in docShareDetailData triggers
            // showShareDialog.
            actionDailog.shareDocClick = {
                mViewModel.docShareDetail(mAdapter.data[selectPosition].id)
            }

            actionDailog.show()
        }
    }

    /**
     * Both branches load the current share detail and the selected document into the dialog before
     * showing it. The first call also builds the dialog and wires shareSwitch. docShareDetailData
     * must already hold a value.
     */
    fun showShareDialog() {
        if (::shareDialog.isInitialized) {
            shareDialog.setShareData(mViewModel.docShareDetailData.value!!)
            shareDialog.setDocData(mAdapter.data[selectPosition])
            shareDialog.show()
        } else {
            shareDialog = XPopup.Builder(requireContext())
                .moveUpToKeyboard(false)
                .dismissOnTouchOutside(false)
                .asCustom(DocShareDialog(requireContext())) as DocShareDialog
            // Switching on sends 1 and switching off sends 0 for the selected document's id.
            shareDialog.shareSwitch = {
                if (it) {
                    mViewModel.updateDocShare(mAdapter.data[selectPosition].id, 1)
                } else {
                    mViewModel.updateDocShare(mAdapter.data[selectPosition].id, 0)
                }
            }
            shareDialog.setShareData(mViewModel.docShareDetailData.value!!)
            shareDialog.setDocData(mAdapter.data[selectPosition])
            shareDialog.show()
        }
    }

    override fun initObserver() {
        super.initObserver()

        mViewModel.docData.observe(this) {
            mAdapter.loadListSuccess(it, mBind.smartRefresh)
        }

        // Any docEvent reloads the list from the start via onLoadRetry.
        LiveDataEvent.docEvent.observe(this) {
            onLoadRetry()
        }

        mViewModel.renameData.observe(this) {
            // Writes the locally held name rather than refetching, then redraws only that row.
            mAdapter.data[selectPosition].name = rename
            mAdapter.notifyItemChanged(selectPosition)
        }

        mViewModel.deleteData.observe(this) {
            // After removing the last row, the custom empty view replaces the list.
            mAdapter.removeAt(selectPosition)
            if (mAdapter.data.isEmpty()) {
                showEmptyUi()
            }
        }

        // Stores the returned shareId on the row and refreshes the open dialog; closeShareData
        // below clears it to an empty string.
        mViewModel.shareData.observe(this) {
            (mAdapter.data[selectPosition]).shareId = it.shareId
            shareDialog.setDocData(mAdapter.data[selectPosition])
        }

        mViewModel.closeShareData.observe(this) {
            (mAdapter.data[selectPosition]).shareId = ""
            shareDialog.setDocData(mAdapter.data[selectPosition])
        }

        mViewModel.docShareDetailData.observe(this) {
            showShareDialog()
        }

        // An empty or null link means sharing is off, so status becomes 0 and the link is cleared;
        // any other link sets status 1. The cached detail is changed in place without posting, so
        // its own observer does not fire, and showShareDialog is called directly.
        mViewModel.updateDocSharelData.observe(this) {
            if (it.shareLink.isNullOrEmpty()) {
                mViewModel.docShareDetailData.value?.shareLink = ""
                mViewModel.docShareDetailData.value?.shareStatus = 0
                showShareDialog()
            } else {
                mViewModel.docShareDetailData.value?.shareLink = it.shareLink
                mViewModel.docShareDetailData.value?.shareStatus = 1
                showShareDialog()
            }
        }

    }

    override fun onLoadRetry() {
        // Brings the list back after showEmptyUi or the unlogged state hid it; the third argument
        // true is the only difference from the pull-down call.
        if (mBind.smartRefresh.isGone) {
            mBind.smartRefresh.visible()
        }
        mViewModel.getMyDoc("", true, true)
    }

    override fun onRequestError(loadStatus: LoadStatusEntity) {
        // A failed share request shows a toast and puts the switch back to the document's stored
        // state. It relies on shareDialog having been built already.
        if (loadStatus.requestCode == "documentInfo/toShare") {
            toast(loadStatus.errorMessage)
            if (mViewModel.docShareDetailData.value?.shareStatus == 1) {
                shareDialog.setShareData(mViewModel.docShareDetailData.value!!)
            } else {
                shareDialog.closeSwich()
            }
        } else {
            // Any other request code gets the base error handling.
            super.onRequestError(loadStatus)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the guarded registration in initView, so LoginStateMessage is no longer
        // delivered once the fragment is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }
}
