/*
 * Mutable data holder for the img, title and context strings plus the isWeb flag.
 */
package com.mb.xinhua.app.data.response

data class ToolBean(var img:String,var  title: String, var context: String, var isWeb: Boolean)
