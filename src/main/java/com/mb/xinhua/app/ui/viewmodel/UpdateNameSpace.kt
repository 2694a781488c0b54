package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository

/**
 * updateNameData is written only when await returns without throwing.
 */
fun SpaceViewModel.updateNameSpace(companyId: String, name: String,id: String){
    launch {
        updateNameData.value =UserRepository.updateNameSpace(companyId,name,id).await()

    }
}
