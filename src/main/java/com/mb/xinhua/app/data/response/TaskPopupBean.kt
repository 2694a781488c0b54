/*
 * Holds a task's id, name and progressId, fields TaskInfoBean also has.
 */
package com.mb.xinhua.app.data.response

data class TaskPopupBean(
    val id: String,
    val name: String,
    val progressId: String
)
