package com.mb.xinhua.app.data.response

//补偿记录中的数据结构
data class CompensateBean(
    val activityTime: String,
    val period: Int,
    val popCompensate: Boolean,
    val quota: String
)
