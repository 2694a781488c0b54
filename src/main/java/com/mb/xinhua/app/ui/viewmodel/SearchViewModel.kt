/*
 * Holds the MutableLiveData fields for search, favourites, document, learning, payment and popup
 * data, and starts every network call through the library's rxHttpRequest extension. Each public
 * method either hands rxHttpRequest a prebuilt request object or fills in a block with an
 * onRequest action, a loadingType and a requestCode. Paged lists keep their position in three
 * mutable counters: pageIndexLearn for recent learning, pageIndexCourse for favourite course
 * articles, and pageIndex for all the material, search and favourites lists. A refresh call resets
 * the matching counter to 1 before the request is built, so that request sees page 1.
 */
package com.mb.xinhua.app.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import com.mb.xinhua.app.data.response.ApiPagerResponse
import com.mb.xinhua.app.data.response.CompareList
import com.mb.xinhua.app.data.response.ContentBean
import com.mb.xinhua.app.data.response.DocBean
import com.mb.xinhua.app.data.response.FavoritesCourseBean
import com.mb.xinhua.app.data.response.FiltrateBean
import com.mb.xinhua.app.data.response.MaterialBean
import com.mb.xinhua.app.data.response.ModelEssayBean
import com.mb.xinhua.app.data.response.PopConfigBean
import com.mb.xinhua.app.data.response.RecentlyLearnBean
import com.mb.xinhua.app.data.response.SearchHotKeyWordBean
import com.mb.xinhua.app.data.response.ShareDetailBean
import com.mb.xinhua.app.data.response.ShareGetBean
import com.mb.xinhua.app.data.response.ShareIdBean
import com.mb.xinhua.app.data.response.WDArticleDetailBean
import com.mb.xinhua.app.data.response.WechatPayBean
import com.wc.bot.lib_base.base.BaseViewModel
import com.wc.bot.lib_base.ext.rxHttpRequest
import com.mb.xinhua.app.ui.viewmodel.courseArticleCancelFavorites as courseArticleCancelFavoritesRequest
import com.mb.xinhua.app.ui.viewmodel.courseArticleFavorites as courseArticleFavoritesRequest
import com.mb.xinhua.app.ui.viewmodel.createOrder as createOrderRequest
import com.mb.xinhua.app.ui.viewmodel.docCloseShare as docCloseShareRequest
import com.mb.xinhua.app.ui.viewmodel.docDelete as docDeleteRequest
import com.mb.xinhua.app.ui.viewmodel.docDetail as docDetailRequest
import com.mb.xinhua.app.ui.viewmodel.docRename as docRenameRequest
import com.mb.xinhua.app.ui.viewmodel.docShare as docShareRequest
import com.mb.xinhua.app.ui.viewmodel.docShareDetail as docShareDetailRequest

/**
 * rxHttpRequest is used in two forms here: with a request object that usually also receives this
 * view model, or with a configuration block whose onRequest lambda does the work.
 */
class SearchViewModel : BaseViewModel() {

    /**
     * Paged results are held as ApiPagerResponse and single details as the bean itself. Fields
     * typed Any, such as rename, delete and the collect results, hold the call's result without a
     * specific type.
     */
    val docData = MutableLiveData<ApiPagerResponse<DocBean>>()
    val modelEssayData = MutableLiveData<ApiPagerResponse<ModelEssayBean>>()
    val modelEssayDetailData = MutableLiveData<ModelEssayBean>()
    val learningGardenDetailData = MutableLiveData<ContentBean>()  //学习园详情
    val wdArticleDetailData = MutableLiveData<WDArticleDetailBean>()  //问道文章详情
    val userModelEssayData = MutableLiveData<Any>()
    val userQuotaStatisticsData = MutableLiveData<Any>()
    val materialBeanDetailData = MutableLiveData<ApiPagerResponse<MaterialBean>>()
    val materialData = MutableLiveData<ApiPagerResponse<MaterialBean>>()
    val studyData = MutableLiveData<ApiPagerResponse<ContentBean>>()
    val learningGardenSearch = MutableLiveData<ApiPagerResponse<ContentBean>>()
    val wendaoData = MutableLiveData<ApiPagerResponse<WDArticleDetailBean>>()
    val templateData = MutableLiveData<ApiPagerResponse<MaterialBean>>()
    val mineCollectSize = MutableLiveData<Int>()  //我的收藏总数
    val renameData = MutableLiveData<Any>()
    val deleteData = MutableLiveData<Any>()
    val shareData = MutableLiveData<ShareIdBean>()  //分享
    val searchSize = MutableLiveData<Int>()
    val closeShareData = MutableLiveData<Any>()
    val collectAddData = MutableLiveData<Any>()
    val collectDeleteData = MutableLiveData<Any>()
    val docShareDetailData = MutableLiveData<ShareDetailBean>()  //生成文档分享详情
    val updateDocSharelData = MutableLiveData<ShareDetailBean>()  //更新文档分享
    val docDetailData = MutableLiveData<DocBean>()  //文档详情
    val downloadUrl = MutableLiveData<String>()  //下载链接
    val paySuccessInfo = MutableLiveData<Any>()  //购买成功
    val orderPayInfo = MutableLiveData<WechatPayBean>()  //微信支付
    val quotaCompareListData = MutableLiveData<CompareList>()
    val listByTagTypeData = MutableLiveData<ArrayList<FiltrateBean>>()
    val listByTagTypeNewData = MutableLiveData<ArrayList<FiltrateBean>>()
    val fadingTag = MutableLiveData<ArrayList<FiltrateBean>>()
    val shiwuTag = MutableLiveData<ArrayList<FiltrateBean>>()
    val sucaiAllTag = MutableLiveData<ArrayList<FiltrateBean>>()
    val sucaiAllOneTag = MutableLiveData<ArrayList<FiltrateBean>>()
    val searchHotKeyData = MutableLiveData<List<SearchHotKeyWordBean>>()
    val studyAllTag = MutableLiveData<ArrayList<FiltrateBean>>()
    val studyAllOneTag = MutableLiveData<ArrayList<FiltrateBean>>()
    val popShareAwardData = MutableLiveData<ShareGetBean>()
    val favoritesCourseData = MutableLiveData<List<FavoritesCourseBean>>()
    val favoritesCourseArticleData = MutableLiveData<ApiPagerResponse<ContentBean>>()  //收藏文章列表
    val cancelFavoritesData = MutableLiveData<Any>()  //取消课程章节收藏
    val articleFavoritesData = MutableLiveData<Any>() //课程章节收藏
    val popupConfigInfo = MutableLiveData<ArrayList<PopConfigBean>>()
    val recentlyLearnData = MutableLiveData<ApiPagerResponse<RecentlyLearnBean>>() //最近学习记录
    val clearRecentlyLearnData = MutableLiveData<Any>() //清空最近学习记录
    /**
     * Both counters start at 1, so page numbering is 1-based. pageIndexLearn is reset only by
     * getRecentLearn, and pageIndexCourse only by getFavoritesCourseArticle, so these two lists
     * page independently of pageIndex.
     */
    var pageIndexLearn = 1
    var pageIndexCourse = 1

    //按标签类型获取分类
    fun listByTagTypeNew(tagType: Int) {
        // Tag, config and list lookups use loadingType 0. Actions and detail lookups (favourite,
        // rename, delete, share, order, details) use 1. getMineCollect alone uses 2.
        rxHttpRequest {
            onRequest = {
                loadListByTagTypeNew(tagType)
            }
            loadingType = 0
            // fadingTag, shiwuTag, requestSucaiAllTag, requestStudyAllTag and listByTagType use this
            // same "smartWriting/listByTagType" request code, so the code alone does not tell
            // these calls apart.
            requestCode = "smartWriting/listByTagType"
        }
    }

    //取材料搜索最新
    var pageIndex = 1
    /**
     * pageIndex is shared by this method, materialSearch, famousQuotesSearch,
     * learningGardenSearch, getMyDoc, the four myCollect lists and userFavorites. A call with
     * isRefresh = false keeps whatever value the last of those requests left, whichever list it
     * was. For example, refreshing here sets pageIndex to 1 and the request is built for page 1.
     */
    fun newMaterialSearch(tag: String, searchDoc: String = "", type: String = "", years: String = "",
                          isRefresh: Boolean, loadingXml: Boolean = false) {
        if (isRefresh) {
            pageIndex = 1
        }
        // The request object receives loadingXml, isRefresh and this view model along with the
        // filters. Filters the caller omits arrive as their empty defaults.
        rxHttpRequest(NewMaterialSearchRequest(loadingXml, isRefresh, this, tag, searchDoc, type, years))
    }


    //学习完成
    fun addFinishContent(businessId: String, businessType: String) {
        // This method and the two that follow each pass only the business id and type to their own
        // request object. They touch no counter and no LiveData field in this class.
        rxHttpRequest(AddFinishContentRequest(businessId, businessType))
    }

    //分享完成
    fun addShareContent(businessId: String, businessType: String) {
        // Same shape as addFinishContent, with a different request object.
        rxHttpRequest(AddShareContentRequest(businessId, businessType))
    }

    //应用完成
    fun addApplyContent(businessId: String, businessType: String) {
        // Same shape as addFinishContent, with a different request object.
        rxHttpRequest(AddApplyContentRequest(businessId, businessType))
    }

    //清除最近浏览记录
    fun clearRecentLearn(businessType: Int) {
        rxHttpRequest {
            // Only this block sets a loadingMessage next to its loadingType. Clearing does not
            // reset pageIndexLearn; only a getRecentLearn call with isRefresh = true does.
            onRequest = { clearRecentLearnJob(businessType) }
            loadingType = 1
            loadingMessage = "正在清除..."
            requestCode = "smartWriting/learning/recent/clean"
        }
    }

    //最近浏览记录
    fun getRecentLearn(businessType: Int, isRefresh: Boolean, loadingXml: Boolean = false) {
        // The reset uses pageIndexLearn, so refreshing recent learning leaves the shared pageIndex
        // of the search lists unchanged.
        if (isRefresh) {
            pageIndexLearn = 1
        }
        rxHttpRequest(RecentLearnRequest(loadingXml, isRefresh, this, businessType))
    }

    //保存阅读时长
    fun saveReadTime(readTime: Int, type: Int) {
        // readTime and type are forwarded unchanged. No check on the values happens here.
        rxHttpRequest(SaveReadTimeRequest(readTime, type))
    }

    //获取配置弹窗信息
    fun getConfigDialogInfo(applicationScene: String) {
        rxHttpRequest {
            // applicationScene is passed straight to loadConfigDialogInfo. It is the only
            // argument.
            onRequest = { loadConfigDialogInfo(applicationScene) }
            loadingType = 0
            requestCode = "popups/list"
        }
    }

    //课程收藏
    fun courseArticleFavorites(id: String) {
        rxHttpRequest {
            // Goes through the aliased top-level function. Without the alias this line would call
            // this same method.
            onRequest = { courseArticleFavoritesRequest(id) }
            loadingType = 1
            requestCode = "course/articleFavorites"
        }
    }

    //课程取消收藏
    fun courseArticleCancelFavorites(id: String) {
        rxHttpRequest {
            // Also aliased, for the same reason as the favourite call above.
            onRequest = { courseArticleCancelFavoritesRequest(id) }
            loadingType = 1
            requestCode = "course/articleCancelFavorites"
        }
    }

    //获取收藏课程文章列表
    fun getFavoritesCourseArticle(courseId: String, key: String, isRefresh: Boolean, loadingXml: Boolean = false) {
        // Uses pageIndexCourse. courseId and key are forwarded together with the refresh flag.
        if (isRefresh) {
            pageIndexCourse = 1
        }
        rxHttpRequest(FavoritesCourseArticleRequest(loadingXml, isRefresh, this, courseId, key))
    }

    //获取收藏课程列表
    fun getFavoritesCourse() {
        rxHttpRequest {
            onRequest = { loadFavoritesCourse() }
            loadingType = 0
            requestCode = "course/favoritesCourse"
        }
    }

    /**
     * Declared apart from popShareAwardData, which has the same ShareGetBean type.
     */
    val popNewShareAwardData = MutableLiveData<ShareGetBean>()

    //弹窗分享奖励
    fun popNewShareAward(scene: Int) {
        rxHttpRequest {
            // The this@SearchViewModel label is required. A bare this here means the lambda's
            // innermost receiver, which is what invoke receives. The view model and scene go to
            // the fetch object's constructor instead.
            onRequest = { PopNewShareAwardFetch(this@SearchViewModel, scene).invoke(this) }
            loadingType = 0
            requestCode = "pop/share/award/v2"
        }
    }

    //生成订单
    fun createOrder(id: String, payChannel: Int) {
        rxHttpRequest {
            onRequest = { createOrderRequest(id, payChannel) }
            loadingType = 1
            requestCode = "team/createOrder"
        }
    }

    //查询订单
    fun queryOrder(id: String) {
        rxHttpRequest {
            // Same fetch-object pattern as popNewShareAward: the view model and order id go to the
            // constructor, and the lambda receiver goes to invoke.
            onRequest = { QueryOrderFetch(this@SearchViewModel, id).invoke(this) }
            loadingType = 1
            requestCode = "team/orderQuery"
        }
    }

    //获取分类标签
    fun fadingTag() {
        // Takes no arguments. loadFadingTag decides which tags it asks for.
        rxHttpRequest {
            onRequest = { loadFadingTag() }
            loadingType = 0
            requestCode = "smartWriting/listByTagType"
        }
    }

    //热门搜索列表
    fun searchHotKey() {
        // Hot keywords use their own requestCode, unlike the tag lookups around it.
        rxHttpRequest {
            onRequest = { loadSearchHotKey() }
            loadingType = 0
            requestCode = "mobile/config/keyword/list"
        }
    }

    //获取分类标签
    fun shiwuTag() {
        rxHttpRequest {
            onRequest = { loadShiwuTag() }
            loadingType = 0
            requestCode = "smartWriting/listByTagType"
        }
    }

    //获取素材全部分类
    fun requestSucaiAllTag() {
        rxHttpRequest {
            onRequest = { loadSucaiAllTag() }
            loadingType = 0
            requestCode = "smartWriting/listByTagType"
        }
    }

    //获取学习园全部分类
    fun requestStudyAllTag() {
        rxHttpRequest {
            onRequest = { loadStudyAllTag() }
            loadingType = 0
            requestCode = "smartWriting/listByTagType"
        }
    }

    //筛选分类
    fun listByTagType(tagType: Int, level: Int, parentId: Int) {
        // The only tag lookup that forwards level and parentId along with tagType.
        rxHttpRequest {
            onRequest = { loadListByTagType(tagType, level, parentId) }
            loadingType = 0
            requestCode = "smartWriting/listByTagType"
        }
    }

    //取材料搜索
    fun materialSearch(
        key: String,
        tag: java.util.ArrayList<String>,
        isRefresh: Boolean,
        loadingXml: Boolean = false,
        docType: Int? = -1,
        fieldOrder: Boolean = false
    ) {
        // The default docType is -1, and it may also be null. Either value is passed unchanged to
        // MaterialSearchRequest, together with fieldOrder and the tag list.
        if (isRefresh) {
            pageIndex = 1
        }
        rxHttpRequest(MaterialSearchRequest(loadingXml, isRefresh, this, key, tag, docType, fieldOrder))
    }

    //取材料 - 名言警句
    fun famousQuotesSearch(key: String, tag: ArrayList<String>, isRefresh: Boolean, loadingXml: Boolean = false, fieldOrder: Boolean = false) {
        // Resets the same shared pageIndex as the material searches. Unlike materialSearch, it
        // takes no docType.
        if (isRefresh) {
            pageIndex = 1
        }
        rxHttpRequest(FamousQuotesSearchRequest(loadingXml, isRefresh, this, key, tag, fieldOrder))
    }

    //学习园搜索
    fun learningGardenSearch(
        searchDoc: String? = "",
        tag: ArrayList<String>,
        isRefresh: Boolean,
        loadingXml: Boolean = false,
        fieldOrder: Boolean = false
    ) {
        // this.pageIndex is the same shared counter. learningGardenSearchRequest is a function,
        // not a class. Unlike the request classes, it is not given the view model, and it takes
        // tag before searchDoc. searchDoc is nullable.
        if (isRefresh) {
            this.pageIndex = 1
        }
        rxHttpRequest(
            learningGardenSearchRequest(
                loadingXml, isRefresh,
                tag, searchDoc, fieldOrder
            )
        )
    }

    //搜索
    fun search(key: String) {
        // Takes no page or refresh flag. SearchRequest gets the key and this view model.
        rxHttpRequest(SearchRequest(key, this))
    }

    //获取我的收藏分组
    fun getMineCollect() {
        rxHttpRequest {
            // Bare this here is the lambda's receiver, not the view model, as the
            // this@SearchViewModel labels elsewhere show.
            onRequest = { loadMineCollect(this) }
            loadingType = 2
            requestCode = "document-info/query/document"
        }
    }

    //我的收藏  - 公文列表
    fun getMyDoc(key: String, isRefresh: Boolean, loadingXml: Boolean = false, parentId: String = "") {
        // parentId is forwarded with key. The reset above touches the shared pageIndex.
        if (isRefresh) {
            pageIndex = 1
        }
        rxHttpRequest(MyDocRequest(loadingXml, isRefresh, this, key, parentId))
    }

    //我的收藏  - 模板列表
    fun myCollectModelEssay(key: String, isRefresh: Boolean, loadingXml: Boolean = false) {
        // This list, myCollectMaterial, myCollectStudy, myCollectWendao and userFavorites all
        // follow this shape. They share pageIndex with the searches above.
        if (isRefresh) {
            pageIndex = 1
        }
        rxHttpRequest(MyCollectModelEssayRequest(loadingXml, isRefresh, this, key))
    }

    //我的收藏  - 材料列表
    fun myCollectMaterial(key: String, isRefresh: Boolean, loadingXml: Boolean = false) {
        if (isRefresh) {
            pageIndex = 1
        }
        rxHttpRequest(MyCollectMaterialRequest(loadingXml, isRefresh, this, key))
    }

    //我的收藏  - 学习列表
    fun myCollectStudy(key: String, isRefresh: Boolean, loadingXml: Boolean = false) {
        if (isRefresh) {
            pageIndex = 1
        }
        rxHttpRequest(MyCollectStudyRequest(loadingXml, isRefresh, this, key))
    }

    //我的收藏  -问道
    fun myCollectWendao(key: String, isRefresh: Boolean, loadingXml: Boolean = false) {
        if (isRefresh) {
            pageIndex = 1
        }
        rxHttpRequest(MyCollectWendaoRequest(loadingXml, isRefresh, this, key))
    }

    //获取收藏列表
    fun userFavorites(key: String, businessType: Int, isRefresh: Boolean, loadingXml: Boolean = false) {
        if (isRefresh) {
            pageIndex = 1
        }
        // Beyond key, only businessType tells this request apart from the myCollect lists.
        rxHttpRequest(UserFavoritesRequest(loadingXml, isRefresh, this, key, businessType))
    }

    //公文重命名
    fun docRename(id: String, name: String) {
        rxHttpRequest {
            // The top-level request takes name before id, which is the reverse of this method's
            // parameter order.
            onRequest = { docRenameRequest(name, id) }
            loadingType = 1
            // Request codes come in two spellings, document-info/... and documentInfo/..., so any
            // match on them must use the exact string.
            requestCode = "document-info/rename"
        }
    }

    //获取模板详情
    fun getModelEssayDetail(id: String) {
        rxHttpRequest {
            onRequest = { loadModelEssayDetail(id) }
            loadingType = 1
            // getMaterialDetail uses this same requestCode, so the code alone does not tell the
            // two detail calls apart.
            requestCode = "smartWriting/materiaDetailNew"
        }
    }

    //获取问道' 文章'详情
    fun getWdArticleDetail(id: String) {
        rxHttpRequest {
            onRequest = { loadWdArticleDetail(id) }
            loadingType = 1
            // Article detail and the question detail below use separate request codes, although
            // both are lookups by id.
            requestCode = "wd/getArticleDetailNew"
        }
    }

    //获取问道问题解答详情
    fun getWdQuestionDetail(id: String) {
        rxHttpRequest {
            onRequest = { loadWdQuestionDetail(id) }
            loadingType = 1
            requestCode = "wd/getQuestionDetailNew"
        }
    }

    //获取学习园详情
    fun getLearningGardenDetail(id: String) {
        rxHttpRequest {
            onRequest = { loadLearningGardenDetail(id) }
            loadingType = 1
            requestCode = "smartWriting/learningGardenDetailNew"
        }
    }

    //减少可用次数 生成模板
    fun userModelEssay() {
        rxHttpRequest {
            onRequest = { loadUserModelEssay() }
            loadingType = 1
            // Takes no arguments. loadUserModelEssay decides what quota is deducted.
            requestCode = "userQuota/deduct"
        }
    }

    //增加额度消耗
    fun userQuotaStatistics(quotaType: Int) {
        rxHttpRequest {
            // quotaType is forwarded unchanged to the quota statistics call.
            onRequest = { loadUserQuotaStatistics(quotaType) }
            loadingType = 1
            requestCode = "userQuotaStatistics/add"
        }
    }

    //获取材料详情
    fun getMaterialDetail(id: String) {
        rxHttpRequest {
            onRequest = { loadMaterialDetail(id) }
            loadingType = 1
            // Shares this requestCode with getModelEssayDetail.
            requestCode = "smartWriting/materiaDetailNew"
        }
    }

    //公文删除
    fun docDelete(id: String) {
        rxHttpRequest {
            onRequest = { docDeleteRequest(id) }
            loadingType = 1
            // Despite the method name, the request code is document-info/move/recycle.
            requestCode = "document-info/move/recycle"
        }
    }

    //公文详情
    fun docDetail(id: String) {
        rxHttpRequest {
            onRequest = { docDetailRequest(id) }
            loadingType = 1
            requestCode = "documentInfo/view"
        }
    }

    //获取额度对比列表
    fun quotaCompareList() {
        rxHttpRequest {
            // The fetch object gets only the view model. There are no other arguments to pass.
            onRequest = { QuotaCompareListFetch(this@SearchViewModel).invoke(this) }
            loadingType = 0
            requestCode = "quotaCompare/list"
        }
    }

    //导出有修订痕迹的文档
    fun exportCommentDoc(id: String) {
        rxHttpRequest {
            // The id is passed to loadExportCommentDoc. This class holds no field named for the
            // exported document.
            onRequest = { loadExportCommentDoc(id) }
            loadingType = 1
            requestCode = "documentInfo/exportCommentDoc"
        }
    }

    //公文分享
    fun docShare(id: String) {
        rxHttpRequest {
            // docShare and docCloseShare below each call an aliased top-level function with just
            // the id.
            onRequest = { docShareRequest(id) }
            loadingType = 1
            requestCode = "documentInfo/toShare"
        }
    }

    //公文关闭分享
    fun docCloseShare(id: String) {
        rxHttpRequest {
            onRequest = { docCloseShareRequest(id) }
            loadingType = 1
            requestCode = "documentInfo/closeShare"
        }
    }

    //加入收藏
    fun collectAdd(id: String, type: String, title: String) {
        rxHttpRequest {
            // collectAddWendao uses the same requestCode and adds a dataType argument.
            onRequest = { collectAddJob(id, type, title) }
            loadingType = 1
            requestCode = "user-favorites/create"
        }
    }

    //加入收藏 - 问答
    fun collectAddWendao(id: String, type: String, title: String, dataType: String) {
        rxHttpRequest {
            onRequest = { collectAddWendaoJob(id, type, title, dataType) }
            loadingType = 1
            requestCode = "user-favorites/create"
        }
    }

    /**
     * Declared next to the method that uses its name, not with the other fields at the top.
     */
    val materialQuatesData = MutableLiveData<Any>()

    //购买名言警句
    fun materialQuates(id: String) {
        rxHttpRequest {
            onRequest = { loadMaterialQuates(id) }
            loadingType = 1
            requestCode = "smartWriting/famousQuotesPay"
        }
    }

    //取消收藏
    fun collectDelete(id: String, type: String) {
        rxHttpRequest {
            // Only the id is forwarded here. collectDeleteWendao shares this requestCode and
            // forwards type and dataType as well.
            onRequest = { collectDeleteJob(id) }
            loadingType = 1
            requestCode = "user-favorites/remove"
        }
    }

    //取消收藏
    fun collectDeleteWendao(id: String, type: String, dataType: String) {
        rxHttpRequest {
            // The id, type and dataType are all forwarded to collectDeleteWendaoJob.
            onRequest = { collectDeleteWendaoJob(id, type, dataType) }
            loadingType = 1
            requestCode = "user-favorites/remove"
        }
    }

    //生成文档分享详情
    fun docShareDetail(docId: String) {
        rxHttpRequest {
            // Generating and maintaining a share use different request codes. Generating needs
            // only the document id.
            onRequest = { docShareDetailRequest(docId) }
            loadingType = 1
            requestCode = "document/share/generate"
        }
    }

    //更新文档分享
    fun updateDocShare(docId: String, state: Int) {
        rxHttpRequest {
            // state is forwarded with docId to loadDocShare unchanged.
            onRequest = { loadDocShare(docId, state) }
            loadingType = 1
            requestCode = "document/share/maintain"
        }
    }


}
