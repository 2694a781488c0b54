/*
 * Immutable record of words at a paragraph and sentence position, carrying a list of
 * KeyWordLocation entries.
 */
package com.mb.xinhua.app.data.response

data class AdviceInfo(
    val commentAuthor: String,
    val firstLabel: Int,
    val keyWordLocationList: List<KeyWordLocation>,
    val paragraph: Int,
    val sentenceIndex: Int,
    val sentenceOrdinal: Int,
    val words: String
)
