/*
 * Carries two speech lists; both helpers below read only list, never speechlist.
 */
package com.mb.xinhua.app.data.response.wd

data class RelatedSpeechBean(
    val list: List<Speechlist>,
    val speechlist: List<Speechlist>
) {
    /**
     * take(5) never throws: a three-item list yields all three.
     */
    fun getTopFiveSpeeches(): List<Speechlist> {
        return list.take(5)
    }

    /**
     * An empty list yields an empty result.
     */
    fun getTopOneSpeeches(): List<Speechlist> {
        return list.take(1)
    }
}
