/*
 * Shows five sample rows whose order can be changed by dragging, and each row holds its own
 * draggable inner list. The drag callbacks record which positions moved, so the labels that print
 * layout positions are redrawn when the drag ends. A button starts a loop on a Handler that
 * appends a counter to the first row's id every 30 ms, and a lifecycle observer stops the loop on
 * destroy.
 */
package com.mb.xinhua.app.ui.activity.test

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.mb.xinhua.app.base.BaseActivity
import com.mb.xinhua.app.databinding.ActivityDragBinding
import com.wc.bot.lib_base.base.BaseViewModel
import com.wc.bot.lib_base.ext.logE

class DragActivity : BaseActivity<BaseViewModel, ActivityDragBinding>() {

    companion object {
        fun startAction(context: Context) {
            context.startActivity(Intent(context, DragActivity::class.java))
        }
    }
    var mAdapter = DragAdapter()
    override fun initView(savedInstanceState: Bundle?) {
        val list = arrayListOf(
            DragBean("1",arrayListOf("2","3","4")),
            DragBean("2",arrayListOf("1","3","5")),
            DragBean("3",arrayListOf("2","4","6")),
            DragBean("4",arrayListOf("4","3","2")),
            DragBean("5",arrayListOf("5","7","4")),
        )

        mBind.recycler.apply {
            layoutManager=LinearLayoutManager(context)
            adapter=mAdapter
        }


        mAdapter.setNewInstance(list)

        mAdapter.draggableModule.isDragEnabled=true
        mAdapter.draggableModule.setOnItemDragListener(object : OnItemDragListener{
            override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
                logE("外层开始中")
            }

            override fun onItemDragMoving(
                source: RecyclerView.ViewHolder?,
                from: Int,
                target: RecyclerView.ViewHolder?,
                to: Int
            ) {
                // Remember the range of rows moved so drag end can redraw all of them, because each
                // row label shows its layout position.
                lastFrom=if (lastFrom==-1) minOf(from,to) else minOf(lastFrom,from,to)
                // Example: moves 1→2 then 2→3 leave lastFrom 1 and lastTo 3, so the end callback
                // redraws 3 rows starting at position 1.
                lastTo=maxOf(lastTo,from,to)
                logE("外层移动中:from:${from}:::to:${to}")
            }

            override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
                logE("外层结束中")
                // This is skipped when the drag ended with no move, and resetting both values to
                // -1 afterwards starts the next drag with an empty range.
                if (lastFrom!=-1 && lastTo!=-1){
                    mAdapter.notifyItemRangeChanged(lastFrom, lastTo-lastFrom+1)
                }
                lastFrom=-1
                lastTo=-1
            }

        })

        var numb=0
        val handler= Handler()
        val currentRunnable= object :Runnable{
            override fun run() {
                // This assumes the list has at least one row. Each tick lengthens the id, so "1"
                // becomes "10", then "101", then "1012".
                val bean= mAdapter.data!![0]
                bean.id = "${bean.id}${numb}"
                numb++
                mAdapter.notifyItemChanged(0)
                handler.postDelayed(this,30)
            }

        }
        mBind.button.setOnClickListener {
            // Removing any pending post first stops repeated clicks from running parallel loops,
            // and each click restarts the loop at once.
            handler.removeCallbacks(currentRunnable)
            handler.post(currentRunnable)
        }
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                // Without this, the runnable would keep reposting itself and updating the adapter
                // after the activity is gone.
                handler.removeCallbacks(currentRunnable)
            }
        })
    }
    /**
     * -1 means no move has been seen since the last drag ended.
     */
    private var lastFrom=-1
    private var lastTo=-1

    data class DragBean(var id:String,var beans: ArrayList<String>)
}
