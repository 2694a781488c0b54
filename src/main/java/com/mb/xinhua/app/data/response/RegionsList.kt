/*
 * Mutable region node carrying ids, name, code and a child list.
 */
package com.mb.xinhua.app.data.response

import com.github.gzuliyujiang.wheelview.contract.TextProvider

/**
 * Des:数据区域
 **/
data class RegionsList(
    var id: String,
    var parentId: String,
    var name: String,
    var code: String,
    var children: ArrayList<Children>
) : TextProvider {
    /**
     * Wheel views show each region as its name.
     */
    override fun provideText(): String {
        return name
    }
}
