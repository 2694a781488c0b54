/*
 * Lists UploadTask rows with a name, a progress bar and a cancel button. convert binds a whole
 * row, and updateProgress pushes a new progress value onto a row that is already bound.
 */
package com.mb.xinhua.app.ui.adapter

import android.view.View
import android.widget.ProgressBar
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mb.xinhua.app.R
import com.mb.xinhua.app.ui.activity.UploadTask
import com.ruffian.library.widget.RTextView

class AudioFileUpdateAdapter : BaseQuickAdapter<UploadTask, BaseViewHolder>(R.layout.item_upload_file) {

    override fun convert(holder: BaseViewHolder, item: UploadTask) {
        holder.setText(R.id.textName, item.name)
        holder.getView<ProgressBar>(R.id.progressBar).progress = item.progress

        val textCancel = holder.getView<RTextView>(R.id.textCancel)
        // Cancel disappears once progress reaches 100. Below that it is shown and enabled again on
        // every bind, so a reused holder does not keep an earlier row's state.
        if (item.progress >= 100) {
            textCancel.visibility = View.GONE
        } else {
            textCancel.visibility = View.VISIBLE
            textCancel.isEnabled = true
        }
    }

    /**
     * The position is found by list equality. A task that is not in data, or whose row has no
     * attached view holder (such as a row scrolled off screen), is skipped quietly. That row then
     * gets its progress from item.progress the next time convert binds it.
     */
    fun updateProgress(task: UploadTask) {
        val position = data.indexOf(task)
        if (position < 0) {
            return
        }
        val holder = recyclerView?.findViewHolderForAdapterPosition(position) as? BaseViewHolder ?: return
        holder.getView<ProgressBar>(R.id.progressBar).progress = task.progress

        val textCancel = holder.getView<RTextView>(R.id.textCancel)
        if (task.progress >= 100) {
            textCancel?.visibility = View.GONE
        } else {
            textCancel?.visibility = View.VISIBLE
            textCancel?.isEnabled = true
        }
    }
}
