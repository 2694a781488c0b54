package com.mb.xinhua.app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mb.xinhua.app.R
import com.mb.xinhua.app.data.response.wd.Speechlist

/**
 * 问道 回复: ViewPager2 的页面适配器, 每页一条发言, 由 MyViewHolder 绑定
 */
class QuestionContentAdapt : RecyclerView.Adapter<MyViewHolder>() {

    /**
     * Assigned after the adapter is attached to the pager, so each assignment redraws the pages.
     */
    var data: List<Speechlist> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_content_ask, parent, false)
        )
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.bindData(data[position])
    }

    override fun getItemCount(): Int = data.size
}
