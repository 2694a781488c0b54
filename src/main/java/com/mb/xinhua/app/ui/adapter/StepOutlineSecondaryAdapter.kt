/*
 * Binds one editable subtitle per row, numbered "1.", "2." and so on, over a list that
 * StepOutlineAdapter hands in as a group's subtitles. An edited line is written back into that
 * list when its field loses focus, and hiding the keyboard clears focus to trigger this. Drag
 * moves swap entries in the same list.
 */
package com.mb.xinhua.app.ui.adapter

import android.app.Activity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mb.xinhua.app.R
import com.mb.xinhua.app.utils.SoftKeyBoardListener
import com.mb.xinhua.app.utils.drag.ItemTouchHelperAdapter

import java.util.Collections

class StepOutlineSecondaryAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_step_outline_secondary), ItemTouchHelperAdapter {
    override fun convert(holder: BaseViewHolder, item: String) {
        val etOutline = holder.getView<EditText>(R.id.etOutline)

        holder.setText(R.id.tvSerial, (holder.layoutPosition + 1).toString() + ".")
        etOutline.setText(item)

        etOutline.onFocusChangeListener =
            View.OnFocusChangeListener { view, b ->
                run {
                    // Empty text is never stored, so clearing a field keeps the previous subtitle.
                    // The index used is layoutPosition at the moment focus is lost.
                    if (!b) {
                        if (etOutline.text.toString().isNotEmpty()) {
                            data[holder.layoutPosition] = etOutline.text.toString()
                        }

                    }
                }
            }

        // The context must be an Activity or the cast throws. Hiding the keyboard clears focus so
        // the write-back above runs.
        SoftKeyBoardListener.setListener(context as Activity, object :
            SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
            override fun keyBoardShow(height: Int) {
            }

            override fun keyBoardHide(height: Int) {
                etOutline.clearFocus()
            }
        })

    }

    fun updateItemOrder() {

        // Rebinds every row, which refreshes the serial numbers. notifyItemMoved alone does not
        // rebind the moved rows.
        notifyDataSetChanged()
    }

    /**
     * Uses the same adjacent-swap scheme as the group adapter, but records no index and does not
     * scroll.
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                Collections.swap(data, i, i + 1)
            }
        } else {
            for (i in fromPosition downTo (toPosition + 1)) {
                Collections.swap(data, i, i - 1)
            }
        }

        val imm = context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(recyclerView.windowToken, 0)
        notifyItemMoved(fromPosition, toPosition)

    }
}
