/*
 * Holds one filter entry as mutable properties, each with a default, so a no-argument instance can
 * be built.
 */
package com.mb.xinhua.app.data.response

data class FiltrateBean(
    var id: String = "0",
    var tagType: Int = 0,
    var parentId: String = "",
    var name: String = "全部",
    var remark: String = "",
    var createTime: String = "",
    var updateTime: String = "",
    var icon: String = "",
    var iconHover: String = "",
    var enName: String = "",
    var level: Int = 1,
    var sequence: Int = 1,
    var isDeleted: Int = 1,
    var selected: Boolean = false,
    var groupName: String? = ""
)
