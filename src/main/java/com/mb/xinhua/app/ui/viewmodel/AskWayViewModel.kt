/*
 * Fetches the data for an ask-and-answer screen and publishes each result through a
 * MutableLiveData field that observers read. Every fetch method wraps a suspending UserRepository
 * call in rxHttpRequest, awaits it inside onRequest and assigns the result to its field, tagging
 * the request with loadingType 0 and a requestCode string. queryRelatedSpeechList chains four
 * awaited requests, then merges three of their lists into allData. Each assignment replaces the
 * field's previous value.
 */
package com.mb.xinhua.app.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import com.mb.xinhua.app.data.repository.UserRepository
import com.mb.xinhua.app.data.response.ApiPagerNewResponse
import com.mb.xinhua.app.data.response.HotQuestionBean
import com.mb.xinhua.app.data.response.HotWordBean
import com.mb.xinhua.app.data.response.PopConfigBean
import com.mb.xinhua.app.data.response.SpeechSceneBean
import com.mb.xinhua.app.data.response.SpeedSceneArticleListBean
import com.mb.xinhua.app.data.response.wd.RelatedSpeechBean
import com.mb.xinhua.app.data.response.wd.Relatedqueryinfo
import com.mb.xinhua.app.data.response.wd.Speechlist
import com.mb.xinhua.app.data.response.wd.WdSearchBean
import com.wc.bot.lib_base.base.BaseViewModel
import com.wc.bot.lib_base.ext.rxHttpRequest

class AskWayViewModel : BaseViewModel() {


    val HotWordData = MutableLiveData<ApiPagerNewResponse<HotWordBean>>()
    val speechSceneListData = MutableLiveData<List<SpeechSceneBean>>()
    val recentArticlesData = MutableLiveData<SpeedSceneArticleListBean>()

    val HotQuestionData = MutableLiveData<ApiPagerNewResponse<HotQuestionBean>>()
    val wdQaSearchData = MutableLiveData<WdSearchBean>()

    //相关问题
    val RelatedSpeechData = MutableLiveData<RelatedSpeechBean>()
    val RelatedQuestionData = MutableLiveData<RelatedSpeechBean>()
    val KGOutlineData = MutableLiveData<List<RelatedSpeechBean>>()
    val RelatedArticleData = MutableLiveData<RelatedSpeechBean>()
    /**
     * Holds the merged Speechlist items from queryRelatedSpeechList; being a var, unlike the other
     * fields, the LiveData instance itself can be replaced from outside.
     */
    var allData = MutableLiveData<List<Speechlist>>()
    val PopupConfigInfo = MutableLiveData<ArrayList<PopConfigBean>>()
    /**
     * Loads popup configuration entries for the given applicationScene into PopupConfigInfo.
     */
    fun getConfigDialogInfo(applicationScene: String) {
        rxHttpRequest {
            onRequest = {
                PopupConfigInfo.value = UserRepository.getPopupConfig(applicationScene).await()
            }
            loadingType = 0
            requestCode = "popups/list"
        }
    }

    //讲话场景列表
    fun getSpeechSceneList() {
        rxHttpRequest {
            onRequest = {
                speechSceneListData.value = UserRepository.getSpeechSceneList().await()
            }
            loadingType = 0
            requestCode = "wd/getSpeechSceneList"
        }
    }

    //场景最新讲话列表
    fun getRecentArticles(scenecategory: String) {
        rxHttpRequest {
            onRequest = {
                recentArticlesData.value = UserRepository.getRecentArticles(scenecategory).await()
            }
            loadingType = 0
            requestCode = "wd/getRecentArticles"
        }
    }

    //词云接口
    fun getHotwords() {
        rxHttpRequest {
            onRequest = {
                HotWordData.value = UserRepository.getHotwords().await()
            }
            loadingType = 0
            requestCode = "wd/getHotwords"
        }
    }


    //热门问答
    fun getHotQuestions(page: Int) {
        // Each call replaces HotQuestionData with only the requested page, so callers showing
        // several pages must keep earlier pages themselves.
        rxHttpRequest {
            onRequest = {
                HotQuestionData.value = UserRepository.getHotQuestions(page).await()
            }
            loadingType = 0
            requestCode = "wd/getHotQuestions"
        }
    }


    // 文得文答接口
    fun wdQaSearch(mode: Int, qs: String) {
        // Passes mode and the query text qs to the repository unchanged; the result replaces
        // wdQaSearchData.
        rxHttpRequest {
            onRequest = {
                wdQaSearchData.value = UserRepository.wdQaSearch(mode, qs).await()
            }
            loadingType = 0
            requestCode = "wd/qaSearch"
        }
    }

    //根据UID查询相关讲话列表
    fun queryRelatedSpeechList(bean: Relatedqueryinfo) {
        // The awaits run one after another, so observers of RelatedSpeechData can be notified
        // before the other fields are filled, and if any await throws, the later assignments and
        // the allData merge do not run.
        rxHttpRequest {
            onRequest = {
                RelatedSpeechData.value = UserRepository.queryRelatedSpeechList(bean).await()
                RelatedQuestionData.value = UserRepository.queryRelatedQuestionList(bean).await()
                //文得图谱如果为空，不走知识图谱
                if (bean.topicuid.isNullOrEmpty()) {
                    // An empty list is posted instead of leaving the field untouched, so observers
                    // still get a fresh value when topicuid is null or empty.
                    KGOutlineData.value = emptyList()
                } else {
                    KGOutlineData.value = UserRepository.getKGOutlineList(bean).await()
                }
                RelatedArticleData.value = UserRepository.queryRelatedArticleList(bean).await()

                val bean = arrayListOf<Speechlist>()
                RelatedSpeechData.value?.list?.let {
                    // The local bean list hides the parameter and is filled in the order speeches,
                    // questions, articles, without KGOutlineData; a null list is skipped. For
                    // example, 2 speeches, a null question list and 3 articles give five items,
                    // speeches first.
                    bean.addAll(it)
                }
                RelatedQuestionData.value?.list?.let {
                    bean.addAll(it)
                }
                RelatedArticleData.value?.list?.let {
                    bean.addAll(it)
                }
                allData.value = bean
            }
            // This one requestCode covers all four chained requests.
            loadingType = 0
            requestCode = "wd/queryRelatedSpeechList"
        }
    }
}
