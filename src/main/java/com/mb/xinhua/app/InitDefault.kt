/*
 * Startup task with an empty run, built for id "0" and for any unknown name.
 */
package com.mb.xinhua.app

import com.effective.android.anchors.Task

class InitDefault : Task(TASK_ID, true){
    companion object {
        const val TASK_ID = "0"
    }

    override fun run(name: String) {

    }
}
