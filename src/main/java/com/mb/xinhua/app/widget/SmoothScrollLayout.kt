/*
 * Shows a vertical, auto-scrolling list of invitation messages that the user cannot touch. setData
 * copies the items into the inner adapter. When there are more than three items, it starts a
 * Handler loop in which each message scrolls the RecyclerView by 5 pixels and posts the next
 * message 100 ms later. In that case the adapter reports Integer.MAX_VALUE rows and wraps
 * positions with a modulo, so the scroll effectively never reaches an end. onPause and
 * onDetachedFromWindow clear the handler queue to stop the loop, and onResume restarts it if the
 * list still qualifies.
 */
package com.mb.xinhua.app.widget

import android.content.Context
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mb.xinhua.app.R
import com.mb.xinhua.app.data.response.ReceiveAllBean
import com.mb.xinhua.app.utils.CommonUtil
import com.wc.bot.lib_base.ext.load

class SmoothScrollLayout : FrameLayout {
    private var recyclerView: RecyclerView? = null
    private var mAdapter: MyAdapter? = null
    private var mHandler: ScrollHandler? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
       inflate(context, R.layout.layout_smooth_scroll, this)
        init(context)
    }

    private fun init(context: Context) {
        mHandler = ScrollHandler()
        mAdapter = MyAdapter()
        recyclerView = findViewById(R.id.rvNews)
        // Returning true consumes every touch on the list, so it cannot be dragged or flung and
        // only the handler moves it.
        recyclerView?.setOnTouchListener { v, event -> true }// disable touch
        recyclerView?.layoutManager = LinearLayoutManager(context)
        recyclerView?.adapter = mAdapter
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return super.dispatchTouchEvent(ev)
    }

    fun setData(data: MutableList<ReceiveAllBean>) {
        mAdapter?.apply {
            setNewList(data)
        }
        // Three or fewer items are shown as a static list with no scroll loop, matching the plain
        // count that getItemCount reports for them.
        if (data.size > 3) {
            // keep a single pending scroll step
            mHandler?.removeMessages(0)
            mHandler?.sendEmptyMessageDelayed(0, 100)
        }
    }

    /**
     * Clearing all pending messages stops the self-reposting loop; onResume is needed to start it
     * again.
     */
    fun onPause() {
        mHandler?.removeCallbacksAndMessages(null)
    }

    fun onResume() {
        // A null adapter counts as an empty list, so the loop is not restarted.
        if ((mAdapter?.list?.size ?: 0) > 3) {
            mHandler?.removeMessages(0)
            mHandler?.sendEmptyMessageDelayed(0, 100)
        }
    }

    private fun smoothScroll() {
        // 5 px every 100 ms comes to about 50 px per second.
        recyclerView?.smoothScrollBy(0, 5)
        // The method posts its own next step, so scrolling continues until the queue is cleared.
        mHandler?.sendEmptyMessageDelayed(0, 100)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mHandler?.removeCallbacksAndMessages(null)
    }

    private inner class MyAdapter : RecyclerView.Adapter<MyAdapter.ViewHolder>() {
        var list: MutableList<ReceiveAllBean> = mutableListOf()
        fun setNewList(list: MutableList<ReceiveAllBean>) {
            this.list.clear()
            this.list.addAll(list)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_scroll_messsage,
                    parent,
                    false
                )
            )
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // The modulo maps the virtual position onto the real list; with 4 items, position 9
            // binds item 9 % 4 = 1. An empty list reports a count of 0, so this is not reached
            // with size 0.
            holder.bindData(list[position % list.size])
        }

        override fun getItemCount(): Int {
            // More than three items give an effectively endless list for the continuous scroll.
            return if (list.size > 3) Integer.MAX_VALUE else list.size
        }

        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val contentView: TextView = itemView.findViewById(R.id.textContent)
            val imageHead: ImageView? = itemView.findViewById(R.id.imageHead)

            fun bindData(item: ReceiveAllBean) {
                contentView.text = CommonUtil.getSubStringName(item.name) + " 邀请好友获得" + item.quota +"字配额"
                imageHead!!.load(item.portrait, R.mipmap.ic_mine_head_login, R.mipmap.ic_mine_head_login)
            }
        }
    }

    /**
     * Every message delivered here, whatever its what value, triggers one scroll step.
     */
    private inner class ScrollHandler : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            smoothScroll()
        }
    }
}
