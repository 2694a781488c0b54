/*
 * Shows the recycle-bin list, where the user can search it, select entries, and delete or restore
 * them. initView wires the controls and starts the first load. Each load goes through onLoadRetry
 * or the refresh/load-more handlers into mViewModel.listRecycle with the current key. The list
 * observer hands pages to the adapter and calls initNullView to show or hide the controls.
 * Selection lives only in each item's selected flag. Delete and restore read those flags, split
 * the chosen items into audio ids and DeleteDocBean lists, and the success observers remove them
 * and reload.
 */
package com.mb.xinhua.app.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.utils.MDUtil.textChanged
import com.mb.xinhua.app.R
import com.mb.xinhua.app.base.BaseActivity
import com.mb.xinhua.app.data.response.DeleteDocBean
import com.mb.xinhua.app.data.response.DocBean
import com.mb.xinhua.app.databinding.ActivityWasteBasketBinding
import com.mb.xinhua.app.ext.LiveDataEvent
import com.mb.xinhua.app.ext.initBack
import com.mb.xinhua.app.ui.adapter.WasteBasketAdapter
import com.mb.xinhua.app.ui.viewmodel.WasteBasketViewModel
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.wc.bot.lib_base.ext.gone
import com.wc.bot.lib_base.ext.loadListSuccess
import com.wc.bot.lib_base.ext.loadMore
import com.wc.bot.lib_base.ext.refresh
import com.wc.bot.lib_base.ext.toast
import com.wc.bot.lib_base.ext.visible
import com.wc.bot.lib_base.loadsir.callback.Callback
import com.wc.bot.lib_base.net.LoadStatusEntity

class WasteBasketActivity : BaseActivity<WasteBasketViewModel, ActivityWasteBasketBinding>() {
    val mAdapter: WasteBasketAdapter by lazy { WasteBasketAdapter() }
    /**
     * Search text of the last committed search. Refresh, load-more and onLoadRetry all send this
     * value, not the live text field, so typing alone does not change what is fetched.
     */
    var key = ""
    /**
     * Rebuilt on each delete tap. Every entry carries a fixed 0 as its second value, while restore
     * passes each item's own type.
     */
    lateinit var mSelectedArray: ArrayList<DeleteDocBean>
    lateinit var mRestoreArray: ArrayList<DeleteDocBean>
    /**
     * Scratch copy of the adapter data. The observers iterate this copy while removing selected
     * items from mAdapter.data, because removing from a list while iterating over it would fail.
     */
    lateinit var adapter:ArrayList<DocBean>
    /**
     * Shared by both delete and restore; each handler clears it before collecting ids.
     */
    var mSelectedAudioArray = arrayListOf<String>()
    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.initBack("回收站") {
            finish()
        }
        adapter= arrayListOf()
        mSelectedArray= arrayListOf()
        mRestoreArray= arrayListOf()
        // Clears the field and reloads with an empty key, so the full unfiltered list comes back.
        mBind.imageClean.setOnClickListener {
            mBind.etSearch.setText("")
            key=mBind.etSearch.text.toString()
            onLoadRetry()
        }
        mBind.etSearch.textChanged {
            if(it.isNotEmpty()){
                mBind.imageClean.visible()
            }else{
                mBind.imageClean.gone()
            }
        }
        mBind.rvWasteBasket.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        mBind.rvWasteBasket.adapter = mAdapter
        // The check-all and uncheck-all buttons only flip the flags on the items already loaded;
        // later pages arrive with whatever flag they carry.
        mBind.tvCheckAll.setOnClickListener {
            mAdapter.data.forEach {
                it.selected=true
            }
            mAdapter.notifyDataSetChanged()
        }
        mBind.tvUnCheckAll.setOnClickListener {
            mAdapter.data.forEach {
                it.selected=false
            }
            mAdapter.notifyDataSetChanged()
        }

        mBind.smartRefresh
            .refresh { mViewModel.listRecycle(key,true) }
            .loadMore { mViewModel.listRecycle(key,false) }
        mBind.tvDelete.setOnClickListener {
            mSelectedArray.clear()
            mSelectedAudioArray.clear()
            mAdapter.data.forEach {
                if(it.selected){
                    // content type 99 marks audio recordings, which use their own request
                    if(it.contentType==99){
                        mSelectedAudioArray.add(it.id)
                    }else{
                        mSelectedArray.add(DeleteDocBean(it.id,0))
                    }

                }
            }
            // The toast shows only when nothing at all is selected. Otherwise audio and other
            // items can be sent in the same tap as two independent requests.
            if(mSelectedArray.isEmpty()&&mSelectedAudioArray.isEmpty()){
                "请先选择后再删除".toast()
            }else
            {
                if(mSelectedAudioArray.isNotEmpty())
                    mViewModel.deleteAudioRecycle(mSelectedAudioArray)
                if(mSelectedArray.isNotEmpty())
                    mViewModel.deleteById(mSelectedArray)
            }

        }
        mBind.tvRestore.setOnClickListener {
            mRestoreArray.clear()
            mSelectedAudioArray.clear()
            mAdapter.data.forEach {
                if(it.selected){
                    if(it.contentType==99){
                        mSelectedAudioArray.add(it.id)
                    }else{
                        // Unlike delete, restore keeps each document's type. For example, a
                        // selected item with type 3 becomes DeleteDocBean(id, 3).
                        mRestoreArray.add(DeleteDocBean(it.id,it.type))
                    }
                }
            }
            if(mRestoreArray.isEmpty()&&mSelectedAudioArray.isEmpty()){
                "请先选择后再还原".toast()
            }else{
                if(mSelectedAudioArray.isNotEmpty())
                    mViewModel.restoreAudio(mSelectedAudioArray)
                if(mRestoreArray.isNotEmpty())
                    mViewModel.docRestore(mRestoreArray)
            }

        }
        // Only the keyboard's search action commits the text; returning false lets other actions
        // keep their default handling.
        mBind.etSearch.setOnEditorActionListener { v, actionId, event ->
            if(actionId== EditorInfo.IME_ACTION_SEARCH){
                key=mBind.etSearch.text.toString()
                onLoadRetry()
                true
            }else{
                false
            }
        }
        mBind.tvSearch.setOnClickListener {
            key=mBind.etSearch.text.toString()
            onLoadRetry()
        }
        // Tapping a row toggles its selection and redraws only that row.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            mAdapter.data[position].selected=!mAdapter.data[position].selected
            mAdapter.notifyItemChanged(position)
        }
        onLoadRetry()
        ClassicsFooter.REFRESH_FOOTER_NOTHING="- 没有更多了 -"
    }

    override fun initObserver() {
        super.initObserver()
        mViewModel.listRecycleData.observe(this) {
            mAdapter.loadListSuccess(it, mBind.smartRefresh)
            initNullView()
        }
        // Selected items are removed locally first, and then onLoadRetry reloads page one from the
        // server. The list therefore ends up matching the server even if the local removal
        // differs.
        mViewModel.deleteByIdData.observe(this){
            adapter.clear()
            adapter.addAll(mAdapter.data)
            adapter.forEach{
                if(it.selected){
                    mAdapter.data.remove(it)
                }
            }
            onLoadRetry()
            "删除成功".toast()
        }
        mViewModel.docRestoreData.observe(this){
            adapter.clear()
            adapter.addAll(mAdapter.data)
            adapter.forEach{
                if(it.selected){
                    mAdapter.data.remove(it)
                }
            }
            // Publishes true on the shared docEvent once a restore succeeds, after the items are
            // dropped and before the reload.
            LiveDataEvent.docEvent.value=true

            onLoadRetry()
            "还原成功".toast()
        }
    }

    override fun getLoadingView(): View = mBind.smartRefresh

    /**
     * The full-screen reload used by search, clear and the success observers. It always asks for
     * page one with the loading layout, using the current key.
     */
    override fun onLoadRetry() {
        super.onLoadRetry()
        mViewModel.listRecycle(key,isRefresh = true,loadingXml = true)
    }

    private fun initNullView(){
        // With no items, selection controls and the bottom bar are hidden. The search bar stays
        // visible when a key is set, so a search with no results can still be changed or cleared.
        if(mAdapter.data.isNullOrEmpty()){
            mBind.tvCheckAll.gone()
            mBind.tvUnCheckAll.gone()
            mBind.llBottom.gone()
            if(key.isNotEmpty()){
                mBind.llSearch.visible()
            }else{
                mBind.llSearch.gone()
            }
        }else{
            mBind.tvCheckAll.visible()
            mBind.tvUnCheckAll.visible()
            mBind.llBottom.visible()
            mBind.llSearch.visible()
        }
    }
    override fun onRequestEmpty(loadStatus: LoadStatusEntity) {
        // The data is cleared before initNullView so it sees an empty list and hides the controls;
        // otherwise rows from an earlier result would remain.
        mAdapter.data.clear()
        initNullView()
        super.onRequestEmpty(loadStatus)
    }

    override fun getEmptyStateLayout(): Callback = object :Callback(){
        override fun onCreateView() = R.layout.layout_wastebasket_empty
    }
    companion object {
        /**
         * Starts the screen without extras, because all state comes from loading the list.
         */
        fun startAction(context: Context) {
            context.startActivity(Intent(context, WasteBasketActivity::class.java))
        }
    }

}
