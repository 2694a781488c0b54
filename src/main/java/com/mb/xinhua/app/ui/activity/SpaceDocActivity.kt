/*
 * Shows the documents of one space, passed in as a SpaceBean extra, and lets the user search,
 * create, open, rename, delete, copy or move them. Every list change goes through onLoadRetry,
 * which asks SpaceViewModel for the space's documents filtered by keyWord. The spaceDocBean
 * observer then ends the pull-to-refresh and replaces the adapter's data. Each action is sent to
 * the view model, and its result LiveData shows a toast and reloads the list. Tapping an item's
 * more icon sets selectPosition, which every popup callback reads at click time to find its target
 * document.
 */
package com.mb.xinhua.app.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.utils.MDUtil.textChanged
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.ConfirmPopupView
import com.lxj.xpopup.impl.InputConfirmPopupView
import com.mb.xinhua.app.R
import com.mb.xinhua.app.base.BaseActivity
import com.mb.xinhua.app.cache.UserInfoCache
import com.mb.xinhua.app.data.enum_.WebType
import com.mb.xinhua.app.data.response.SpaceBean
import com.mb.xinhua.app.data.response.SpaceDocBean
import com.mb.xinhua.app.databinding.ActivitySpaceDocBinding
import com.mb.xinhua.app.ext.LiveDataEvent
import com.mb.xinhua.app.ext.initBack
import com.mb.xinhua.app.ui.adapter.SpaceDocAdapter
import com.mb.xinhua.app.ui.viewmodel.SpaceViewModel
import com.mb.xinhua.app.widget.CenterSelectSpaceDialog
import com.mb.xinhua.app.widget.SpaceDocActionDialog
import com.wc.bot.lib_base.ext.gone
import com.wc.bot.lib_base.ext.refresh
import com.wc.bot.lib_base.ext.toast
import com.wc.bot.lib_base.ext.visible

class SpaceDocActivity : BaseActivity<SpaceViewModel, ActivitySpaceDocBinding>() {

    /**
     * Set first in initView, because the toolbar title and every request depend on it.
     */
    lateinit var spaceBean: SpaceBean
    lateinit var selectSpaceDialog: CenterSelectSpaceDialog
    val mAdapter by lazy { SpaceDocAdapter() }
    /**
     * Index into mAdapter.data of the document whose more icon was tapped last. The rename,
     * delete, copy and move callbacks read it when they fire, not when they are built.
     */
    var selectPosition = 0
    lateinit var spaceDocActionDialog: SpaceDocActionDialog
    lateinit var updateDocNameDialog: InputConfirmPopupView
    lateinit var deleteDocDialog: ConfirmPopupView
    var rename = ""
    var companyId = ""
    /**
     * Search filter sent with every reload. It changes only through the clean button, the search
     * text or the keyboard search action, not while typing.
     */
    var keyWord = ""

    override fun initView(savedInstanceState: Bundle?) {
        spaceBean = intent.getSerializableExtra("bean") as SpaceBean
        mToolbar.initBack(spaceBean.spaceName) {
            finish()
        }
        val user = UserInfoCache.getUser()
        companyId = user?.companyId.toString()

        // Initial load, using the empty keyWord.
        onLoadRetry()

        // Clears both the field and keyWord before reloading, so the unfiltered list comes back.
        mBind.imageClean.setOnClickListener {
            mBind.editKeyWord.setText("")
            keyWord = mBind.editKeyWord.text.toString()
            onLoadRetry()
        }
        // Typing only toggles the clear icon; it does not start a search.
        mBind.editKeyWord.textChanged {
            if (it.isNotEmpty()) {
                mBind.imageClean.visible()
            } else {
                mBind.imageClean.gone()
            }
        }
        mBind.textSearch.setOnClickListener {
            keyWord = mBind.editKeyWord.text.toString()
            onLoadRetry()
        }
        // Returning true consumes the search action; any other editor action returns false and
        // gets default handling.
        mBind.editKeyWord.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                keyWord = mBind.editKeyWord.text.toString()
                onLoadRetry()
                return@setOnEditorActionListener true
            }
            false
        }

        mBind.rlAdd.setOnClickListener {
            // The createSpaceDocData observer opens the new document and reloads.
            mViewModel.createSpaceDoc(companyId, spaceBean.spaceId)
        }
        mBind.recycler.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        mBind.recycler.adapter = mAdapter
        // Only taps on imageMore reach the child click listener below.
        mAdapter.addChildClickViewIds(R.id.imageMore)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            selectPosition = position
            // Passes whether the current user owns the tapped document, so the action dialog can
            // adapt to ownership.
            showDocActionDialog(
                mAdapter.data[position].userId == UserInfoCache.getUser()?.id)
        }

        val emptyView = LayoutInflater.from(this)
            .inflate(R.layout.layout_space_doc_empty, null)
        emptyView.setOnClickListener {
            onLoadRetry()
        }
        // When the list is empty, tapping this view retries the load.
        mAdapter.setEmptyView(emptyView)

        // The last argument is true when the document belongs to another user.
        mAdapter.setOnItemClickListener { _, view, position ->
            DocWebViewActivity.startAction(this,WebType.Detail.type,mAdapter.data[position].id, "", UserInfoCache.getUser()?.id != mAdapter.data[position].userId)
        }
        // Load-more is off, so each refresh fetches the whole list.
        mBind.smartRefresh.setEnableLoadMore(false)
        mBind.smartRefresh.refresh {
            onLoadRetry()
        }
        // Fetched once here, so spaceList is usually ready when the select-space dialog is first
        // built.
        mViewModel.getSpaceList(companyId)
    }

    // type 0 copies the selected document to the chosen space, any other value moves it
    private fun showSelectSpaceDialog(type: Int) {
        // On reuse, confirmClick is reassigned because type may differ from the last call. The
        // space list is not reloaded; it keeps the data set on the first build.
        if (::selectSpaceDialog.isInitialized) {
            selectSpaceDialog.confirmClick = {
                if (type == 0) {
                    mViewModel.copyDocToSpace(
                        companyId,
                        mAdapter.data[selectPosition].id,
                        it.spaceId
                    )
                } else
                    mViewModel.moveDocToSpace(
                        companyId,
                        mAdapter.data[selectPosition].id,
                        it.spaceId
                    )
            }
            selectSpaceDialog.setType(type)
            selectSpaceDialog.show()
        } else {
            // The dialog receives the current spaceId.
            selectSpaceDialog = XPopup.Builder(this)
                .moveUpToKeyboard(false)
                .dismissOnTouchOutside(false)
                .asCustom(CenterSelectSpaceDialog(this, spaceBean.spaceId)) as CenterSelectSpaceDialog
            selectSpaceDialog.confirmClick = {
                if (type == 0) {
                    mViewModel.copyDocToSpace(
                        companyId,
                        mAdapter.data[selectPosition].id,
                        it.spaceId
                    )
                } else
                    mViewModel.moveDocToSpace(
                        companyId,
                        mAdapter.data[selectPosition].id,
                        it.spaceId
                    )
            }
            selectSpaceDialog.setType(type)
            // If spaceList has no value yet, the dialog is shown without data.
            mViewModel.spaceList.value?.let { selectSpaceDialog.setDatas(it) }
            selectSpaceDialog.show()
        }
    }

    private fun showDocActionDialog(myDoc: Boolean) {
        // On reuse, only the ownership flag is updated. The callbacks set on the first build read
        // selectPosition when clicked, so they still act on the latest document.
        if (::spaceDocActionDialog.isInitialized) {
            spaceDocActionDialog.setDocTypt(myDoc)
            spaceDocActionDialog.show()
        } else {
            spaceDocActionDialog = XPopup.Builder(this)
                .moveUpToKeyboard(false)
                .dismissOnTouchOutside(false)
                .asCustom(SpaceDocActionDialog(this)) as SpaceDocActionDialog
            // The rename popup is rebuilt on each click, so its default text is the selected
            // document's current name.
            spaceDocActionDialog.editDocNameClick = {
                updateDocNameDialog = XPopup.Builder(this)
                    .dismissOnTouchOutside(false)
                    .asInputConfirm("重命名", "",
                        mAdapter.data[selectPosition].name, "点击输入",
                        {
                            // An empty or null name shows a hint and sends no request.
                            if (it.isNullOrEmpty()) {
                                toast("请输入您要修改的名称")
                            } else {
                                rename = it
                                mViewModel.updateSpaceDocName(
                                    mAdapter.data[selectPosition].id,
                                    rename
                                )
                            }
                        },
                        {
                        }, R.layout.view_input_popup
                    )
                updateDocNameDialog.show()
            }
            spaceDocActionDialog.deleteDocClick = {
                deleteDocDialog = XPopup.Builder(this)
                    .dismissOnTouchOutside(false)
                    .asConfirm(
                        "删除",
                        "确定要删除该“${mAdapter.data[selectPosition].name}”文档？",
                        "取消",
                        "确定",
                        {
                            // If no user or companyId is cached, nothing is sent and the popup
                            // simply closes.
                            UserInfoCache.getUser()?.companyId?.let { it1 ->
                                mViewModel.removeSpaceDoc(
                                    it1, mAdapter.data[selectPosition].id,
                                    spaceBean.spaceId
                                )
                            }
                        },
                        {
                        },
                        false,
                        R.layout.view_confim_popup
                    )
                deleteDocDialog.show()
            }
            // Move passes 1 and copy passes 0, matching the type check in showSelectSpaceDialog.
            spaceDocActionDialog.moveToSpaceClick = {
                showSelectSpaceDialog(1)
            }
            spaceDocActionDialog.copyToSpaceClick = {
                showSelectSpaceDialog(0)
            }
            spaceDocActionDialog.setDocTypt(myDoc)
            spaceDocActionDialog.show()
        }
    }

    /**
     * The single reload path. It also runs after every successful action and when docEvent fires.
     */
    override fun onLoadRetry() {
        super.onLoadRetry()
        mViewModel.getSpaceDoc(companyId, spaceBean.spaceId, keyWord)
    }

    override fun initObserver() {
        super.initObserver()
        // finishRefresh stops the pull indicator before the data is swapped in.
        mViewModel.spaceDocBean.observe(this, {
            mBind.smartRefresh.finishRefresh()
            // Replaces the adapter's whole list rather than appending to it.
            mAdapter.setNewInstance(it as MutableList<SpaceDocBean>)
        })

        mViewModel.removeSpaceDocData.observe(this, {
            toast("删除成功")
            onLoadRetry()
        })

        mViewModel.updateSpaceDocNameData.observe(this, {
            toast("重命名成功")
            onLoadRetry()
        })

        mViewModel.moveDocToSpaceData.observe(this, {
            toast("移动成功")
            onLoadRetry()
        })

        mViewModel.copyDocToSpaceData.observe(this, {
            toast("复制成功")
            onLoadRetry()
        })

        // The new document opens with WebType.Other, while taps on existing items use
        // WebType.Detail.
        mViewModel.createSpaceDocData.observe(this, {
            DocWebViewActivity.startAction(this, WebType.Other.type, it.id)
            onLoadRetry()
        })

        // Lets document changes made in other screens refresh this list.
        LiveDataEvent.docEvent.observe(this, {
            onLoadRetry()
        })
    }

    companion object {
        /**
         * Stores the bean under the "bean" key that initView reads back with getSerializableExtra.
         */
        fun startAction(context: Context, bean: SpaceBean) {
            val intent = Intent(context, SpaceDocActivity::class.java)
            intent.putExtra("bean", bean)
            context.startActivity(intent)
        }
    }
}
