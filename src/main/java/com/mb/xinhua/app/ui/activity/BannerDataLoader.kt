/*
 * Posts the type to the home config list endpoint and streams the typed response into a
 * BannerResponseCollector tied to the same type and activity. Errors raised upstream in the flow
 * go to BannerDataErrorLogger.
 */
package com.mb.xinhua.app.ui.activity

import com.mb.xinhua.app.data.response.ApiResponse
import com.mb.xinhua.app.data.response.WisdomRecommendBean
import com.wc.bot.lib_base.ext.logE
import kotlinx.coroutines.flow.catch
import rxhttp.toFlow
import rxhttp.wrapper.param.RxHttp

// Requests the home config list and feeds the banner of the given type
class BannerDataLoader(private val type: Int, private val activity: AudioShorthandActivity) {
    suspend operator fun invoke() {
        try {
            RxHttp.postJson("mobile/config/home/list")
                .add("type", type)
                .toFlow<ApiResponse<List<WisdomRecommendBean>>>()
                .catch { e ->
                    BannerDataErrorLogger()(this, e)
                }
                .collect(BannerResponseCollector(type, activity))
        } catch (e: Exception) {
            // The flow's catch operator does not see exceptions thrown downstream, such as inside
            // the collector, so those end up here.
            logE("轮播图获取异常：${e.message}")
        }
    }
}
