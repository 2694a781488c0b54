package com.mb.xinhua.app.ui.adapter

import android.text.Html
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mb.xinhua.app.R
import com.mb.xinhua.app.data.response.DocBean

/**
 * Lists folders and documents together, with one layout per item type. The init block registers
 * the layouts, and convert sends each row to the folder or document binder by the item's itemType.
 * Folder rows show name and update time; document rows also show word-count text and render the
 * name as HTML.
 */
class DocAdapter : BaseMultiItemQuickAdapter<DocBean, BaseViewHolder>() {

    /**
     * Each addItemType links a type code from the companion object to its layout; DocBean's
     * itemType must return one of these codes.
     */
    init {
        addItemType(ITEM_TYPE_DOC, R.layout.item_file)
        addItemType(ITEM_TYPE_FOLDER, R.layout.item_file_folder)
    }

    override fun convert(holder: BaseViewHolder, item: DocBean) {
        // An itemType other than 0 or 1 binds nothing here.
        when (item.itemType) {
            ITEM_TYPE_FOLDER -> {
                covertFolder(holder, item)
            }
            ITEM_TYPE_DOC -> {
                covertDoc(holder, item)
            }
        }
    }

    private fun covertFolder(holder: BaseViewHolder, item: DocBean) {
        holder.setText(R.id.textName, item.name)
            .setText(R.id.textTime, item.updateTime)
    }

    private fun covertDoc(holder: BaseViewHolder, item: DocBean) {
        // Doc rows show wordNumText() in textType. Folder rows never set it.
        holder.setText(R.id.textType, item.wordNumText())
            .setText(R.id.textTime, item.updateTime)
        // A null or empty name is set as given; a non-empty name goes through Html.fromHtml, so a
        // name such as "<b>plan</b>" shows as bold "plan" rather than raw tags.
        if (item.name.isNullOrEmpty()) {
            holder.setText(R.id.textName, item.name)
        } else {
            holder.setText(
                R.id.textName,
                Html.fromHtml(
                    item.name
                )
            )
        }
    }

    /**
     * Type codes that DocBean.itemType must match: 0 for folders, 1 for documents.
     */
    companion object {
        const val ITEM_TYPE_FOLDER = 0
        const val ITEM_TYPE_DOC = 1
    }
}
