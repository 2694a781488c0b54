/*
 * Attached popup listing spaces to choose from. The current spaceId is given to SelectSpaceAdapter
 * and is also used to ignore taps on that same space. In initPopupContent, datas is passed to the
 * adapter, and setDatas later refills datas and notifies mAdapter. Choosing a different space
 * calls selectClick with that bean and dismisses the popup.
 */
package com.mb.xinhua.app.widget

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.lxj.xpopup.core.AttachPopupView
import com.mb.xinhua.app.R
import com.mb.xinhua.app.data.response.SpaceBean
import com.mb.xinhua.app.databinding.DialogSpaceListBinding
import com.mb.xinhua.app.ui.adapter.SelectSpaceAdapter

class SpaceListDialog(context: Context, private var spaceId: String) : AttachPopupView(context) {

    private lateinit var binding: DialogSpaceListBinding
    var mAdapter = SelectSpaceAdapter(spaceId)
    var selectClick: (spaceBean: SpaceBean) -> Unit = {}
    var datas = arrayListOf<SpaceBean>()

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_space_list
    }

    override fun initPopupContent() {
        super.initPopupContent()
        binding = DialogSpaceListBinding.bind(popupImplView)
        mAdapter.setNewInstance(datas)
        binding.recycler.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = mAdapter
        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            if (mAdapter.data[position].spaceId != spaceId){
                selectClick.invoke(mAdapter.data[position])
                dismiss()
            }
        }

    }


    /**
     * Clears and refills datas in place rather than reassigning it, so the list object given to
     * mAdapter in initPopupContent stays the same.
     */
    fun setDatas(beans:List<SpaceBean>) {
        datas.clear()
        datas.addAll(beans)
        mAdapter.notifyDataSetChanged()
    }

}
