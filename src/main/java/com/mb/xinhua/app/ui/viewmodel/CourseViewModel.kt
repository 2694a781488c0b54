/*
 * Runs the course and article server calls for a screen. Each public method starts one
 * rxHttpRequest whose onRequest awaits the matching UserRepository call and stores the result in
 * that method's own MutableLiveData for observers. Each request carries its own requestCode string
 * and a loadingType. Besides the LiveData, the only mutable state is pageIndex, which
 * courseArticlePage resets on refresh and advances after each loaded page. Results are written
 * with .value, which LiveData allows only on the main thread.
 */
package com.mb.xinhua.app.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.mb.xinhua.app.data.enums.TimeRange
import com.mb.xinhua.app.data.repository.UserRepository
import com.mb.xinhua.app.data.response.ApiPagerResponse
import com.mb.xinhua.app.data.response.CourseArticleBean
import com.mb.xinhua.app.data.response.CourseArticleDetailBean
import com.mb.xinhua.app.data.response.HomeCourseInfoBean
import com.mb.xinhua.app.data.response.ShareGetBean
import com.wc.bot.lib_base.base.BaseViewModel
import com.wc.bot.lib_base.ext.rxHttpRequest

class CourseViewModel: BaseViewModel() {
    /**
     * Typed as Any, so observers of this and the other Any-typed fields get the response without a
     * checked type and must cast it to read its contents.
     */
    val cancelFavoritesData= MutableLiveData<Any>()
    val cancelPraiseData= MutableLiveData<Any>()
    val articleCommentData= MutableLiveData<Any>()
    val courseArticleDetailData= MutableLiveData<CourseArticleDetailBean>()
    val articleFavoritesData= MutableLiveData<Any>()
    val articlePraiseData= MutableLiveData<Any>()
    val articleShareData= MutableLiveData<Any>()
    val courseDetailData= MutableLiveData<HomeCourseInfoBean>()
    val courseLearnFinishData= MutableLiveData<Any>()
    /**
     * Each load replaces the previous value, so only the latest page is kept here; joining pages
     * into one list is up to the observer.
     */
    val articlePageData=MutableLiveData<ApiPagerResponse<CourseArticleBean>>()
    /**
     * One-based number of the next page to request, shared by every courseArticlePage call
     * whatever its courseId or filters, so changing course or filter needs isRefresh to start
     * again at 1.
     */
    var pageIndex=1

    /**
     * 弹出新分享奖励
     */
    val popNewShareAwardData=MutableLiveData<ShareGetBean>()
    fun popNewShareAward(scene:Int){
        rxHttpRequest {
            onRequest={
                popNewShareAwardData.value= UserRepository.popNewShareAward(scene).await()
            }
            // loadingType is 0 here, as in saveReadTime, courseDetail and courseLearnFinish, while
            // the single-article actions use 1.
            loadingType=0
            requestCode="pop/share/award/v2"
        }
    }

    /**
     * 保存阅读时长
     */
    fun saveReadTime(readTime: Int){
        rxHttpRequest {
            // Nothing is posted, so callers get no result; 101 is always sent alongside readTime.
            onRequest = {
                UserRepository.saveReadTime(readTime,101).await()
            }
            loadingType =0
            requestCode = "task/reading"
        }
    }
    /**
     *取消收藏文章
     */
    fun courseArticleCancelFavorites(id: String){
        rxHttpRequest {
            onRequest={
                cancelFavoritesData.value= UserRepository.courseArticleCancelFavorites(id).await()
            }
            loadingType=1
            requestCode="course/articleCancelFavorites"
        }
    }

    /**
     *取消文章点赞
     */
    fun courseArticleCancelLike(id: String){
        rxHttpRequest {
            onRequest={
                cancelPraiseData.value= UserRepository.courseArticleCancelPraise(id).await()
            }
            loadingType=1
            requestCode="course/articleCancelPraise"
        }
    }
    /**
     *文章评论
     */
    fun courseArticleComment(id: String,message:String){
        rxHttpRequest {
            onRequest={
                articleCommentData.value= UserRepository.courseArticleComment(id,message).await()
            }
            loadingType=1
            requestCode="course/articleComment"
        }
    }
    /**
     *文章详情
     */
    fun courseArticleDetail(id: String){
        rxHttpRequest {
            onRequest={
                courseArticleDetailData.value= UserRepository.courseArticleDetail(id).await()
            }
            loadingType=1
            requestCode="course/articleDetail"
        }
    }

    /**
     *收藏文章
     */
    fun courseArticleFavorites(id: String){
        rxHttpRequest {
            onRequest={
                articleFavoritesData.value= UserRepository.courseArticleFavorites(id).await()
            }
            loadingType=1
            requestCode="course/articleFavorites"
        }
    }
    /**
     *文章列表
     */
    fun courseArticlePage(
        courseId: String,
        onlyNotLearn: Int,
        timeRange: TimeRange,
        isRefresh: Boolean,
        loadingXml: Boolean=false
    ){
        // For example, after two loads pageIndex is 3; a refresh sets it back to 1 before the
        // request starts, so page 1 is fetched again.
        if(isRefresh)
            pageIndex=1
        rxHttpRequest {
            // Asks for 20 articles per page; pageIndex advances only after await returns and the
            // page is posted, so a failing call leaves it unchanged and the same page is asked for
            // next time.
            onRequest={
                articlePageData.value= UserRepository.courseArticlePage(pageIndex,onlyNotLearn,courseId,timeRange,20).await()
                pageIndex++
            }
            // With the default loadingXml=false this is 0; only an explicit true gives 2.
            loadingType=if (loadingXml) 2 else 0
            requestCode="course/articlePage"
            refreshRequest=isRefresh
        }
    }

    /**
     *课程文章点赞
     */
    fun courseArticlePraise(id: String){
        rxHttpRequest {
            onRequest={
                articlePraiseData.value= UserRepository.courseArticlePraise(id).await()
            }
            loadingType=1
            requestCode="course/articlePraise"
        }
    }


    /**
     *课程文章分享
     */
    fun courseArticleShare(id: String){
        rxHttpRequest {
            onRequest={
                articleShareData.value= UserRepository.courseArticleShare(id).await()
            }
            loadingType=1
            requestCode="course/articleShare"
        }
    }

    /**
     *课程详情
     */
    fun courseDetail(id: String){
        rxHttpRequest {
            onRequest={
                courseDetailData.value= UserRepository.courseDetail(id).await()
            }
            loadingType=0
            requestCode="course/detail"
        }
    }

    /**
     *标记文章
     */
    fun courseLearnFinish(id: String){
        rxHttpRequest {
            onRequest={
                courseLearnFinishData.value= UserRepository.courseLearnFinish(id).await()
            }
            loadingType=0
            requestCode="course/learnFinish"
        }
    }

}
