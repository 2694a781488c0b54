/*
 * Takes each home config response and skips it unless the code is 200 and the data is non-null.
 * Otherwise it pushes the contents of every entry whose type equals the requested type into the
 * activity's banner pager.
 */
package com.mb.xinhua.app.ui.activity

import com.mb.xinhua.app.data.response.ApiResponse
import com.mb.xinhua.app.data.response.WisdomRecommendBean
import com.wc.bot.lib_base.ext.logE

// Refreshes the banner with the contents of the entry matching the requested type
class BannerResponseCollector(private val type: Int, private val activity: AudioShorthandActivity) : kotlinx.coroutines.flow.FlowCollector<ApiResponse<List<WisdomRecommendBean>>> {
    override suspend fun emit(response: ApiResponse<List<WisdomRecommendBean>>) {
        logE("轮播图响应：code=${response.code}, data=${response.data}", "AudioShorthand")
        if (response.code == 200 && response.data != null) {
            response.data?.forEach { bean ->
                logE("轮播图 bean.type=${bean.type}, target type=$type", "AudioShorthand")
                // Each matching entry triggers its own refresh, and no match leaves the banner as
                // it was.
                if (bean.type == type) {
                    logE("轮播图刷新数据：size=${bean.contents?.size}", "AudioShorthand")
                    // Nothing happens while mBannerViewPager is null.
                    activity.mBannerViewPager?.refreshData(bean.contents)
                }
            }
        }
    }
}
