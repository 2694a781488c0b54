/*
 * Lists recycle-bin entries of several kinds, drawing each with a layout picked from the item's
 * itemType. The init block maps folder, document, presentation and audio types to three layouts,
 * with the last two sharing one, and convert sends each item to the binder for its kind. Every
 * binder sets the name and recycle time and sets the selection icon from the item's selected flag,
 * so a selection change shows only after the row is bound again.
 */
package com.mb.xinhua.app.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mb.xinhua.app.R
import com.mb.xinhua.app.data.response.DocBean

class WasteBasketAdapter : BaseMultiItemQuickAdapter<DocBean, BaseViewHolder>() {
    companion object {
        /**
         * These values must match what DocBean reports as itemType. Presentation and audio rows
         * share a layout, and covertOther tells them apart again by contentType.
         */
        const val ITEM_TYPE_FOLDER = 0
        const val ITEM_TYPE_DOC = 1
        const val ITEM_TYPE_PPT = 10
        const val ITEM_TYPE_AUDIO = 99
    }

    init {
        addItemType(ITEM_TYPE_DOC, R.layout.item_wastebasket)
        addItemType(ITEM_TYPE_FOLDER, R.layout.item_wastebasket_folder)
        addItemType(ITEM_TYPE_PPT, R.layout.item_wastebasket_other)
        addItemType(ITEM_TYPE_AUDIO, R.layout.item_wastebasket_other)
    }

    override fun convert(holder: BaseViewHolder, item: DocBean) {
        // An itemType other than these four gets no binding here.
        when (item.itemType) {
            ITEM_TYPE_AUDIO -> {
                covertOther(holder, item)
            }
            ITEM_TYPE_PPT -> {
                covertOther(holder, item)
            }
            ITEM_TYPE_DOC -> {
                covertDoc(holder, item)
            }
            ITEM_TYPE_FOLDER -> {
                covertFolder(holder, item)
            }
        }
    }

    /**
     * 其他文档
     */
    private fun covertOther(holder: BaseViewHolder, item: DocBean) {
        val imageSelected = holder.getView<ImageView>(R.id.ivSelected)
        // The icon is chosen from contentType, not itemType. A contentType that matches neither
        // value leaves the image as the layout or a recycled row set it.
        when (item.contentType) {
            ITEM_TYPE_PPT -> holder.setImageResource(R.id.image, R.mipmap.ic_doc_type_ppt)
            ITEM_TYPE_AUDIO -> holder.setImageResource(R.id.image, R.mipmap.ic_doc_type_audio)
        }
        holder.setText(R.id.textName, item.name.toString())
        holder.setText(R.id.textTime, item.recycleTime.toString())

        // Both cases set the icon, so a recycled row cannot keep a stale tick.
        if (item.selected) {
            imageSelected.setImageResource(R.mipmap.ic_add_check)
        } else {
            imageSelected.setImageResource(R.mipmap.ic_add_uncheck)
        }
    }

    /**
     * 文件夹
     */
    private fun covertFolder(holder: BaseViewHolder, item: DocBean) {
        val imageSelected = holder.getView<ImageView>(R.id.ivSelected)
        holder.setText(R.id.textName, item.name.toString())
        holder.setText(R.id.textTime, item.recycleTime.toString())

        if (item.selected) {
            imageSelected.setImageResource(R.mipmap.ic_add_check)
        } else {
            imageSelected.setImageResource(R.mipmap.ic_add_uncheck)
        }
    }

    /**
     * 文档
     */
    private fun covertDoc(holder: BaseViewHolder, item: DocBean) {
        val imageSelected = holder.getView<ImageView>(R.id.ivSelected)
        holder.setText(R.id.textName, item.name.toString())
        // The type column of a document row shows wordNumText().
        holder.setText(R.id.textType, item.wordNumText().toString())
        holder.setText(R.id.textTime, item.recycleTime.toString())

        if (item.selected) {
            imageSelected.setImageResource(R.mipmap.ic_add_check)
        } else {
            imageSelected.setImageResource(R.mipmap.ic_add_uncheck)
        }
    }
}
