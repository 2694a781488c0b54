/*
 * Tree node of id, parent id and children, shown in a wheel picker by its name.
 */
package com.mb.xinhua.app.data.response

import com.github.gzuliyujiang.wheelview.contract.TextProvider

data class WorkList(
    var id: String,
    var parentId: String,
    var name: String,
    var children:ArrayList<Children>
): TextProvider {
    override fun provideText(): String {
        return name
    }
}
