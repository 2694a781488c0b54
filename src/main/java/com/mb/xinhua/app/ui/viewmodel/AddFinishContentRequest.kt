/*
 * Configures an HttpRequestDsl so that its onRequest awaits UserRepository.addFinishContent with
 * the stored business id and type.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository
import com.wc.bot.lib_base.ext.HttpRequestDsl

class AddFinishContentRequest(
    private val businessId: String,
    private val businessType: String
) :
    ((HttpRequestDsl) -> Unit) {
    override fun invoke(request: HttpRequestDsl) {
        request.apply {
            onRequest = {
                UserRepository.addFinishContent(
                    businessId,
                    businessType
                ).await()
            }
            // Uses the same loading type as the apply and share request classes.
            loadingType = 0
            requestCode = "user-data/addFinishContent"
        }
    }

}
