/*
 * Holds three independent loaders that each fetch a list from UserRepository through rxHttpRequest
 * and publish it into their own LiveData. They share no state, so they can be called in any order.
 * Each call tags its request with a path-like requestCode and uses loadingType 0.
 */
package com.mb.xinhua.app.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.mb.xinhua.app.data.repository.UserRepository
import com.mb.xinhua.app.data.response.AdSlotsVo
import com.mb.xinhua.app.data.response.MobileToolBean
import com.mb.xinhua.app.data.response.ToolContentBean
import com.wc.bot.lib_base.base.BaseViewModel
import com.wc.bot.lib_base.ext.rxHttpRequest

/*** @class ToolViewModel: 工具 ***/

class ToolViewModel : BaseViewModel() {

    val toolData = MutableLiveData<List<MobileToolBean>>()
    val toolNewData = MutableLiveData<List<ToolContentBean>>()
    val AdSlotsVoData = MutableLiveData<List<AdSlotsVo>>()

    fun mobileTool() {
        rxHttpRequest {
            onRequest = {
                toolData.value = UserRepository.mobileTool().await()
            }
            loadingType = 0
            requestCode = "mobile/config/tool/list"
        }
    }

    /**
     * This fills toolNewData rather than toolData, and its requestCode is the ad-slot tool page.
     */
    fun getTool() {
        rxHttpRequest {
            onRequest = {
                toolNewData.value = UserRepository.getTool().await()
            }
            loadingType = 0
            requestCode = "adslots/tool/page"
        }
    }

    fun getAdslots() {
        rxHttpRequest {
            onRequest = {
                AdSlotsVoData.value = UserRepository.getAdslots().await()
            }
            loadingType = 0
            requestCode = "adslots/list"
        }
    }
}
