/*
 * Groups learningList and wdList, two lists sharing the HomeRecommendListBean item type.
 */
package com.mb.xinhua.app.data.response

data class HomeRecommendBean(
    val learningList: ArrayList<HomeRecommendListBean>,
    val wdList: ArrayList<HomeRecommendListBean>,
)
