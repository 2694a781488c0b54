/*
 * Trims leading and trailing whitespace from the query, then hands it to the fragment's
 * searchAnswer.
 */
package com.mb.xinhua.app.ui.fragment.main

internal class WisdomSearchCallback(private val fragment: WisdomFragment) : (String) -> Unit {

    override fun invoke(query: String) {
        val result = query.trim().toString()
        fragment.searchAnswer(result)
    }

}
