package com.mb.xinhua.app.ui.activity

import com.mb.xinhua.app.data.response.ApiResponse
import com.mb.xinhua.app.data.response.WisdomRecommendBean
import com.wc.bot.lib_base.ext.logE
import kotlinx.coroutines.flow.FlowCollector

// Logs an error caught while loading the banner list
class BannerDataErrorLogger() {
    /**
     * Nothing is emitted here, so a failed request leaves the banner's current pages in place.
     */
    suspend operator fun invoke(collector: FlowCollector<ApiResponse<List<WisdomRecommendBean>>>, e: Throwable) {
        logE("轮播图获取失败：${e.message}")
    }
}
