/*
 * Tree node whose name is the text a wheel picker shows, with nested child nodes of the same type.
 */
package com.mb.xinhua.app.data.response

import com.github.gzuliyujiang.wheelview.contract.TextProvider

data class Children(
    var id: String,
    var parentId: String,
    var name: String,
    var code: String,
    var children: ArrayList<Children>
): TextProvider {


    /**
     * 用于提供文本的。
     *
     * @return 待展示的文本。
     */
    override fun provideText(): String {
       return name
    }
}
