/*
 * Wraps a list of SpeedSceneArticleBean items in a single list property.
 */
package com.mb.xinhua.app.data.response

data class SpeedSceneArticleListBean(
  val list: List<SpeedSceneArticleBean>
)
