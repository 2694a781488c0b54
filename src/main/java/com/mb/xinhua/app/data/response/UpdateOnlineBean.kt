/*
 * Pairs an id with lastSaveTime; both are mutable strings and must be supplied.
 */
package com.mb.xinhua.app.data.response

data class UpdateOnlineBean(
    var id:String,
    var lastSaveTime:String
)
