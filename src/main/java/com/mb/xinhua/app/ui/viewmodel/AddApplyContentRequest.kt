/*
 * Packs a business id and type into an HttpRequestDsl configuration whose onRequest awaits
 * UserRepository.addApplyContent with those two values.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository
import com.wc.bot.lib_base.ext.HttpRequestDsl

/**
 * As a function type, an instance can stand in for a DSL lambda.
 */
class AddApplyContentRequest(private val businessId: String, private val businessType: String) :
    ((HttpRequestDsl) -> Unit) {
    override fun invoke(request: HttpRequestDsl) {
        request.apply {
            onRequest = {
                UserRepository.addApplyContent(businessId, businessType).await()
            }
            loadingType = 0
            requestCode = "user-data/addUseContent"
        }
    }

}
