/*
 * Drives long-press, up-and-down drag reordering for one of two RecyclerView adapters, chosen by
 * the type flag: false casts to StepOutlineAdapter, true to StepOutlineSecondaryAdapter. onMove
 * passes each swap to that adapter and raises a pending flag. clearView then starts a 300 ms
 * debounced coroutine on the main thread. That coroutine calls updateItemOrder once if the
 * matching flag is still set. Swiping is turned off in both places that control it.
 */
package com.mb.xinhua.app.utils.drag

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.mb.xinhua.app.ui.adapter.StepOutlineAdapter
import com.mb.xinhua.app.ui.adapter.StepOutlineSecondaryAdapter
import com.wc.bot.lib_base.ext.logE
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * @Description: ItemTouchHelper回调类
 */
class SimpleItemTouchHelperCallback(private val adapter: ItemTouchHelperAdapter,type:Boolean):ItemTouchHelper.Callback(){
    /**
     * Pending-commit flag for the StepOutlineSecondaryAdapter mode; isDrag2 plays the same role
     * for the StepOutlineAdapter mode.
     */
    var isDrag:Boolean=false
    var isDrag2:Boolean=false
    private val type:Boolean
    val debounceTime = 300L
    /**
     * While this job is still running, onMove raises no new flags and clearView starts no new job.
     */
    var debounceJob: Job? = null
    init {
        this.type=type
    }


    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        //设置允许拖动的方向，这里只允许上下拖动
        val dragFlags =ItemTouchHelper.UP or ItemTouchHelper.DOWN
        //第一个参数表示拖动方向,第二个参数表示滑动方向
        return makeMovementFlags(dragFlags,0)

    }

    /**
     * Called each time the dragged row passes over another row, so one gesture can swap many
     * times. Returning true tells ItemTouchHelper the move was applied.
     */
    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        if (!type){
            (recyclerView.adapter as StepOutlineAdapter).onItemMove(viewHolder.adapterPosition,target.adapterPosition)
            // Moves made inside the 300 ms window after a release still reorder the list but do
            // not mark a commit.
            if (debounceJob == null || debounceJob?.isCompleted == true){
                isDrag2=true
            }
        }

        if (type){
            (recyclerView.adapter as StepOutlineSecondaryAdapter).onItemMove(viewHolder.adapterPosition,target.adapterPosition)
            if (debounceJob == null || debounceJob?.isCompleted == true){
                isDrag=true
                // Inner mode also clears the outer flag, so only this adapter's order gets
                // committed.
                isDrag2=false
            }
        }
        // Writes false to the "isDrag" preference on every single move, not just when the drag
        // ends.
        SPUtils.getInstance().put("isDrag",false)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

    }

    override fun isLongPressDragEnabled(): Boolean {
        return true
    }

    /**
     * Runs when the finger is released; super resets the row's drag elevation and translation.
     */
    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        //当手指松开更新数据源

        if (debounceJob == null || debounceJob?.isCompleted == true){
            // Example: a release at t=0 starts a job, and a second release at t=100 ms finds it
            // active and starts none. At t=300 ms the job commits the order only once.
            debounceJob = CoroutineScope(Dispatchers.Main).launch {
                // 延迟执行操作
                delay(debounceTime)
                // 在这里执行实际的操作逻辑
                if (type){
                    if (isDrag){
                        (recyclerView.adapter as StepOutlineSecondaryAdapter).updateItemOrder()
                        isDrag=false
                        logE("内层松开了!!!")
                    }
                }else{
                    if (isDrag2){
                        (recyclerView.adapter as StepOutlineAdapter).updateItemOrder()
                        isDrag2=false
                        logE("外层松开了!!!")
                    }
                }
                // Resets isDrag in both modes, whether or not a commit happened.
                isDrag=false


            }
        }


    }

    /**
     * Matches the zero swipe flags from getMovementFlags.
     */
    override fun isItemViewSwipeEnabled(): Boolean {
        return false
    }


}
