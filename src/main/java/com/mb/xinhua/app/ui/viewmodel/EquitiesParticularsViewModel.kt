/*
 * Fetches valid package data through rxHttpRequest and publishes it to validPackageInfo; observers
 * see nothing until validPackage is called and the request completes.
 */
package com.mb.xinhua.app.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.mb.xinhua.app.data.repository.UserRepository
import com.mb.xinhua.app.data.response.ValidPackageBean
import com.wc.bot.lib_base.base.BaseViewModel
import com.wc.bot.lib_base.ext.rxHttpRequest

class EquitiesParticularsViewModel : BaseViewModel() {

    val validPackageInfo = MutableLiveData<ValidPackageBean>()

    fun validPackage() {
        rxHttpRequest {
            onRequest = {
                validPackageInfo.value = UserRepository.validPackage().await()
            }
            loadingType = 0
            requestCode = "/user/quota/valid/package"
        }
    }
}
