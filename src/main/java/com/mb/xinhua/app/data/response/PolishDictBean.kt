/*
 * Named list of Value entries with a mutable selection flag that starts false.
 */
package com.mb.xinhua.app.data.response

import java.util.ArrayList

data class PolishDictBean(val name: String, val values: ArrayList<Value>,var isSelected :Boolean = false)
