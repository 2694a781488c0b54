/*
 * Search response record whose two helpers flatten nested speech lists into at most five speeches,
 * kept in source order.
 */
package com.mb.xinhua.app.data.response.wd

data class WdSearchBean(
    val meetingstat: List<Meetingstat>,
    val placestat: List<Placestat>,
    val qit: Int,
    val relatedQuestions: List<RelatedQuestion>,
    val relatedqueryinfo: Relatedqueryinfo
) {

    /**
     * Appends every meeting's speechlist in turn and then keeps the first five, so speechlists of
     * sizes 3 and 4 give 5 entries.
     */
    fun getTopFiveMeetingSpeeches(): List<Speechlist> {
        if(meetingstat.isEmpty())
            return emptyList()

        val list= mutableListOf<Speechlist>()
        meetingstat.forEach {
            list.addAll(it.speechlist)
        }

        return list.take(5)
    }

    /**
     * Walks placestat, then each placelist, then each speechlist, and returns fewer than five when
     * not enough exist.
     */
    fun getTopFivePlaceSpeeches():List<Speechlist>{
        val list= mutableListOf<Speechlist>()

        // Stop collecting as soon as five speeches are gathered
        out@for(stat in placestat){
            for(placeList in stat.placelist){
                for (speech in placeList.speechlist){
                    list.add(speech)
                    if (list.size==5){
                        break@out
                    }
                }
            }
        }

        return list
    }
}
