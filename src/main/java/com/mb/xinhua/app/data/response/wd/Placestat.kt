/*
 * Nests Placelist entries under a province, with title, speech time and count.
 */
package com.mb.xinhua.app.data.response.wd

data class Placestat(
    val count: Int,
    val placelist: List<Placelist>,
    val province: String,
    val speechtime: String,
    val title: String
)
