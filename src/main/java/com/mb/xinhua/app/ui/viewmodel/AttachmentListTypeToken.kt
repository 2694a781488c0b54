/*
 * Captures the List<XinHuaClawAttachment> type at runtime so Gson can deserialize attachment
 * lists.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.google.gson.reflect.TypeToken
import com.mb.xinhua.app.data.response.claw.XinHuaClawAttachment

internal class AttachmentListTypeToken : TypeToken<List<XinHuaClawAttachment>>()
