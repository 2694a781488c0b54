/*
 * Configures an HttpRequestDsl so that its onRequest awaits UserRepository.addShareContent with
 * the stored business id and type.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository
import com.wc.bot.lib_base.ext.HttpRequestDsl

/**
 * Because both values are held as private fields, one instance can configure repeated requests the
 * same way.
 */
class AddShareContentRequest(private val businessId: String, private val businessType: String) :
    ((HttpRequestDsl) -> Unit) {
    override fun invoke(request: HttpRequestDsl) {
        request.apply {
            onRequest = {
                UserRepository.addShareContent(
                    businessId,
                    businessType
                ).await()
            }
            loadingType = 0
            requestCode = "user-data/addShareContent"
        }
    }

}
