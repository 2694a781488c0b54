/*
 * Two-column filter popup for search: the left list holds document types headed by a "全部类型" row,
 * and the right list holds tags headed by a "不限" placeholder. Which tags appear depends on the
 * host SearchActivity's searchType and the tag lists in its SearchViewModel. setTypeData loads the
 * left list and empties the right one, so a later initPopupContent fills the right side with every
 * tag. Picking a left row rebuilds the right list. Picking a right row, or calling
 * setRightSelected, reports a tag through tagSelect and closes the popup, while setLeftSelected
 * reports the placeholder and leaves it open.
 */
package com.mb.xinhua.app.widget

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.impl.PartShadowPopupView
import com.mb.xinhua.app.R
import com.mb.xinhua.app.data.enums.DocType
import com.mb.xinhua.app.data.response.FiltrateBean
import com.mb.xinhua.app.databinding.DialogSearchSelectTypeBinding
import com.mb.xinhua.app.ui.activity.SearchActivity
import com.mb.xinhua.app.ui.adapter.SelectTypeAdapter
import com.mb.xinhua.app.ui.adapter.SelectTypeTwoAdapter
import com.mb.xinhua.app.ui.viewmodel.SearchViewModel

/**搜索-筛选 - 选择类型
 */
class SelectTypeDialog(context: Context) : PartShadowPopupView(context) {
    var index = 0//选中索引
    private lateinit var mBinding: DialogSearchSelectTypeBinding
    var mAdapter=SelectTypeAdapter()
    var mRightAdapter=SelectTypeTwoAdapter()
    lateinit var searchActivity:SearchActivity
    /**
     * The context must be a SearchActivity, and any other context throws ClassCastException here,
     * because every tag list is read from its view model.
     */
    init { searchActivity= context as SearchActivity }

    var typeSelect:(FiltrateBean)->Unit={}  //选中类型
    /**
     * Receives the chosen right-hand bean, which may be the placeholder; for a single Material or
     * Study type that placeholder carries the type id and the type name in enName.
     */
    var tagSelect:(FiltrateBean)->Unit={}  //选中细分标签

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_search_select_type
    }
    override fun initPopupContent() {
        super.initPopupContent()
        // Binds to the view inflated from the layout that getImplLayoutId returns.
        mBinding= DialogSearchSelectTypeBinding.bind(popupImplView)
        mBinding.recyclerViewLeft.apply {
            layoutManager=LinearLayoutManager(context,RecyclerView.VERTICAL,false)
            adapter=mAdapter
        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            if(!mAdapter.data[position].selected){
                mAdapter.data.forEachIndexed { index, filtrateBean ->
                    if(filtrateBean.selected){
                        filtrateBean.selected=false
                        mAdapter.notifyItemChanged(index)
                        // return@forEachIndexed only ends this lambda call, like continue, so the
                        // loop goes on and clears every selected row, not just the first.
                        return@forEachIndexed
                    }
                }
                mAdapter.data[position].selected=true
                mAdapter.notifyItemChanged(position)
                // Row 0 is the "全部类型" entry prepended by setTypeData, so it maps to every tag;
                // other positions map to one type's tags.
                if(position==0){//不限
                    initAllRightData()
                }else{
                    initRightData(position)
                }
            }
        }
        mBinding.recyclerViewRight.apply {
            layoutManager=LinearLayoutManager(context,RecyclerView.VERTICAL,false)
            adapter=mRightAdapter
        }
        mRightAdapter.setOnItemClickListener { adapter, view, position ->
            if(!mRightAdapter.data[position].selected){
                // This uses the same clearing loop as the left list, so at most the tapped row
                // stays marked.
                mRightAdapter.data.forEachIndexed { index, filtrateBean ->
                    if(filtrateBean.selected){
                        filtrateBean.selected=false
                        mRightAdapter.notifyItemChanged(index)
                        return@forEachIndexed
                    }
                }
                mRightAdapter.data[position].selected=true
                mRightAdapter.notifyItemChanged(position)
                // For example, tapping row 3 clears the old mark, marks row 3, hands that bean to
                // tagSelect and closes the popup.
                tagSelect.invoke(mRightAdapter.data[position])
                dismiss()
            }
        }

        // This runs only while the left list is loaded with its first row selected and the right
        // list is empty, which is the state setTypeData leaves. Unlike initAllRightData, it builds
        // the placeholder already selected, so the right list opens with a visible choice.
        if(mAdapter.data.size>0&&mAdapter.data[0].selected&&mRightAdapter.data.isEmpty()){
            if(searchActivity.searchType==DocType.ModelEssay.type){
                val tags= arrayListOf<FiltrateBean>()
                val fadingTag=(searchActivity.mViewModel as SearchViewModel).fadingTag.value
                if(fadingTag!=null) tags.addAll(fadingTag)
                val shiwuTag=(searchActivity.mViewModel as SearchViewModel).shiwuTag.value
                if(shiwuTag!=null) tags.addAll(shiwuTag)
                // The ModelEssay placeholder passes -1 as its second argument, while the Material
                // and Study ones keep the constructor default.
                tags.add(0, FiltrateBean("",-1, name = "不限", selected = true))
                mRightAdapter.setNewInstance(tags)
            }else if(searchActivity.searchType==DocType.Material.type){
                val tags= arrayListOf<FiltrateBean>()
                val sucaiAllTag=(searchActivity.mViewModel as SearchViewModel).sucaiAllTag.value
                if(sucaiAllTag!=null) tags.addAll(sucaiAllTag)
                tags.add(0, FiltrateBean("", name = "不限", selected = true))
                mRightAdapter.setNewInstance(tags)
            }else if(searchActivity.searchType==DocType.Study.type){
                val tags= arrayListOf<FiltrateBean>()
                val allTag=(searchActivity.mViewModel as SearchViewModel).studyAllTag.value
                if(allTag!=null) tags.addAll(allTag)
                tags.add(0, FiltrateBean("", name = "不限", selected = true))
                mRightAdapter.setNewInstance(tags)
            }
        }
    }
    //设置类型
    fun setTypeData(datas: ArrayList<FiltrateBean>){
        // Clearing the flags on the caller's beans means only the prepended "全部类型" row starts
        // selected.
        datas.forEach { it.selected=false }
        val list= arrayListOf<FiltrateBean>()
        list.addAll(datas)
        list.add(0, FiltrateBean(name = "全部类型", selected = true))
        mAdapter.setNewInstance(list)

        mRightAdapter.data.forEachIndexed { index, filtrateBean ->
            if(filtrateBean.selected) {
                filtrateBean.selected=false
                mAdapter.notifyItemChanged(index)
            }
        }
        // Emptying the right list lets initPopupContent refill it with all tags for the new type
        // list.
        mRightAdapter.setNewInstance(arrayListOf())
    }
    //根据名字设置Left选中项
    fun setLeftSelected(name:String){
        mAdapter.data.forEachIndexed { index, filtrateBean ->
            if(filtrateBean.selected) {
                filtrateBean.selected=false
                mAdapter.notifyItemChanged(index)
            }
        }
        // leftIndex keeps the last matching row. With no match it stays 0, so the right list gets
        // all tags even though no left row is marked.
        var leftIndex=0
        mAdapter.data.forEachIndexed { index, filtrateBean ->
            if(name==filtrateBean.name) {
                filtrateBean.selected=true
                mAdapter.notifyItemChanged(index)
                leftIndex=index
            }
        }
        if(leftIndex==0){//不限
            initAllRightData()
        }else{
            initRightData(leftIndex)
        }
        // data[0] is the "不限" placeholder only when the list was rebuilt above, which happens
        // for the three handled search types.
        mRightAdapter.data[0].selected=true
        mRightAdapter.notifyItemChanged(0)
        // The caller receives the placeholder, which means the whole chosen type rather than one
        // tag.
        tagSelect.invoke(mRightAdapter.data[0])
    }
    // The right list for the "全部类型" row: every tag of the current search type.
    private fun initAllRightData(){
        // For ModelEssay, fadingTag and shiwuTag are joined in that order, and any list whose
        // value is null is skipped. For a search type other than these three, the right list is
        // left unchanged.
        if(searchActivity.searchType==DocType.ModelEssay.type){
            val tags= arrayListOf<FiltrateBean>()
            val fadingTag=(searchActivity.mViewModel as SearchViewModel).fadingTag.value
            if(fadingTag!=null) tags.addAll(fadingTag)
            val shiwuTag=(searchActivity.mViewModel as SearchViewModel).shiwuTag.value
            if(shiwuTag!=null) tags.addAll(shiwuTag)
            // The placeholder is built unselected here, and callers mark it when they need it.
            tags.add(0, FiltrateBean("",-1, name = "不限"))
            mRightAdapter.setNewInstance(tags)
        }else if(searchActivity.searchType==DocType.Material.type){
            val tags= arrayListOf<FiltrateBean>()
            val sucaiAllTag=(searchActivity.mViewModel as SearchViewModel).sucaiAllTag.value
            if(sucaiAllTag!=null) tags.addAll(sucaiAllTag)
            tags.add(0, FiltrateBean("", name = "不限"))
            mRightAdapter.setNewInstance(tags)
        }else if(searchActivity.searchType==DocType.Study.type){
            val tags= arrayListOf<FiltrateBean>()
            val sucaiAllTag=(searchActivity.mViewModel as SearchViewModel).studyAllTag.value
            if(sucaiAllTag!=null) tags.addAll(sucaiAllTag)
            tags.add(0, FiltrateBean("", name = "不限"))
            mRightAdapter.setNewInstance(tags)
        }
    }
    //初始化右边数据
    private fun initRightData(position: Int){
        if(searchActivity.searchType==DocType.ModelEssay.type){
            // ModelEssay has two fixed type rows: position 1 shows fadingTag with placeholder code
            // 1, and any other nonzero position shows shiwuTag with code 2.
            if(position==1){
                val tags= arrayListOf<FiltrateBean>()
                val fadingTag=(searchActivity.mViewModel as SearchViewModel).fadingTag.value
                if(fadingTag!=null) tags.addAll(fadingTag)
                tags.add(0, FiltrateBean("",1, name = "不限"))
                mRightAdapter.setNewInstance(tags)
            }else{
                val tags= arrayListOf<FiltrateBean>()
                val shiwuTag=(searchActivity.mViewModel as SearchViewModel).shiwuTag.value
                if(shiwuTag!=null) tags.addAll(shiwuTag)
                tags.add(0, FiltrateBean("",2, name = "不限"))
                mRightAdapter.setNewInstance(tags)
            }
        }else{
            if(searchActivity.searchType==DocType.Material.type){
                var findDatas: List<FiltrateBean>? = null
                val sucaiAllTag=(searchActivity.mViewModel as SearchViewModel).sucaiAllTag.value
                // Only tags whose parentId equals the chosen type's id are kept. The placeholder
                // carries that id and the type name in enName.
                if(sucaiAllTag!=null) findDatas=sucaiAllTag.filter { it.parentId==mAdapter.data[position].id }
                val data= arrayListOf<FiltrateBean>()
                if(findDatas!=null) data.addAll(findDatas)
                // For example, choosing a type whose id is "7" keeps only tags with parentId "7"
                // and prepends a placeholder built with "7", code 3, and that type's name as
                // enName.
                data.add(0, FiltrateBean(mAdapter.data[position].id,3, name = "不限", enName = mAdapter.data[position].name))
                mRightAdapter.setNewInstance(data)
            }else if(searchActivity.searchType==DocType.Study.type){
                var findDatas: List<FiltrateBean>? = null
                val sucaiAllTag=(searchActivity.mViewModel as SearchViewModel).studyAllTag.value
                // This is the same parentId filtering as the Material branch, but over
                // studyAllTag.
                if(sucaiAllTag!=null) findDatas=sucaiAllTag.filter { it.parentId==mAdapter.data[position].id }
                val data= arrayListOf<FiltrateBean>()
                if(findDatas!=null) data.addAll(findDatas)
                data.add(0, FiltrateBean(mAdapter.data[position].id,3, name = "不限", enName = mAdapter.data[position].name))
                mRightAdapter.setNewInstance(data)
            }
        }
    }
    //根据名字设置Right选中项
    fun setRightSelected(name:String){
        mAdapter.data.forEachIndexed { index, filtrateBean ->
            if(filtrateBean.selected) {
                filtrateBean.selected=false
                mAdapter.notifyItemChanged(index)
            }
        }
        // The right-side lookup below searches all tags, so the left side is reset to the "全部类型"
        // row to match.
        mAdapter.data[0].selected=true
        mAdapter.notifyItemChanged(0)

        // The list is rebuilt with nothing selected, so the deselect loop that follows normally
        // finds nothing to clear.
        initAllRightData()

        mRightAdapter.data.forEachIndexed { index, filtrateBean ->
            if(filtrateBean.selected) {
                filtrateBean.selected=false
                mRightAdapter.notifyItemChanged(index)
            }
        }
        // With no matching name, rightIndex stays 0, and the placeholder is reported without being
        // marked selected.
        var rightIndex=0
        mRightAdapter.data.forEachIndexed { index, filtrateBean ->
            if(name==filtrateBean.name) {
                filtrateBean.selected=true
                mRightAdapter.notifyItemChanged(index)
                rightIndex=index
            }
        }
        tagSelect.invoke(mRightAdapter.data[rightIndex])
        dismiss()
    }
}
