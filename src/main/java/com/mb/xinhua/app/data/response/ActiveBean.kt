/*
 * Immutable record pairing a company id with an active flag and a message string.
 */
package com.mb.xinhua.app.data.response

data class ActiveBean(val companyId:String,val isActive:Boolean,val receiveMessage:String)
