/*
 * Shows one of four kinds of the user's saved items, picked by the "type" argument, as a paged
 * list with pull-to-refresh, and lets the user flip an item's favourite flag or copy material
 * text. initView attaches the adapter for that type, wires its clicks and refresh callbacks, then
 * calls onLoadRetry to fetch the first page. initObserver loads each page of results into the
 * matching adapter. It also handles add and delete results by updating the row at selectPosition
 * and posting it on a shared LiveDataEvent channel. The same observers listen on those channels,
 * so favourite changes made here or elsewhere reach rows with a matching id. The search key comes
 * from the host MineCollectActivity, so the fragment needs newInstance to supply its "type".
 */
package com.mb.xinhua.app.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.SpanUtils
import com.lxj.xpopup.XPopup
import com.mb.xinhua.app.R
import com.mb.xinhua.app.base.BaseFragment
import com.mb.xinhua.app.data.enums.DocType
import com.mb.xinhua.app.data.enums.PopType
import com.mb.xinhua.app.data.response.WDArticleDetailBean
import com.mb.xinhua.app.databinding.FragmentMineCollectBinding
import com.mb.xinhua.app.ext.LiveDataEvent
import com.mb.xinhua.app.ui.activity.InformationDetailActivity
import com.mb.xinhua.app.ui.activity.MineCollectActivity
import com.mb.xinhua.app.ui.adapter.CollectMaterialAdapter
import com.mb.xinhua.app.ui.adapter.CollectModelEssayAdapter
import com.mb.xinhua.app.ui.adapter.CollectStudyAdapter
import com.mb.xinhua.app.ui.adapter.CollectWendaoAdapter
import com.mb.xinhua.app.ui.viewmodel.SearchViewModel
import com.mb.xinhua.app.widget.CenterPopConfigDialog
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.wc.bot.lib_base.ext.loadListSuccess
import com.wc.bot.lib_base.ext.loadMore
import com.wc.bot.lib_base.ext.refresh
import com.wc.bot.lib_base.ext.toast
import com.wc.bot.lib_base.loadsir.callback.Callback

class MineCollectFragment :
    BaseFragment<SearchViewModel, FragmentMineCollectBinding>() {

    /**
     * Holds the DocType string from the arguments. initView, the observers and onLoadRetry all
     * branch on it, and a value matching no DocType leaves the list without an adapter and fetches
     * nothing.
     */
    var mType = ""

    /**
     * Index of the row whose favourite toggle was last tapped. The add and delete result observers
     * write back to this index, so it must still point at the same row when the response arrives.
     */
    var selectPosition = 0

    /**
     * All four adapters are created up front, but initView attaches only the one that matches
     * mType.
     */
    var modelEssayAdapter = CollectModelEssayAdapter()
    var materialAdapter = CollectMaterialAdapter()
    var studyAdapter = CollectStudyAdapter()
    var wendaoAdapter = CollectWendaoAdapter()

    /**
     * Material text saved when the copy button is tapped. It goes to the clipboard only after
     * materialQuatesData emits.
     */
    var copyString = ""

    override fun initView(savedInstanceState: Bundle?) {
        // The !! throws if the fragment was created without a "type" argument, which newInstance
        // always sets.
        mType = arguments?.getString("type")!!
        if (mType == DocType.ModelEssay.type){
            mBind.recycler.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            mBind.recycler.adapter = modelEssayAdapter
            modelEssayAdapter.addChildClickViewIds(R.id.imageMore)
            // Tapping the more icon toggles the item: isFavorites 1 sends a delete, any other
            // value sends an add. The position is recorded first so the result observer can find
            // the row.
            modelEssayAdapter.setOnItemChildClickListener { adapter, view, position ->
                selectPosition = position
                if (modelEssayAdapter.data[position].isFavorites==1){
                    mViewModel.collectDelete(modelEssayAdapter.data[position].businessId,mType)
                }else{
                    mViewModel.collectAdd(modelEssayAdapter.data[position].businessId,mType,modelEssayAdapter.data[position].title)
                }
            }
            modelEssayAdapter.setOnItemClickListener{ adapter, view, position ->
                InformationDetailActivity.startAction(requireContext(), DocType.ModelEssay.type,modelEssayAdapter.data[position])
            }
            // Refresh asks for the first page (true) and load-more for the next page (false), both
            // filtered by the current key.
            mBind.smartRefresh.refresh {
                //刷新方法调用mViewModel中具体的方法
                mViewModel.myCollectModelEssay(key,true)
            }.loadMore {
                mViewModel.myCollectModelEssay(key,false)
            }
        }else if (mType == DocType.Material.type){
            mBind.recycler.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            mBind.recycler.adapter = materialAdapter
            materialAdapter.addChildClickViewIds(R.id.textContent,R.id.tvCollect,R.id.tvCopy)
            materialAdapter.setOnItemChildClickListener { adapter, view, position ->
                if (view.id == R.id.textContent) {
                    val textView = view as TextView
                    // getEllipsisCount(0) counts the characters cut from the first line, so a
                    // value above 0 means the text is collapsed and should expand. A null layout
                    // counts as 0 and falls into the collapse branch.
                    val lines: Int = textView.layout?.getEllipsisCount(0) ?: 0
                    if (lines > 0) {
                        textView.setMaxLines(Int.MAX_VALUE)
                        // The expanded text drops every run of whitespace and newlines and every
                        // HTML tag, then adds a blue collapse label and icon. For example, "<p>a
                        // b</p>" becomes "ab  收起".
                        SpanUtils.with(textView).append(materialAdapter.data[position].title
                            .replace("[\n\\s]+".toRegex(), "")
                            .replace("<[^>]*>".toRegex(), ""))
                            .append("  收起")
                            .setForegroundColor(Color.parseColor("#0077FF"))
                            .appendImage(R.mipmap.ic_edit_shouqi)
                            .create()
                    } else {
                        // Collapsing only limits the view to one line again. The expanded text and
                        // label stay set on it.
                        textView.setMaxLines(1)
                    }
                } else if (view.id == R.id.tvCollect) {
                    selectPosition = position
                    if (materialAdapter.data[position].isFavorites==1){
                        mViewModel.collectDelete(materialAdapter.data[position].businessId,mType)
                    }else{
                        mViewModel.collectAdd(materialAdapter.data[position].businessId,mType,materialAdapter.data[position].title)
                    }
                } else if (view.id == R.id.tvCopy) {
                    // Copying takes two steps: a request for this businessId here, and the actual
                    // clipboard write in the materialQuatesData observer.
                    mViewModel.materialQuates(materialAdapter.data[position].businessId)
                    // Only whitespace and newlines are stripped for the copy. HTML tags are kept,
                    // unlike in the expanded display text.
                    copyString = materialAdapter.data[position].title.replace("[\n\\s]+".toRegex(), "")
                }
            }
            // An empty listener, so tapping a whole material row does nothing.
            materialAdapter.setOnItemClickListener { _, _, _ -> }
            mBind.smartRefresh.refresh {
                //刷新方法调用mViewModel中具体的方法
                mViewModel.myCollectMaterial(key,true)
            }.loadMore {
                mViewModel.myCollectMaterial(key,false)
            }
        }else if (mType == DocType.Study.type){
            mBind.recycler.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            mBind.recycler.adapter = studyAdapter
            studyAdapter.addChildClickViewIds(R.id.imageMore)
            studyAdapter.setOnItemChildClickListener { adapter, view, position ->
                selectPosition = position
                if (studyAdapter.data[position].isFavorites==1){
                    mViewModel.collectDelete(studyAdapter.data[position].businessId,mType)
                }else{
                    mViewModel.collectAdd(studyAdapter.data[position].businessId,mType,studyAdapter.data[position].title)
                }
            }
            studyAdapter.setOnItemClickListener{ adapter, view, position ->
                InformationDetailActivity.startAction(requireContext(), DocType.Study.type,null,null,studyAdapter.data[position])
            }
            mBind.smartRefresh.refresh {
                //刷新方法调用mViewModel中具体的方法
                mViewModel.myCollectStudy(key,true)
            }.loadMore {
                mViewModel.myCollectStudy(key,false)
            }
        }else if (mType == DocType.WenDao.type){
            mBind.recycler.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            mBind.recycler.adapter = wendaoAdapter
            wendaoAdapter.addChildClickViewIds(R.id.imageMore)
            wendaoAdapter.setOnItemChildClickListener { adapter, view, position ->
                selectPosition = position
                if (wendaoAdapter.data[position].isFavorites==1){
                    // Rows with dataType 2 pass "2" to the view model and all other rows pass "1",
                    // both for delete and for add.
                    if (wendaoAdapter.data[position].dataType==2){
                        mViewModel.collectDeleteWendao(wendaoAdapter.data[position].businessId,DocType.WenDao.type,"2")
                    }else{
                        mViewModel.collectDeleteWendao(wendaoAdapter.data[position].businessId,DocType.WenDao.type,"1")
                    }
                }else{
                    if (wendaoAdapter.data[position].dataType==2){
                        mViewModel.collectAddWendao(wendaoAdapter.data[position].businessId,DocType.WenDao.type,wendaoAdapter.data[position].title,"2")
                    }else{
                        mViewModel.collectAddWendao(wendaoAdapter.data[position].businessId,DocType.WenDao.type,wendaoAdapter.data[position].title,"1")
                    }
                }
            }
            wendaoAdapter.setOnItemClickListener{ adapter, view, position ->
                InformationDetailActivity.startAction(requireContext(), DocType.WenDao.type,null,null,null,WDArticleDetailBean(isRelated = wendaoAdapter.data[position].dataType==2,
                    title = wendaoAdapter.data[position].title,businessId = wendaoAdapter.data[position].businessId,uid = wendaoAdapter.data[position].businessId))
            }
            mBind.smartRefresh.refresh {
                //刷新方法调用mViewModel中具体的方法
                mViewModel.myCollectWendao(key,true)
            }.loadMore {
                mViewModel.myCollectWendao(key,false)
            }
        }
        // Starts the first load for the chosen type, the same way a retry from the load state
        // does.
        onLoadRetry()

        // Sets a static field, so the "no more" footer text changes for every ClassicsFooter, not
        // just this list.
        ClassicsFooter.REFRESH_FOOTER_NOTHING = "- 没有更多了 -"
    }

    override fun initObserver() {
        super.initObserver()
        // Each sync observer acts only when mType matches its channel. Every row whose businessId
        // or id equals the posted bean's id takes the bean's isFavorites and is redrawn. Posts
        // made by this fragment's own result observers arrive here too, and that is how the tapped
        // row gets redrawn.
        LiveDataEvent.modelEssayEvent.observe(this) { bean->
            if (mType == DocType.ModelEssay.type){
                modelEssayAdapter.data.forEachIndexed { index, modelEssayBean ->
                    if (modelEssayBean.businessId == bean.id || modelEssayBean.id==bean.id){
                        modelEssayAdapter.data[index].isFavorites = bean.isFavorites
                        modelEssayAdapter.notifyItemChanged(index)
                    }
                }
            }
        }
        LiveDataEvent.materialEvent.observe(this) { bean->
            if (mType == DocType.Material.type){
                materialAdapter.data.forEachIndexed { index, materialBean ->
                    if (materialBean.businessId == bean.id || materialBean.id==bean.id){
                        materialAdapter.data[index].isFavorites = bean.isFavorites
                        materialAdapter.notifyItemChanged(index)
                    }
                }
            }
        }
        LiveDataEvent.contentEvent.observe(this) { bean->
            if (mType == DocType.Study.type){
                studyAdapter.data.forEachIndexed { index, contentBean ->
                    if (contentBean.businessId == bean.id || contentBean.id==bean.id){
                        studyAdapter.data[index].isFavorites = bean.isFavorites
                        studyAdapter.notifyItemChanged(index)
                    }
                }
            }
        }
        LiveDataEvent.wendaoEvent.observe(this) { bean->
            if (mType == DocType.WenDao.type){
                wendaoAdapter.data.forEachIndexed { index, wdArticleDetailBean ->
                    if (wdArticleDetailBean.businessId == bean.businessId || wdArticleDetailBean.businessId==bean.uid){
                        wendaoAdapter.data[index].isFavorites = bean.isFavorites
                        wendaoAdapter.notifyItemChanged(index)
                    }
                }
            }
        }

        // The emitted value is ignored. The clipboard gets the text saved at tap time, then the
        // popup config for PopType.UseMagicLibrary is requested.
        mViewModel.materialQuatesData.observe(this){
            ClipboardUtils.copyText(copyString)
            toast("复制成功")
            mViewModel.getConfigDialogInfo(PopType.UseMagicLibrary.type)
        }

        mViewModel.popupConfigInfo.observe(this){ it ->
            if (!it.isNullOrEmpty()){
                XPopup.Builder(mActivity)
                    .asCustom(
                        CenterPopConfigDialog(
                            mActivity,
                            it[0]
                        )
                    )
                    .show()
            }
        }

        mViewModel.modelEssayData.observe(this, Observer {
            // Every record in a saved-items list is a favourite, so each gets isFavorites 1 before
            // loadListSuccess hands the page and the refresh layout to the adapter.
            it.records.forEach { item->
                item.isFavorites=1
            }
            modelEssayAdapter.loadListSuccess(it,mBind.smartRefresh)
        })

        mViewModel.materialData.observe(this, Observer {
            it.records.forEach { item->
                item.isFavorites=1
            }
            materialAdapter.loadListSuccess(it,mBind.smartRefresh)
        })

        mViewModel.studyData.observe(this, Observer {
            it.records.forEach { item->
                item.isFavorites=1
            }
            studyAdapter.loadListSuccess(it,mBind.smartRefresh)
        })

        mViewModel.wendaoData.observe(this, Observer {
            it.records.forEach { item->
                item.isFavorites=1
            }
            wendaoAdapter.loadListSuccess(it,mBind.smartRefresh)
        })

        // A successful delete does not remove the row. It sets the flag to 0 and posts the row, so
        // other screens on the same channel can update. The final else covers Study and any type
        // that matches no other branch.
        mViewModel.collectDeleteData.observe(this){
            toast("取消收藏成功")
            if (mType == DocType.ModelEssay.type){
                modelEssayAdapter.data[selectPosition].isFavorites = 0
                LiveDataEvent.modelEssayEvent.postValue(modelEssayAdapter.data[selectPosition])
            }else if (mType == DocType.Material.type){
                materialAdapter.data[selectPosition].isFavorites = 0
                LiveDataEvent.materialEvent.postValue(materialAdapter.data[selectPosition])
            }else if (mType == DocType.WenDao.type){
                wendaoAdapter.data[selectPosition].isFavorites = 0
                LiveDataEvent.wendaoEvent.postValue(wendaoAdapter.data[selectPosition])
            }else{
                studyAdapter.data[selectPosition].isFavorites = 0
                LiveDataEvent.contentEvent.postValue(studyAdapter.data[selectPosition])
            }
        }
        // Mirrors the delete handler but sets the flag to 1 for the row at selectPosition.
        mViewModel.collectAddData.observe(this){
            toast("收藏成功")
            if (mType == DocType.ModelEssay.type){
                modelEssayAdapter.data[selectPosition].isFavorites = 1
                LiveDataEvent.modelEssayEvent.postValue(modelEssayAdapter.data[selectPosition])
            }else if (mType == DocType.Material.type){
                materialAdapter.data[selectPosition].isFavorites = 1
                LiveDataEvent.materialEvent.postValue(materialAdapter.data[selectPosition])
            }else if (mType == DocType.WenDao.type){
                wendaoAdapter.data[selectPosition].isFavorites = 1
                LiveDataEvent.wendaoEvent.postValue(wendaoAdapter.data[selectPosition])
            }else{
                studyAdapter.data[selectPosition].isFavorites = 1
                LiveDataEvent.contentEvent.postValue(studyAdapter.data[selectPosition])
            }
        }
    }

    /**
     * Gives the base class the refresh layout as the area where loading, empty and error states
     * are drawn.
     */
    override fun getLoadingView(): SmartRefreshLayout {
        return mBind.smartRefresh
    }

    /**
     * Empty-state callback that inflates layout_collect_empty when a list has no items.
     */
    override fun getEmptyStateLayout(): Callback {
        return object : Callback() {
            override fun onCreateView(): Int {
                return R.layout.layout_collect_empty
            }
        }
    }

    /**
     * Each branch requests a first page with an extra trailing true that the refresh callbacks in
     * initView do not pass. A type matching no branch loads nothing.
     */
    override fun onLoadRetry() {
        super.onLoadRetry()
        if (mType == DocType.ModelEssay.type){
            mViewModel.myCollectModelEssay(key,true,true)
        }else if (mType == DocType.Material.type){
            mViewModel.myCollectMaterial(key,true,true)
        }else if (mType == DocType.Study.type){
            mViewModel.myCollectStudy(key,true,true)
        }else if (mType == DocType.WenDao.type){
            mViewModel.myCollectWendao(key,true,true)
        }
    }

    /**
     * Read from the host activity on every access, so refresh and load-more use the current search
     * key. It is empty when the host is not MineCollectActivity or the fragment is detached.
     */
    val key: String
        get() {
            return when (activity) {
                is MineCollectActivity -> (activity as MineCollectActivity).key
                else -> ""
            }
        }

    companion object {
        /**
         * Stores the type under "type" in the arguments, where initView reads it with a
         * force-unwrap.
         */
        fun newInstance(type: String) =
            MineCollectFragment().apply {
                arguments = Bundle().apply {
                    putString("type", type)
                }
            }
    }
}
