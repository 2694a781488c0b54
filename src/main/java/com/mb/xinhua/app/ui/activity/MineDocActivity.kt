/*
 * Shows a searchable, paged list of the user's documents in one folder, or at the root when
 * parentId is empty, with rename, delete and share actions for each item. Search, pull-to-refresh
 * and load-more all call the view model's getMyDoc with the current key and parentId, and the
 * results come back through observed LiveData into the adapter. selectPosition is set when an
 * item's more button is tapped, and every dialog callback and result observer reads it to find the
 * document. Rename and delete results, and share changes, post to LiveDataEvent.docEvent, which
 * this screen observes to reload the list.
 */
package com.mb.xinhua.app.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.utils.MDUtil.textChanged
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.ConfirmPopupView
import com.lxj.xpopup.impl.InputConfirmPopupView
import com.mb.xinhua.app.R
import com.mb.xinhua.app.base.BaseActivity
import com.mb.xinhua.app.data.enums.WebType
import com.mb.xinhua.app.databinding.ActivityMineDocBinding
import com.mb.xinhua.app.ext.LiveDataEvent
import com.mb.xinhua.app.ext.initBack
import com.mb.xinhua.app.ui.adapter.DocAdapter
import com.mb.xinhua.app.ui.viewmodel.SearchViewModel
import com.mb.xinhua.app.widget.DocActionDialog
import com.mb.xinhua.app.widget.DocShareDialog
import com.ruffian.library.widget.RLinearLayout
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.wc.bot.lib_base.ext.allActivity
import com.wc.bot.lib_base.ext.finishActivity
import com.wc.bot.lib_base.ext.gone
import com.wc.bot.lib_base.ext.loadListSuccess
import com.wc.bot.lib_base.ext.loadMore
import com.wc.bot.lib_base.ext.refresh
import com.wc.bot.lib_base.ext.toast
import com.wc.bot.lib_base.ext.visible
import com.wc.bot.lib_base.loadsir.callback.Callback
import com.wc.bot.lib_base.net.LoadStatusEntity

class MineDocActivity : BaseActivity<SearchViewModel, ActivityMineDocBinding>() {
    val mAdapter by lazy { DocAdapter() }
    /**
     * Search text sent with every getMyDoc call. It is updated only by the clear icon, the search
     * button or the keyboard search action, not on each keystroke.
     */
    var key = ""
    /**
     * Index into mAdapter.data. Every dialog and result observer reads it, so it must still point
     * at the same item when a server result arrives.
     */
    var selectPosition = 0
    lateinit var actionDailog: DocActionDialog
    lateinit var editDialog: InputConfirmPopupView
    lateinit var deleteDialog: ConfirmPopupView
    lateinit var shareDialog: DocShareDialog
    /**
     * Keeps the entered name between the docRename request and the renameData observer, which
     * writes it into the item without a reload.
     */
    var rename = ""
    /**
     * Folder id from the intent. startAction always puts this extra, so the root list gets an
     * empty string here.
     */
    var parentId = ""
    var mTitle = ""
    override fun initView(savedInstanceState: Bundle?) {
        parentId = intent.getStringExtra("id").toString()
        mTitle = intent.getStringExtra("title").toString()
        // A non-empty parentId means a nested folder. The second back button collapses the whole
        // folder chain, while the normal back arrow pops only one level.
        if (parentId.isNotEmpty()) {
            mToolbar.showBack2 {
                // Keep the first MineDocActivity and close everything opened after it
                var isCanBack = false
                // Example, with allActivity listing [Main, Doc(root), Doc(A), Web]: Main is
                // skipped because no MineDocActivity has been seen yet, Doc(root) is kept, and
                // Doc(A) and Web are finished.
                allActivity.forEach {
                    if (it is MineDocActivity) {
                        if (!isCanBack) {
                            isCanBack = true
                        } else {
                            it.finish()
                        }
                    } else {
                        if (isCanBack) {
                            it.finish()
                        }
                    }
                }
            }
            mToolbar.initBack(mTitle) {
                finish()
            }
        } else {
            mToolbar.initBack("我的文档") {
                finishActivity(MineDocActivity::class.java)
            }
        }

        mBind.imageClean.setOnClickListener {
            mBind.edit.setText("")
            // Reading the cleared field back makes key empty, so the reload returns the unfiltered
            // list.
            key = mBind.edit.text.toString()
            onLoadRetry()
        }
        // Only toggles the clear icon. Typing alone never starts a search.
        mBind.edit.textChanged {
            if (it.isNotEmpty()) {
                mBind.imageClean.visible()
            } else {
                mBind.imageClean.gone()
            }
        }
        mBind.textSearch.setOnClickListener {
            key = mBind.edit.text.toString()
            onLoadRetry()
        }
        // Returning true consumes only the IME search action; other editor actions fall through to
        // the default handling.
        mBind.edit.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                key = mBind.edit.text.toString()
                onLoadRetry()
                true
            } else {
                false
            }
        }
        mBind.recycler.apply {
            layoutManager = LinearLayoutManager(
                this@MineDocActivity,
                LinearLayoutManager.VERTICAL,
                false
            )
            adapter = mAdapter
        }
        // The more icon must be registered as a child click view, or the child click listener
        // below never fires.
        mAdapter.addChildClickViewIds(R.id.imageMore)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            selectPosition = position
            showActionDialog()
        }
        // Type 2 is a folder and opens another MineDocActivity with the folder's id as parent and
        // its name as title. Any other type opens the document detail page.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            if (mAdapter.data[position].type == 2) {
                //文件夹
                startAction(
                    this, mAdapter.data[position].id, mAdapter.data[position].name
                )
            } else {
                //文件
                DocWebViewActivity.startAction(
                    this@MineDocActivity, WebType.Detail.type, mAdapter.data[position].id
                )
            }

        }
        // Refresh and load-more differ only in the second argument, so one fetches again from the
        // start and the other appends.
        mBind.smartRefresh.refresh ({
            mViewModel.getMyDoc(key, true, parentId = parentId)
        }).loadMore {
            mViewModel.getMyDoc(key, false, parentId = parentId)
        }

        mBind.rlAdd.setOnClickListener {
            // Passing parentId creates the new document inside the folder being shown.
            DocWebViewActivity.startAction(this, WebType.CreateDoc.type, parentId)
        }
        onLoadRetry()
        // REFRESH_FOOTER_NOTHING is a static field, so this text applies to every ClassicsFooter
        // in the app from now on.
        ClassicsFooter.REFRESH_FOOTER_NOTHING = "- 没有更多了 -"
    }

    private fun showActionDialog() {
        // The action dialog and its lambdas are built once and reused. Each lambda reads
        // selectPosition when clicked, so it acts on the item tapped most recently.
        if (!this::actionDailog.isInitialized) {
            actionDailog =
                XPopup.Builder(this).moveUpToKeyboard(false).dismissOnTouchOutside(false)
                    .asCustom(DocActionDialog(this)) as DocActionDialog
            actionDailog.editDocClick = {
                editDialog =
                    XPopup.Builder(this).dismissOnTouchOutside(false).asInputConfirm("重命名",
                        "",
                        mAdapter.data[selectPosition].name,
                        "点击输入",
                        {
                            // Empty input only shows a toast and sends no request.
                            if (it.isNullOrEmpty()) {
                                toast("请输入您要修改的名称")
                            } else {
                                rename = it!!
                                mViewModel.docRename(mAdapter.data[selectPosition].id, it)
                            }
                        },
                        {

                        },
                        R.layout.view_input_popup
                    )
                editDialog.show()
            }

            actionDailog.deleteDocClick = {
                deleteDialog =
                    XPopup.Builder(this).dismissOnTouchOutside(false).asConfirm("删除",
                        "确定要删除该文档？\n删除后30天内可在回收站内找回",
                        "取消",
                        "确定",
                        {
                            // Only sends the request. The row is removed later, in the deleteData
                            // observer.
                            mViewModel.docDelete(mAdapter.data[selectPosition].id)
                        },
                        {

                        },
                        false, R.layout.view_confim_popup
                    )
                deleteDialog.show()
            }

            // Sharing first loads the share details. The docShareDetailData observer then opens
            // the share dialog.
            actionDailog.shareDocClick = {
                mViewModel.docShareDetail(mAdapter.data[selectPosition].id)
            }

            actionDailog.show()
        } else {
            actionDailog.show()
        }


    }

    fun showShareDialog() {
        if (!this::shareDialog.isInitialized) {
            shareDialog = XPopup.Builder(this).moveUpToKeyboard(false).dismissOnTouchOutside(false)
                .asCustom(DocShareDialog(this)) as DocShareDialog
            // The switch state maps to 1 for on and 0 for off in updateDocShare.
            shareDialog.shareSwitch = {
                if (it) { //开启
                    mViewModel.updateDocShare(mAdapter.data[selectPosition].id, 1)
                } else {
                    mViewModel.updateDocShare(mAdapter.data[selectPosition].id, 0)
                }
            }
            // Share data and document data are set on every show because the dialog instance is
            // reused across different items.
            shareDialog.setShareData(mViewModel.docShareDetailData.value!!)
            shareDialog.setDocData(mAdapter.data[selectPosition])
            shareDialog.show()
        } else {
            shareDialog.setShareData(mViewModel.docShareDetailData.value!!)
            shareDialog.setDocData(mAdapter.data[selectPosition])
            shareDialog.show()
        }
    }

    companion object {
        fun startAction(context: Context, id: String = "", title: String = "") {
            // For the root list, finishActivity is called for this class before a new instance is
            // started.
            if (id.isEmpty()) {
                finishActivity(MineDocActivity::class.java)
            }
            context.startActivity(Intent(context, MineDocActivity::class.java).apply {
                putExtra("id", id)
                putExtra("title", title)
            })

        }
    }

    override fun initObserver() {
        super.initObserver()
        mViewModel.docData.observe(this) {
            // Hands each loaded page to loadListSuccess together with the refresh layout.
            mAdapter.loadListSuccess(it, mBind.smartRefresh)
        }

        mViewModel.renameData.observe(this) {
            // Patches the row in place and redraws only that position.
            mAdapter.data[selectPosition].name = rename
            mAdapter.notifyItemChanged(selectPosition)
            LiveDataEvent.docEvent.postValue(true)
        }

        mViewModel.deleteData.observe(this) {
            // Removing the last row switches the screen to the empty layout.
            mAdapter.removeAt(selectPosition)
            if (mAdapter.data.isEmpty()) {
                showEmptyUi()
            }
            LiveDataEvent.docEvent.postValue(true)
        }
        mViewModel.shareData.observe(this) {
            // The returned shareId is stored on the item and pushed to the open share dialog.
            mAdapter.data[selectPosition].shareId = it.shareId
            shareDialog.setDocData(mAdapter.data[selectPosition])
            LiveDataEvent.docEvent.postValue(true)
        }
        mViewModel.closeShareData.observe(this) {
            // An empty shareId marks the document as no longer shared.
            mAdapter.data[selectPosition].shareId = ""
            shareDialog.setDocData(mAdapter.data[selectPosition])
            LiveDataEvent.docEvent.postValue(true)
        }

        // This screen also observes docEvent, so each rename, delete or share post also reloads
        // the first page with the current key.
        LiveDataEvent.docEvent.observe(this) {
            onLoadRetry()
        }

        mViewModel.docShareDetailData.observe(this) {
            showShareDialog()
        }

        // An empty returned link means sharing is off (status 0). Otherwise the link is stored
        // with status 1. Both branches change the cached details in place and reshow the dialog.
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

    override fun onRequestError(loadStatus: LoadStatusEntity) {
        // Errors from the share toggle request reset the switch. If the cached status is still 1,
        // the shared data is applied again; otherwise the switch is turned off.
        if (loadStatus.requestCode == "documentInfo/toShare") {
            toast(loadStatus.errorMessage)
            if (mViewModel.docShareDetailData.value?.shareStatus == 1) {
                shareDialog.setShareData(mViewModel.docShareDetailData.value!!)
            } else {
                shareDialog.closeSwich()
            }
        } else {
            // All other request errors go to the base class handling.
            super.onRequestError(loadStatus)
        }
    }
    /**
     * Supplies the layout used as the empty state of this list.
     */
    override fun getEmptyStateLayout(): Callback {
        return object : Callback() {
            override fun onCreateView(): Int {
                return R.layout.layout_mine_doc_empty
            }
        }
    }

    /**
     * Supplies llList as the view the base class uses for its load states.
     */
    override fun getLoadingView(): RLinearLayout {
        return mBind.llList
    }

    /**
     * Loads the first page for the current key and folder, with the third flag set to true, unlike
     * the pull-to-refresh call.
     */
    override fun onLoadRetry() {
        mViewModel.getMyDoc(key, true, true, parentId)
    }

}
