/*
 * Groups speeches under a place string, with a title and a separate count field.
 */
package com.mb.xinhua.app.data.response.wd

data class Placelist(
    val count: Int,
    val place: String,
    val speechlist: List<Speechlist>,
    val title: String
)
