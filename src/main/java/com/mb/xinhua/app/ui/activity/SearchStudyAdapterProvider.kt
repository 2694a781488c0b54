/*
 * A singleton factory that returns a new ContentAdapter built with true on each call.
 */
package com.mb.xinhua.app.ui.activity

import com.mb.xinhua.app.ui.adapter.ContentAdapter

object SearchStudyAdapterProvider : Function0<ContentAdapter> {
    override fun invoke(): ContentAdapter {
        return ContentAdapter(true)
    }
}
