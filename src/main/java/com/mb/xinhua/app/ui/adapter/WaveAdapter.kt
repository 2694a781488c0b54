/*
 * Draws a waveform as a list of bars, where each Int item is the height given to that row's bar
 * view.
 */
package com.mb.xinhua.app.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mb.xinhua.app.R

class WaveAdapter : BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_wave) {
    override fun convert(holder: BaseViewHolder, item: Int) {
        val sw = holder.getView<View>(R.id.viewWave)

        val layoutParams = holder.getView<View>(R.id.viewWave).layoutParams

        // The value is used as raw pixels with no dp conversion.
        layoutParams.height = item

        sw.layoutParams = layoutParams

    }
}
