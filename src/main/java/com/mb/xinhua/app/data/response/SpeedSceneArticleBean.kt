/*
 * Holds one article's fields; only pubdate is a var, so it alone can be reassigned after
 * construction.
 */
package com.mb.xinhua.app.data.response

data class SpeedSceneArticleBean(
  val category: Int,
  val categoryname: String,
  val creator: String,
  var pubdate: String,
  val source: String,
  val title: String,
  val uid: String
)
