/*
 * Wraps a mutable list of Items, empty unless one is given.
 */
package com.mb.xinhua.app.data.response

data class ManuscriptCategoryBean(
    var items: ArrayList<Items> = arrayListOf()
)
