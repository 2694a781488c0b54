/*
 * Sorts EchoBean items so those with isBuy equal to 1 come first, by comparing p1's flag before
 * p0's.
 */
package com.mb.xinhua.app.ui.activity

import com.mb.xinhua.app.data.response.EchoBean

class BuyStateComparator<T> : Comparator<T> {
    override fun compare(p0: T, p1: T): Int {
        return compareValues(
            (p1 as EchoBean).isBuy == 1,
            (p0 as EchoBean).isBuy == 1
        )
    }

}
