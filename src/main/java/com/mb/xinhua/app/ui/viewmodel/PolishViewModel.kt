/*
 * Holds the UI state for an AI writing screen: each public method starts one request through
 * rxHttpRequest, whose onRequest block awaits a UserRepository call and stores the reply in one of
 * the LiveData fields below. Lookup calls for popup config, dictionaries and history use loading
 * type 0, while the seven generation calls use loading type 1 with a loading message. Six
 * generation calls write into the same resultData, and outline requests have their own list field.
 * Each block tags its request with a requestCode string naming the endpoint.
 */
package com.mb.xinhua.app.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.mb.xinhua.app.data.repository.UserRepository
import com.mb.xinhua.app.data.response.AiHistoryResultBean
import com.mb.xinhua.app.data.response.PolishDictBean
import com.mb.xinhua.app.data.response.PopConfigBean
import com.wc.bot.lib_base.base.BaseViewModel
import com.wc.bot.lib_base.ext.rxHttpRequest

class PolishViewModel : BaseViewModel() {
    val polishDictData: MutableLiveData<List<PolishDictBean>> = MutableLiveData()
    val templateDictData: MutableLiveData<List<PolishDictBean>> = MutableLiveData()
    val historyData: MutableLiveData<List<AiHistoryResultBean>> = MutableLiveData()

    /**
     * Shared text result of polishing, rewriting, extending, continuing, imitating and
     * abbreviating; a later reply overwrites an earlier one whichever tool sent it, so observers
     * cannot tell the tools apart.
     */
    val resultData: MutableLiveData<String> = MutableLiveData()

    /**
     * Outline replies arrive as a list of strings and are kept apart from resultData, so an
     * outline never replaces plain generated text.
     */
    val outlineResultData: MutableLiveData<List<String>> = MutableLiveData()

    /**
     * Filled by getConfigDialogInfo for the given applicationScene; observers receive the whole
     * list in one update.
     */
    val popupConfigInfo: MutableLiveData<ArrayList<PopConfigBean>> = MutableLiveData()

    fun getConfigDialogInfo(applicationScene: String) {
        rxHttpRequest {
            // setValue rather than postValue is used here and in every other block, so onRequest
            // must run on the main thread, since LiveData throws otherwise.
            onRequest = {
                popupConfigInfo.setValue(UserRepository.getPopupConfig(applicationScene).await())
            }
            loadingType = 0
            requestCode = "popups/list"
        }
    }

    /**
     * type is passed straight to UserRepository.getPolishDict, and the reply replaces
     * polishDictData as a whole.
     */
    fun getPolishDict(type: String) {
        rxHttpRequest {
            onRequest = {
                polishDictData.setValue(UserRepository.getPolishDict(type).await())
            }
            loadingType = 0
            requestCode = "sys_dict_data/list"
        }
    }

    fun getTemplateDict() {
        rxHttpRequest {
            onRequest = {
                templateDictData.setValue(UserRepository.getTemplateDict().await())
            }
            loadingType = 0
            requestCode = "sys_dict_data/template/list"
        }
    }

    /**
     * The Int type goes unchanged to the repository, and the reply replaces historyData as a
     * whole.
     */
    fun aiHistory(type: Int) {
        rxHttpRequest {
            onRequest = {
                historyData.setValue(UserRepository.aiHistory(type).await())
            }
            loadingType = 0
            requestCode = "writing-tool/template/history/all/list"
        }
    }

    /**
     * optimizes and styleLanguages are sent as lists, so several options can go in one request,
     * while length stays a string.
     */
    fun aiPolishing(
        content: String,
        length: String,
        optimizes: List<String>,
        styleLanguages: List<String>
    ) {
        rxHttpRequest {
            onRequest = {
                resultData.setValue(
                    UserRepository.aiPolishing(
                        content, length, optimizes, styleLanguages
                    ).await()
                )
            }
            loadingType = 1
            loadingMessage = "生成中..."
            requestCode = "writing-tool/ai/polishing"
        }
    }

    fun aiRewriting(content: String, length: String, rewritingContent: String) {
        rxHttpRequest {
            onRequest = {
                resultData.setValue(
                    UserRepository.aiRewriting(content, length, rewritingContent).await()
                )
            }
            loadingType = 1
            loadingMessage = "生成中..."
            requestCode = "writing-tool/ai/rewriting"
        }
    }

    /**
     * aiExtend, aiContinued and aiImitating take the same three string arguments and differ only
     * in the repository call and requestCode.
     */
    fun aiExtend(content: String, expansionRequirements: String, wordsNumber: String) {
        rxHttpRequest {
            onRequest = {
                resultData.setValue(
                    UserRepository.aiExtend(content, expansionRequirements, wordsNumber).await()
                )
            }
            loadingType = 1
            loadingMessage = "生成中..."
            requestCode = "writing-tool/ai/extend"
        }
    }

    fun aiContinued(content: String, expansionRequirements: String, wordsNumber: String) {
        rxHttpRequest {
            onRequest = {
                resultData.setValue(
                    UserRepository.aiContinued(content, expansionRequirements, wordsNumber).await()
                )
            }
            loadingType = 1
            loadingMessage = "生成中..."
            requestCode = "writing-tool/ai/continued/writing"
        }
    }

    fun aiImitating(content: String, expansionRequirements: String, wordsNumber: String) {
        rxHttpRequest {
            onRequest = {
                resultData.setValue(
                    UserRepository.aiImitating(content, expansionRequirements, wordsNumber).await()
                )
            }
            loadingType = 1
            loadingMessage = "生成中..."
            requestCode = "writing-tool/ai/imitating/writing"
        }
    }

    /**
     * Abbreviation takes only content and wordsNumber, and wordsNumber stays a string as in the
     * other generation calls.
     */
    fun aiAbbreviation(content: String, wordsNumber: String) {
        rxHttpRequest {
            onRequest = {
                resultData.setValue(
                    UserRepository.aiAbbreviation(content, wordsNumber).await()
                )
            }
            loadingType = 1
            loadingMessage = "生成中..."
            requestCode = "writing-tool/ai/abbreviation"
        }
    }

    /**
     * Unlike the text tools, outline counts are Ints, and all five values go to
     * UserRepository.aiOutline in the order given, so swapping outlineNumber and resultsNumber
     * would not be caught by the compiler.
     */
    fun aiOutline(
        content: String,
        imitationExample: String,
        outlineNumber: Int,
        resultsNumber: Int,
        contentTabs: Int
    ) {
        rxHttpRequest {
            onRequest = {
                outlineResultData.setValue(
                    UserRepository.aiOutline(
                        content,
                        imitationExample,
                        outlineNumber,
                        resultsNumber,
                        contentTabs
                    ).await()
                )
            }
            loadingType = 1
            loadingMessage = "生成中..."
            requestCode = "writing-tool/ai/outline"
        }
    }
}
