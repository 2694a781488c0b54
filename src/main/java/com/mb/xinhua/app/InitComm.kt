/*
 * Registers app-wide defaults for pull-to-refresh layouts and for the load-state pages, as the
 * startup task the creator builds for id "2". The refresh initializer and the header and footer
 * creators are global static hooks, so they shape refresh layouts created after run returns. The
 * LoadSir builder is committed once, with error, empty and loading callbacks and the success state
 * as the default.
 */
package com.mb.xinhua.app

import com.effective.android.anchors.Task
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.wc.bot.lib_base.ext.colorExt
import com.wc.bot.lib_base.loadsir.callback.SuccessCallback
import com.wc.bot.lib_base.loadsir.core.LoadSir
import com.wc.bot.lib_base.witget.state.BaseEmptyCallback
import com.wc.bot.lib_base.witget.state.BaseErrorCallback
import com.wc.bot.lib_base.witget.state.BaseLoadingCallback

class InitComm : Task(TASK_ID, true) {
    companion object {
        const val TASK_ID = "2"
    }

    override fun run(name: String) {
        SmartRefreshLayout.setDefaultRefreshInitializer { context, layout ->
            layout.setEnableScrollContentWhenLoaded(true) //是否在加载完成时滚动列表显示新的内容
            layout.setFooterTriggerRate(0.6f) //底部触发刷新时机
        }
// 设置全局的头部创建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
            val header = ClassicsHeader(context)
            header!!.setAccentColor(R.color.black.colorExt)
            header.setFinishDuration(0) //刷新完成时的延迟时间
            header
        }
// 设置全局的默认底部创建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout ->
            val footer = ClassicsFooter(context)
            footer!!.setAccentColor(R.color.color_AFB5C2.colorExt)
            footer.setTextSizeTitle(12f) //文字大小
            footer.setFinishDuration(0) //刷新完成时的延迟时间
            footer
        }

        // 状态页面初始化
        LoadSir.beginBuilder()
            .setErrorCallBack(BaseErrorCallback())
            .setEmptyCallBack(BaseEmptyCallback()) // 设置空布局
            .setLoadingCallBack(BaseLoadingCallback()) // 设置加载布局
            .setDefaultCallback(SuccessCallback::class.java)
            .commit()
    }
}
