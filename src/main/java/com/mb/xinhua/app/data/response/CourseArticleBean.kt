/*
 * Holds one course article entry; it is Serializable, and only isFavorites can be reassigned.
 */
package com.mb.xinhua.app.data.response

import java.io.Serializable

data class CourseArticleBean(val id:String,var isFavorites: Int, val isFinish: Int, val isLastLearn: Int, val publishTime: String, val seqNo: String, val articleCount: String,val title:String): Serializable
