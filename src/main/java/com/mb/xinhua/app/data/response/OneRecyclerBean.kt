/*
 * Pairs a title with a selected flag; both can be reassigned.
 */
package com.mb.xinhua.app.data.response

data class OneRecyclerBean (var title: String, var selected: Boolean)
