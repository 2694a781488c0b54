/*
 * Read-only holder of two required, non-null lists of HomeCourseInfoBean.
 */
package com.mb.xinhua.app.data.response

data class HomeCourseBean(
    val periodList: List<HomeCourseInfoBean>,
    val recommendList: List<HomeCourseInfoBean>
)
