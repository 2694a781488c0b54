/*
 * Binds AudioFileManageItem rows on a rounded white background and shows an upload marker for
 * items that are uploaded. imageMore is registered as a child click view, so taps on it reach the
 * adapter's child click listener rather than the row click.
 */
package com.mb.xinhua.app.ui.adapter

import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mb.xinhua.app.R

class AudioFileManageAdapter : BaseQuickAdapter<AudioFileManageItem, BaseViewHolder>(R.layout.item_audio_file_manage) {

    init {
        addChildClickViewIds(R.id.imageMore)
    }

    override fun convert(holder: BaseViewHolder, item: AudioFileManageItem) {
        holder.getView<ConstraintLayout>(R.id.rootItem).apply {
            background = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                // This converts 12 dp to pixels. For example, density 3 gives a 36 px radius. A
                // new drawable is built on every bind.
                cornerRadius = 12 * holder.itemView.resources.displayMetrics.density
                setColor(COLOR_WHITE)
            }
        }
        holder.setText(R.id.textFileName, item.name)
        holder.setText(R.id.textDuration, item.duration)
        holder.setText(R.id.textCreateTime, item.createTime)
        val status = if (item.uploaded) "已上传" else ""
        holder.setText(R.id.textStatus, status)
        // INVISIBLE keeps the view's space, so rows with and without the marker line up the same
        // way.
        holder.getView<View>(R.id.textStatus).visibility = if (status.isBlank()) View.INVISIBLE else View.VISIBLE
    }

    companion object {
        /**
         * -0x1 is 0xFFFFFFFF as an ARGB int.
         */
        private const val COLOR_WHITE = -0x1
    }
}
