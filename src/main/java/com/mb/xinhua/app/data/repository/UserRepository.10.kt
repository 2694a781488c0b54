package com.mb.xinhua.app.data.repository

import com.mb.xinhua.app.data.enums.TimeRange
import com.mb.xinhua.app.data.response.ApiPagerResponse
import com.mb.xinhua.app.data.response.ContentBean
import com.mb.xinhua.app.data.response.CourseArticleBean
import com.mb.xinhua.app.data.response.EventBannerBean
import com.mb.xinhua.app.data.response.FavoritesCourseBean
import com.mb.xinhua.app.data.response.HomeCourseBean
import com.mb.xinhua.app.data.response.HomeCourseInfoBean
import com.mb.xinhua.app.data.response.HomeRecommendBean
import com.mb.xinhua.app.data.response.HomeThematicBean
import com.mb.xinhua.app.data.response.IntegralDetailBean
import com.mb.xinhua.app.data.response.InviteTaskBean
import com.mb.xinhua.app.data.response.PopConfigBean
import com.mb.xinhua.app.data.response.SpeechSceneBean
import com.mb.xinhua.app.data.response.SpeedSceneArticleListBean
import com.mb.xinhua.app.data.response.TaskInfoBean
import com.mb.xinhua.app.data.response.WDArticleDetailBean
import com.mb.xinhua.app.utils.CommonUtil
import rxhttp.toAwait
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.param.RxHttp

// Request methods for course articles, course details, favorites,
// speech scenes, popups, points and tasks. Each method builds a JSON post, wraps the
// expected response type and returns it as an awaitable result.
class UserRepository {
    /**
     * Pages through one course's articles. pageNo, pageSize and onlyNotLearn are sent exactly as
     * given, with no range checks.
     */
    fun courseArticlePage(
        pageNo: Int,
        onlyNotLearn: Int,
        courseId: String,
        timeRange: TimeRange,
        pageSize: Int
    ): Await<ApiPagerResponse<CourseArticleBean>> {
        return RxHttp.postJson("course/articlePage")
            .add("pageNo", pageNo)
            .add("pageSize", pageSize)
            .add("onlyNotLearn", onlyNotLearn)
            .add("courseId", courseId)
            .apply {
                // Only MONTH and WEEK add a date window, of 30 and 7 days. Any other range sends
                // neither startTime nor endTime, so the dates are left unbounded. The first value
                // of the pair becomes startTime and the second becomes endTime.
                if (timeRange == TimeRange.MONTH) {
                    val endDate = CommonUtil.getStartAndEndTime(30)
                    add("endTime", endDate.second)
                    add("startTime", endDate.first)
                } else if (timeRange == TimeRange.WEEK) {
                    val endDate = CommonUtil.getStartAndEndTime(7)
                    add("endTime", endDate.second)
                    add("startTime", endDate.first)
                }
            }
            .toAwait<ApiPagerResponse<CourseArticleBean>>()

    }

    fun courseArticlePraise(id: String): Await<Any> {
        return RxHttp.postJson("course/articlePraise")
            .add("id", id)
            .toAwait<Any>()
    }

    fun courseArticleShare(id: String): Await<Any> {
        return RxHttp.postJson("course/articleShare")
            .add("id", id)
            .toAwait<Any>()
    }

    fun courseDetail(id: String): Await<HomeCourseInfoBean> {
        return RxHttp.postJson("course/detail")
            .add("id", id)
            .toAwait<HomeCourseInfoBean>()
    }

    fun courseLearnFinish(id: String): Await<Any> {
        return RxHttp.postJson("course/learnFinish")
            .add("id", id)
            .toAwait<Any>()
    }

    fun getHomeRecommendCourse(): Await<HomeCourseBean> {
        return RxHttp.postJson("course/homeRecommend")
            .toAwait<HomeCourseBean>()
    }

    fun getHomeRecommendList(): Await<HomeRecommendBean> {
        return RxHttp.postJson("home-recommended/appList")
            .toAwait<HomeRecommendBean>()
    }
    /**
     * The count is decoded as a String, not a number, so callers must parse it before doing
     * arithmetic.
     */
    fun getStudyCount(): Await<String> {
        return RxHttp.postJson("smartWriting/learningGarden/getLastWeekAddCount")
            .toAwait<String>()
    }


    fun getHomeThematic(): Await<List<HomeThematicBean>> {
        return RxHttp.postJson("writing-topic/appHome")
            .toAwait<List<HomeThematicBean>>()
    }

    fun getWdArticleDetail(uid: String): Await<WDArticleDetailBean> {
        return RxHttp.postJson("wd/getArticleDetailNew")
            .add("uid", uid)
            .toAwait<WDArticleDetailBean>()
    }

    fun getWdQuestionDetail(uid: String): Await<WDArticleDetailBean> {
        return RxHttp.postJson("wd/getQuestionDetailNew")
            .add("uid", uid)
            .toAwait<WDArticleDetailBean>()
    }

    fun getFavoritesCourse(): Await<List<FavoritesCourseBean>> {
        return RxHttp.postJson("course/favoritesCourse")
            .toAwait<List<FavoritesCourseBean>>()
    }

    /**
     * With the defaults, the first page of 20 entries is requested.
     */
    fun getFavoritesCourseArticle(
        courseId: String,
        key: String,
        pageNo: Int = 1,
        pageSize: Int = 20
    ): Await<ApiPagerResponse<ContentBean>> {
        // The search key is sent under the field name title. businessType is always 6 for this
        // call, so changing it changes which favorites come back.
        return RxHttp.postJson("user-favorites/search")
            .add("courseId", courseId)
            .add("title", key)
            .add("pageNo", pageNo)
            .add("pageSize", pageSize)
            .add("businessType", 6)
            .toAwait<ApiPagerResponse<ContentBean>>()
    }

    fun getSpeechSceneList(): Await<List<SpeechSceneBean>> {
        return RxHttp.postJson("wd/getSpeechSceneList")
            .toAwait<List<SpeechSceneBean>>()
    }

    fun getRecentArticles(scenecategory: String): Await<SpeedSceneArticleListBean> {
        return RxHttp.postJson("wd/getRecentArticles")
            .add("scenecategory", scenecategory)
            .toAwait<SpeedSceneArticleListBean>()
    }

    /**
     * 获取弹窗推广活动
     */
    fun getPopupConfig(applicationScene: String): Await<ArrayList<PopConfigBean>> {
        return RxHttp.postJson("popups/list")
            .add("applicationScene", applicationScene)
            .toAwait<ArrayList<PopConfigBean>>()
    }

    /**
     * 保存弹窗推广活动记录
     */
    fun savePopupConfigRecord(configId: String, isClick: Int): Await<ArrayList<PopConfigBean>> {
        // Every record is saved with type 1. isClick is forwarded unchanged.
        return RxHttp.postJson("config/records/save")
            .add("type", 1)
            .add("configId", configId)
            .add("isClick", isClick)
            .toAwait<ArrayList<PopConfigBean>>()
    }

    /**
     * 查询用户总积分
     */
    fun getIntegralTotal(): Await<Long> {
        // The total is decoded as Long rather than Int, which leaves room for large point
        // balances.
        return RxHttp.postJson("points/getTotalPoints")
            .toAwait<Long>()
    }

    /**
     * 查询用户积分明细
     */
    fun getIntegralDetail(
        pageNo: Int,
    ): Await<ApiPagerResponse<IntegralDetailBean>> {
        // Page size is fixed at 10 here. Callers that work out offsets or detect the last page
        // must assume ten rows per page.
        return RxHttp.postJson("points/queryPointDetails")
            .add("pageNo", pageNo)
            .add("pageSize", 10)
            .toAwait<ApiPagerResponse<IntegralDetailBean>>()
    }

    /**
     * 自动领取用户奖励任务
     */
    fun getAllTaskReward(): Await<Any> {
        // Claims every pending reward in one call with no parameters, unlike getTaskReward, which
        // claims a single progressId.
        return RxHttp.postJson("task/autoReceiveReward")
            .toAwait<Any>()
    }

    /**
     * 领取用户奖励任务
     */
    fun getTaskReward(
        progressId: String,
    ): Await<Any> {
        return RxHttp.postJson("task/receiveReward")
            .add("progressId", progressId)
            .toAwait<Any>()
    }

    /**
     * 查询用户积分任务
     */
    fun getTaskList(
        pageNo: Int,
        pageSize: Int,
        changeCount: Int
    ): Await<ApiPagerResponse<TaskInfoBean>> {
        // changeCount is forwarded unchanged alongside the paging values.
        return RxHttp.postJson("task/queryRecommendedTasks")
            .add("pageNo", pageNo)
            .add("pageSize", pageSize)
            .add("changeCount", changeCount)
            .toAwait<ApiPagerResponse<TaskInfoBean>>()
    }

    /**
     * 查询用户积分任务(邀请好友)
     */
    fun getInviteTask(): Await<InviteTaskBean> {
        return RxHttp.postJson("task/queryInviteTask")
            .toAwait<InviteTaskBean>()
    }

    /**
     * 保存阅读时间
     */
    fun saveReadTime(value: Int, type: Int): Await<Any> {
        return RxHttp.postJson("task/reading")
            .add("value", value)
            .add("type", type)
            .toAwait<Any>()
    }

    /**
     * 获取可以领取的任务数量
     */
    fun getUnreceivedRewardTaskSum(): Await<Int> {
        // Decoded as Int, this is the number of task rewards waiting to be claimed.
        return RxHttp.postJson("task/getUnreceivedRewardTaskSum")
            .toAwait<Int>()
    }

    /**
     * 获取配置的活动
     */
    fun getEventBanner(): Await<ArrayList<EventBannerBean>> {
        return RxHttp.postJson("activity-adv/list")
            .add("","")
            .toAwait<ArrayList<EventBannerBean>>()
    }
}
