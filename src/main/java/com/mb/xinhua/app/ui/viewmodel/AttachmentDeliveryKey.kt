/*
 * Builds an identity string for an attachment by joining its six identifying fields with colons.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.response.claw.XinHuaClawAttachment

internal fun XinHuaClawAttachment.deliveryKey(): CharSequence =
    listOf(
        fileId,
        fileName,
        name,
        uploadToken,
        downloadUrl,
        url
    ).joinToString(":")
