/*
 * Holds one event banner, where interactiveType, sort and type are integers and the rest are
 * strings.
 */
package com.mb.xinhua.app.data.response

data class EventBannerBean(
    val backgroundImage:String,
    val content:String,
    val id:String,
    val interactiveId:String,
    val interactiveType:Int,
    val name:String,
    val sort:Int,
    val type:Int,
)
