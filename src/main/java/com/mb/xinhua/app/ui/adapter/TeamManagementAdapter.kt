/*
 * Binds one material row with its content, last tag name, favourite time and a fixed type icon,
 * while the trailing icon depends on the isCollect mode.
 */
package com.mb.xinhua.app.ui.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mb.xinhua.app.R
import com.mb.xinhua.app.data.response.MaterialBean

class TeamManagementAdapter(var isCollect:Boolean = true): BaseQuickAdapter<MaterialBean, BaseViewHolder>(R.layout.item_file) {

    override fun convert(helper: BaseViewHolder, item: MaterialBean) {
        helper.setText(R.id.textName,item.content)
            .setText(R.id.textType,item.lastTagName)
            .setText(R.id.textTime,item.favoritesTimeYmd)
        helper.getView<ImageView>(R.id.image).setImageResource(R.mipmap.ic_type_material)
        // In collect mode, isFavorites 1 shows ic_collect_add and any other value shows
        // ic_collect_delete. Otherwise a grey arrow is shown. isCollect is a var, so rows already
        // bound change only after they are rebound.
        if (isCollect){
            if (item.isFavorites==1){
                helper.getView<ImageView>(R.id.imageMore).setImageResource(R.mipmap.ic_collect_add)
            }else{
                helper.getView<ImageView>(R.id.imageMore).setImageResource(R.mipmap.ic_collect_delete)
            }
        }else{
            helper.getView<ImageView>(R.id.imageMore).setImageResource(R.mipmap.ic_more_into_grey)
        }

    }
}
