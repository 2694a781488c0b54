/*
 * Predicate that matches any item whose upload identifier equals the captured item's identifier.
 */
package com.mb.xinhua.app.ui.activity

import com.mb.xinhua.app.ui.adapter.AudioFileManageItem

class SameUploadIdentifier(private val item: AudioFileManageItem) : (AudioFileManageItem) -> Boolean {
    override fun invoke(it: AudioFileManageItem): Boolean = it.uploadIdentifier == item.uploadIdentifier
}
