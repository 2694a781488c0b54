package com.mb.xinhua.app.data.response

/**
 * 查询合并账号信息
 */
data class QueryMergeInfoBean(
    val bandUser: UserInfoBean,
    val currentUser: UserInfoBean,
    val mergeStatus: Int, //0-未合并 1-已合并
)
