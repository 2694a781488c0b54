/*
 * Startup task "3" that initializes MMKV with the application context before any MMKV instance is
 * used.
 */
package com.mb.xinhua.app

import com.effective.android.anchors.Task
import com.tencent.mmkv.MMKV
import com.wc.bot.lib_base.base.appContext

class InitUtils : Task(TASK_ID, true){
    companion object {
        const val TASK_ID = "3"
    }

    override fun run(name: String) {
        MMKV.initialize(appContext)
    }
}
