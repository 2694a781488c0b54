/*
 * Fetches one writing topic's detail by id and publishes it through thematicDetailData; each call
 * overwrites the previous value.
 */
package com.mb.xinhua.app.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.mb.xinhua.app.data.repository.UserRepository
import com.mb.xinhua.app.data.response.ThematicBean
import com.wc.bot.lib_base.base.BaseViewModel
import com.wc.bot.lib_base.ext.rxHttpRequest

/**
 * @class ThematicViewModel: 作文详情
 */

class ThematicViewModel:BaseViewModel() {
    val thematicDetailData = MutableLiveData<ThematicBean>()

    fun getThematicDetail(id:String){
        rxHttpRequest {
            // This uses setValue, so the block has to run on the main thread, and if await throws,
            // the old value stays.
            onRequest = {
                thematicDetailData.value = UserRepository.getThematicDetail(id).await()
            }
            loadingType = 1
            requestCode = "writing-topic/detail"
        }
    }


}
