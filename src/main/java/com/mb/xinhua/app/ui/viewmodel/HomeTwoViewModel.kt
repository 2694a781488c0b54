/*
 * Home-page view model shared by several screens, in which each method fetches one resource
 * through rxHttpRequest and publishes it in its own LiveData. Observers see a value only after the
 * awaited repository call returns, since the assignment follows the await inside onRequest. The
 * only shared state is pageIndex for the paged recommended-article feed, which getHomeRecommend
 * resets on refresh and advances after each page. The other fetches take no parameters and can be
 * called in any order.
 */
package com.mb.xinhua.app.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.mb.xinhua.app.data.repository.UserRepository
import com.mb.xinhua.app.data.response.DocumentInfo
import com.mb.xinhua.app.data.response.HomeArticleBean
import com.mb.xinhua.app.data.response.HomeCourseBean
import com.mb.xinhua.app.data.response.HomeRecommendBean
import com.mb.xinhua.app.data.response.HomeThematicBean
import com.mb.xinhua.app.data.response.WisdomRecommendBean
import com.wc.bot.lib_base.base.BaseViewModel
import com.wc.bot.lib_base.ext.rxHttpRequest

/**
 * 首页 (HomeTwoFragment、HomeThematicVersionFragment、RecentlyEditedActivity)
 */
class HomeTwoViewModel : BaseViewModel() {

    val homeRecommendData = MutableLiveData<List<WisdomRecommendBean>>()
    /**
     * Holds only the latest page; each load replaces the previous value, so the observer must
     * accumulate pages itself.
     */
    val articleData = MutableLiveData<HomeArticleBean>()
    val documentInfoLatestData = MutableLiveData<List<DocumentInfo>>()
    val unReadData = MutableLiveData<Int>()
    val homeRecommendListData = MutableLiveData<HomeRecommendBean>()
    val homeRecommendCourseData = MutableLiveData<HomeCourseBean>()
    val homeThematicData = MutableLiveData<List<HomeThematicBean>>()
    val studyCountData = MutableLiveData<String>()

    //首页推荐文章页码
    var pageIndex = 1

    /**
     * 首页配置 (轮播图、金刚区)
     */
    fun homeRecommend() {
        rxHttpRequest {
            onRequest = {
                homeRecommendData.value = UserRepository.homeRecommend().await()
            }
            loadingType = 0
            requestCode = "mobile/config/home/list"
        }
    }

    /**
     * 首页推荐文章, 每页10条
     */
    fun getHomeRecommend(refresh: Boolean, newList: Boolean = false) {
        // Example: after pages 1 and 2 have loaded, pageIndex is 3, so a refresh sets it back to 1
        // while a load-more asks for page 3.
        if (refresh) {
            pageIndex = 1
        }
        rxHttpRequest {
            // pageIndex advances only after a page arrives, so a failed load retries the same page.
            onRequest = {
                articleData.value = UserRepository.getHomeRecommend(pageIndex).await()
                pageIndex++
            }
            // 2: loading layout (first load and retry), 0: no loading
            loadingType = if (newList) 2 else 0
            requestCode = "smartWriting/learning-garden/home/recommend"
            refreshRequest = refresh
        }
    }

    /**
     * 最近编辑的文档
     */
    fun documentInfoLatest(loadingXml: Boolean = false) {
        // Unlike the other parameterless fetches, this one can show the loading layout when
        // loadingXml is true.
        rxHttpRequest {
            onRequest = {
                documentInfoLatestData.value = UserRepository.documentInfoLatest().await()
            }
            loadingType = if (loadingXml) 2 else 0
            requestCode = "document-info/recommendation/page"
        }
    }

    /**
     * 未读消息数
     */
    fun unRead() {
        // Each call reissues the request, and the count is posted even when it is unchanged, so
        // observers run again.
        rxHttpRequest {
            onRequest = {
                unReadData.value = UserRepository.unRead().await()
            }
            loadingType = 0
            requestCode = "message-record/unRead"
        }
    }

    /**
     * 首页推荐 (学习园地)
     */
    fun getHomeRecommendList() {
        rxHttpRequest {
            onRequest = {
                homeRecommendListData.value = UserRepository.getHomeRecommendList().await()
            }
            loadingType = 0
            requestCode = "home-recommended/appList"
        }
    }

    /**
     * 首页推荐专栏
     */
    fun getHomeRecommendCourse() {
        rxHttpRequest {
            onRequest = {
                homeRecommendCourseData.value = UserRepository.getHomeRecommendCourse().await()
            }
            loadingType = 0
            requestCode = "course/homeRecommend"
        }
    }

    /**
     * 首页专题
     */
    fun getHomeThematic() {
        rxHttpRequest {
            onRequest = {
                homeThematicData.value = UserRepository.getHomeThematic().await()
            }
            loadingType = 0
            requestCode = "writing-topic/appHome"
        }
    }

    /**
     * 学习园地上周更新数
     */
    fun getStudyCount() {
        // The value is published as the repository returns it, as a String, with no numeric
        // conversion here.
        rxHttpRequest {
            onRequest = {
                studyCountData.value = UserRepository.getStudyCount().await()
            }
            loadingType = 0
            requestCode = "smartWriting/learningGarden/getLastWeekAddCount"
        }
    }
}
