/*
 * Groups subtitle strings under a group title; both default to empty.
 */
package com.mb.xinhua.app.data.response

import java.util.ArrayList

data class OutlinesBean(var groupTitle: String = "", var subtitles: ArrayList<String> = arrayListOf())
