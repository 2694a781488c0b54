/*
 * Read-only pairing of a subject name with a paged ContentBean response.
 */
package com.mb.xinhua.app.data.response

data class HomeArticleBean(
    val subjectName:String,
    val recommend : ApiPagerResponse<ContentBean>
)
