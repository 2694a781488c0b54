/*
 * Maps startup task names to task objects: "1", "2" and "3" give the network, refresh/state-page
 * and MMKV tasks, and any other name, "0" included, gives the no-op task.
 */
package com.mb.xinhua.app

import com.effective.android.anchors.Task

object TaskCreator : com.effective.android.anchors.TaskCreator {

    override fun createTask(taskName: String): Task {

        return when (taskName) {
            InitNetWork.TASK_ID -> {
                InitNetWork()
            }
            InitComm.TASK_ID -> {
                InitComm()
            }
            InitUtils.TASK_ID -> {
                InitUtils()
            }
            else -> InitDefault()
        }
    }

}
