/*
 * Mutable record whose fields all default to empty strings, so it can be built with no arguments.
 */
package com.mb.xinhua.app.data.response

data class TransRecordBean(
    var fragmentContent: String = "",
    var fragmentId: String = "",
    var speaker: String = "",
    var start: String = "",
    var taskId: String = ""
)
