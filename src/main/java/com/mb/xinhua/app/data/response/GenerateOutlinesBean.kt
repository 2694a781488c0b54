/*
 * Mutable holder of an outline list plus id, time and flag; each no-argument construction gets its
 * own fresh empty list.
 */
package com.mb.xinhua.app.data.response

import java.util.ArrayList

data class GenerateOutlinesBean(
    var outlines: ArrayList<OutlinesBean> = arrayListOf(),
    var generateId: String = "",
    var generateTime: String = "",
    var sensitiveWords: Boolean = false
)
