/*
 * Holds four required values; only isActive and name can be reassigned.
 */
package com.mb.xinhua.app.data.response

data class NewYearBean (
    val code:Int,
    var isActive:Int,
    var name:String,
    val upper:Int)
