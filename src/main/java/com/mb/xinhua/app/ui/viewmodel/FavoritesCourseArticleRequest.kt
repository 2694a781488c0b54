/*
 * Configures an HttpRequestDsl to fetch a favorited course's article list, filtered by key, into
 * the view model's favoritesCourseArticleData.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository
import com.wc.bot.lib_base.ext.HttpRequestDsl

/**
 *  @Description :我的收藏-课程-列表
 *
 */
internal class FavoritesCourseArticleRequest(
        private val loadingXml: Boolean,
        private val isRefresh: Boolean,
        private val model: SearchViewModel,
        private val courseId: String,
        private val key: String,

) : Function1<HttpRequestDsl, Unit> {
    override fun invoke(request: HttpRequestDsl) {
        request.apply {
            // Pages with pageIndexCourse, a counter separate from pageIndex, which is incremented
            // only after await returns, so a failed fetch leaves the page unchanged.
            onRequest = {
                model.favoritesCourseArticleData.value = UserRepository.getFavoritesCourseArticle(courseId,key,model.pageIndexCourse).await()
                model.pageIndexCourse++
            }
            // 请求的参数组
            loadingType = if (loadingXml) 2 else 0
            requestCode = "user-favorites/search"
            refreshRequest = isRefresh
        }
    }
}
