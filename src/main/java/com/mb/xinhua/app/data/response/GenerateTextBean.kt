/*
 * Wraps one read-only list of AdviceInfo, which may be null, so callers must null-check it.
 */
package com.mb.xinhua.app.data.response

data class GenerateTextBean(
    val adviceInfoList: List<AdviceInfo>?
)
