/*
 * Startup task "1" that builds the OkHttp client from NetHttpClient and installs it as the client
 * RxHttp uses.
 */
package com.mb.xinhua.app

import com.effective.android.anchors.Task
import com.mb.xinhua.app.api.NetHttpClient
import rxhttp.RxHttpPlugins

class InitNetWork : Task(TASK_ID, true){
    companion object {
        const val TASK_ID = "1"
    }

    override fun run(name: String) {
        RxHttpPlugins.init(NetHttpClient.defaultOkHttpClient.build())
    }
}
