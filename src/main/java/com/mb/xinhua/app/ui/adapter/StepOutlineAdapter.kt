/*
 * Renders each outline group as a row with a Chinese-numeral serial, an editable group title and a
 * nested, drag-sortable list of at most seven subtitles. The nested StepOutlineSecondaryAdapter
 * works on the group's own subtitles list, so the add, delete and move actions all change the
 * OutlinesBean directly. The group title reaches the bean only when its field loses focus, and
 * hiding the keyboard forces that. Dragging whole groups goes through onItemMove, which reorders
 * the shared data list and stores the target index under "dragIndex".
 */
package com.mb.xinhua.app.ui.adapter

import android.app.Activity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SPUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.XPopup
import com.mb.xinhua.app.R
import com.mb.xinhua.app.data.message.DragMessage
import com.mb.xinhua.app.data.response.OutlinesBean
import com.mb.xinhua.app.utils.SoftKeyBoardListener
import com.mb.xinhua.app.utils.drag.ItemTouchHelperAdapter
import com.mb.xinhua.app.utils.drag.SimpleItemTouchHelperCallback
import com.mb.xinhua.app.widget.CenterGeneralDialog
import com.wc.bot.lib_base.ext.gone
import com.wc.bot.lib_base.ext.visible

import java.util.Collections

import org.greenrobot.eventbus.EventBus

class StepOutlineAdapter :
    BaseQuickAdapter<OutlinesBean, BaseViewHolder>(R.layout.item_step_outline), ItemTouchHelperAdapter {

    override fun convert(holder: BaseViewHolder, item: OutlinesBean) {
        // Local lazy delegate: it is built on first use, at the adapter assignment below, and a
        // fresh one is made on every convert call.
        val mStepOutlineSecondaryAdapter: StepOutlineSecondaryAdapter by lazy {
            StepOutlineSecondaryAdapter()
        }

        val etOutline = holder.getView<EditText>(R.id.etOutline)
        val view = holder.getView<RecyclerView>(R.id.rvSubtitles)
        val llAdd = holder.getView<LinearLayout>(R.id.llAdd)
        // Holds the row of the subtitle whose delete icon was tapped last. The confirm handler
        // reads it, so it must be set before the dialog is shown.
        var mStepOutlineSecondaryIndex = 0

        // The serial is based on layoutPosition + 1, so position 2 gives "三、".
        holder.setText(R.id.tvSerial, intToChinese(holder.layoutPosition + 1) + "、")
        etOutline.setText(item.groupTitle)

        // Seven subtitles is the cap, and the click handler checks it again. At the cap the add
        // row is hidden.
        if (item.subtitles.size >= 7) {
            llAdd.gone()
        } else {
            llAdd.visible()
        }
        // One dialog is built per bind and shared by every delete icon in this group.
        val centerDeleteDialog =
            XPopup.Builder(context)
                .moveUpToKeyboard(false)
                .dismissOnTouchOutside(false)
                .asCustom(CenterGeneralDialog(context, "操作提示", "确定移除该小节吗?")) as CenterGeneralDialog
            // Removes the subtitle from the bean list, then rebinds the whole group row, which
            // rebuilds the nested list. The count is now below the cap, so the add row is shown
            // again.
            centerDeleteDialog.confirmClick = {
                item.subtitles.removeAt(mStepOutlineSecondaryIndex)
                notifyItemChanged(holder.layoutPosition)
                llAdd.visible()
            }

        view.layoutManager = LinearLayoutManager(view.context, RecyclerView.VERTICAL, false)
        view.adapter = mStepOutlineSecondaryAdapter
        // the secondary adapter shares the item's subtitle list
        mStepOutlineSecondaryAdapter.setNewInstance(item.subtitles)

        //设置拖动监听
        val callback = SimpleItemTouchHelperCallback(mStepOutlineSecondaryAdapter, true)
        val itemTouchHelper = ItemTouchHelper(callback)
        (view.getTag(R.id.rvSubtitles) as? ItemTouchHelper)?.attachToRecyclerView(null)
        itemTouchHelper.attachToRecyclerView(view)
        // Stores the new helper so the next bind of this view can detach it.
        view.setTag(R.id.rvSubtitles, itemTouchHelper)
        mStepOutlineSecondaryAdapter.addChildClickViewIds(R.id.ivDelete)
        mStepOutlineSecondaryAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.ivDelete -> {
                    mStepOutlineSecondaryIndex = position
                    centerDeleteDialog.show()
                }
            }
        }

        // The title is written back only on focus loss, so text still being typed is not yet in
        // the bean.
        etOutline.onFocusChangeListener =
            View.OnFocusChangeListener { view, b ->
                run {
                    if (!b) {
                        item.groupTitle = etOutline.text.toString()
                    }
                }
            }

        // The cast requires the adapter's context to be an Activity and throws otherwise. When the
        // keyboard hides, the field's focus is cleared, which triggers the title write-back above.
        SoftKeyBoardListener.setListener(context as Activity, object :
            SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
            override fun keyBoardShow(height: Int) {
            }

            override fun keyBoardHide(height: Int) {
                etOutline.clearFocus()
            }
        })


        // Adds an empty subtitle to the same list as item.subtitles, so the size check just after
        // sees the new count. For example, going from 6 to 7 hides the add row.
        llAdd.setOnClickListener {
            if (mStepOutlineSecondaryAdapter.data.size < 7) {
                mStepOutlineSecondaryAdapter.data.add("")
                mStepOutlineSecondaryAdapter.notifyItemInserted(mStepOutlineSecondaryAdapter.data.size - 1)

                if (item.subtitles.size >= 7) {
                    llAdd.gone()
                }
                recyclerView.smoothScrollToPosition((holder.layoutPosition + 1))
            }
        }

        if (item.subtitles.size >= 7) {
            llAdd.gone()
        } else {
            llAdd.visible()
        }

    }

    /**
     * Sets the "isDrag" flag in SPUtils and posts DragMessage(true) on the default EventBus.
     */
    fun updateItemOrder() {
        SPUtils.getInstance().put("isDrag", true)
        EventBus.getDefault().post(DragMessage(true))
    }

    //阿拉伯数字转中文数字
    fun intToChinese(number: Int): String {
        var num = number
        val chn = arrayOf("零", "一", "二", "三", "四", "五", "六", "七", "八", "九")
        val unit = arrayOf("", "十", "百", "千", "万", "十", "百", "千", "亿", "十", "百", "千", "万")
        var chnStr = ""
        var unitPos = 0

        if (num < 0) {
            num = -num
            chnStr = "负"
        }

        // Digits are taken from the lowest one up, each with its unit. Zeros are skipped only
        // while nothing has been written yet. For example, 3 gives "三", 10 gives "一十", and 0 falls
        // through to "零".
        while (num > 0) {
            val v = num % 10
            if (v != 0 || chnStr.isNotEmpty()) {
                chnStr = chn[v] + unit[unitPos] + chnStr
            }
            num /= 10
            unitPos++
        }
        return if (chnStr.isEmpty()) chn[0] else chnStr
    }

    /**
     * Moves the dragged group one adjacent swap at a time, so the rows in between each shift by
     * one. For example, 0→2 swaps (0,1) and then (1,2).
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
        recyclerView.smoothScrollToPosition(toPosition)
        // Only the latest target index is kept, overwriting any earlier drag.
        SPUtils.getInstance().put("dragIndex", toPosition)
    }
}
