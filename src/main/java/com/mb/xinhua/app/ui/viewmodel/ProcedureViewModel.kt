/*
 * Runs the network calls of a writing flow and hands their results to observers through LiveData.
 * Each public method builds one rxHttpRequest whose onRequest block awaits a single UserRepository
 * call and stores the result in the MutableLiveData declared just above that method. Because
 * results are written with value rather than postValue, LiveData requires onRequest to run on the
 * main thread. The methods share no state, and they need no call order among themselves. Each
 * method only sets its own field, and a later response replaces an earlier one.
 */
package com.mb.xinhua.app.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.mb.xinhua.app.data.repository.UserRepository
import com.mb.xinhua.app.data.response.CheckGenerateResultBean
import com.mb.xinhua.app.data.response.FiltrateBean
import com.mb.xinhua.app.data.response.UpdateOnlineBean
import com.wc.bot.lib_base.base.BaseViewModel
import com.wc.bot.lib_base.ext.rxHttpRequest

class ProcedureViewModel : BaseViewModel() {
    /**
     * Holds the most recent filter list; observers see only the newest value, not a history.
     */
    val listByTagTypeData = MutableLiveData<ArrayList<FiltrateBean>>()
    /**
     * The three integers are passed to the repository unchanged, with no checks.
     */
    fun listByTagType(tagType:Int,level:Int,parentId:Int) {
        rxHttpRequest {
            onRequest = {
                listByTagTypeData.value = UserRepository.listByTagType(tagType, level, parentId).await()
            }
            // loadingType is 0 here and 3 in several other methods; the value is passed through as
            // given.
            loadingType = 0
            // requestCode is a fixed tag for this request and is not part of the repository call's
            // arguments.
            requestCode = "smartWriting/listByTagType"
        }
    }

    val dictBatchListData = MutableLiveData<Any>()
    /**
     * Sends the whole list of type names in one request rather than one request per name.
     */
    fun dictBatchList(dictTypeList:List<String>) {
        rxHttpRequest {
            onRequest = {
                dictBatchListData.value =UserRepository.dictBatchList(dictTypeList)
                        .await()
            }
            loadingType = 0
            requestCode = "dictData/dictBatchList"
        }
    }

    val generateAbstractData = MutableLiveData<Any>()
    /**
     * All four generate and check methods take the same seven arguments. generateId defaults to ""
     * and outlines to an empty list, but both accept an explicit null, which is forwarded as is.
     */
    fun generateAbstract(title:String,scene:String,keyWord:List<String>,docType:String,generateId:String? = "",abstract:String, outlines:List<String>? = listOf<String>()) {
        rxHttpRequest {
            onRequest = {
                generateAbstractData.value = UserRepository.generateAbstract(title, scene, keyWord, docType, generateId, abstract, outlines).await()
            }
            loadingType = 3
            requestCode = "smartWriting/generateAbstract"
        }
    }

    val generateOutlinesData = MutableLiveData<Any>()
    fun generateOutlines( title: String,scene:String,keyWord:List<String>,docType: String, generateId: String? = "", abstract: String, outlines: List<String>? = listOf<String>()) {
        rxHttpRequest {
            onRequest = {
                generateOutlinesData.value = UserRepository.generateOutlines(title, scene, keyWord, docType, generateId, abstract, outlines).await()
            }
            loadingType = 3
            requestCode = "smartWriting/generateOutlines"
        }
    }

    val generateTextData = MutableLiveData<Any>()
    fun generateText(    title: String,scene:String,keyWord:List<String>,docType: String, generateId: String? = "", abstract: String, outlines: List<String>? = listOf<String>()) {
        rxHttpRequest {
            onRequest = {
                generateTextData.value = UserRepository.generateText(title, scene, keyWord, docType, generateId, abstract, outlines).await()
            }
            loadingType = 0
            requestCode = "smartWriting/generateText"
        }
    }

    val checkGenerateTextData = MutableLiveData<Any>()
    /**
     * Runs the same inputs as generateText but stores its result in a separate field, so observers
     * of one do not receive the other's responses.
     */
    fun checkGenerateText(title: String,scene:String,keyWord:List<String>,docType: String, generateId: String? = "", abstract: String, outlines: List<String>? = listOf<String>()) {
        rxHttpRequest {
            onRequest = {
                checkGenerateTextData.value = UserRepository.checkGenerateText(title, scene, keyWord, docType, generateId, abstract, outlines).await()
            }
            loadingType = 3
            requestCode = "smartWriting/checkGenerateText"
        }
    }

    /**
     * This is one of only two results typed with a concrete bean; most other results are typed Any
     * and must be cast by the observer.
     */
    val checkGenerateResultData = MutableLiveData<CheckGenerateResultBean>()
    /**
     * With the default, the query is sent with an empty generateId.
     */
    fun checkGenerateResult(generateId:String? = "") {
        rxHttpRequest {
            onRequest = {
                checkGenerateResultData.value = UserRepository.checkGenerateResult(generateId).await()
            }
            loadingType = 0
            requestCode = "smartWriting/checkGenerateResult"
        }
    }

    val generateArticleResultData = MutableLiveData<Any>()
    fun generateArticle(title: String,keyword:String,type:String){
        rxHttpRequest {
            onRequest = {
                generateArticleResultData.value = UserRepository.generateArticle(title, keyword,type).await()
            }
            loadingType = 3
            // This tag follows a different path pattern from the other tags in this class.
            requestCode = "writing-tool/title/writing"
        }
    }

    val continueToGenerateArticleResultData = MutableLiveData<Any>()
    fun continueToGenerateArticle(content:String){
        rxHttpRequest {
            onRequest = {
                continueToGenerateArticleResultData.value = UserRepository.continueToGenerateArticle(content).await()
            }
            loadingType = 3
            requestCode = "smartWriting/continueToGenerateArticle"
        }
    }

    val updateOnlineData = MutableLiveData<UpdateOnlineBean>()
    /**
     * When the id is left at its default of "", the call still goes through with an empty id.
     */
    fun updateOnline(content:String,name:String,id:String? = "") {
        rxHttpRequest {
            onRequest = {
                updateOnlineData.value = UserRepository.updateOnline(content, name, id).await()
            }
            loadingType = 3
            requestCode = "documentInfo/updateOnline"
        }
    }
}
