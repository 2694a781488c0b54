/*
 * Holds a course article's full detail, with its next and previous articles as non-null
 * CourseArticleBean values.
 */
package com.mb.xinhua.app.data.response

/**
 * The favorite, finish, praise and share fields are var, so they can change after creation.
 */
data class CourseArticleDetailBean(val courseId:String,val courseImgUrl: String, val courseName: String, val courseTime: String, val content: String, val id: String, var isFavorites: Int, var isFinish: Int, var favoritesCount:Int,var isPraise: Int, var praiseCount: Int, var shareCount:Int, val nextArticle: CourseArticleBean, val previousArticle: CourseArticleBean, val publishTime: String, val title: String)
