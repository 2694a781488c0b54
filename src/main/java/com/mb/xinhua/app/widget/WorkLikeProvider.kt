/*
 * Serves a WorkList list to the picker's linkage contract. The first column is the list itself,
 * the second is the children of the chosen entry, and the third column is empty and hidden.
 * Lookups match by name and return -1 when nothing matches.
 */
package com.mb.xinhua.app.widget

import com.github.gzuliyujiang.wheelpicker.contract.LinkageProvider
import com.mb.xinhua.app.data.response.Children
import com.mb.xinhua.app.data.response.WorkList

class WorkLikeProvider(var data: List<WorkList>) : LinkageProvider {

    override fun provideFirstData(): MutableList<WorkList> {
        return data as MutableList<WorkList>
    }

    override fun linkageSecondData(firstIndex: Int): MutableList<out Children> {
        // firstIndex must be in data.indices, so a -1 from findFirstIndex cannot be passed here.
        return data[firstIndex].children
    }

    override fun linkageThirdData(firstIndex: Int, secondIndex: Int): MutableList<out Any> {
        val list = mutableListOf<Any>()
        return list
    }

    override fun findFirstIndex(firstValue: Any?): Int {
        for (index in data.indices) {
            // The match compares name with ==, so firstValue must be a name; passing a whole
            // WorkList object matches nothing and yields -1.
            if (data[index].name == firstValue) return index
        }
        return -1
    }

    override fun findSecondIndex(firstIndex: Int, secondValue: Any?): Int {
        val secondList = data[firstIndex].children
        secondList.forEachIndexed { index, any ->
            if (any.name == secondValue) return index
        }

        return -1
    }

    override fun findThirdIndex(firstIndex: Int, secondIndex: Int, thirdValue: Any?): Int {
        // Returns 0 in every case, because the third column never has data.
        return 0
    }

    override fun firstLevelVisible(): Boolean {
        return true
    }

    override fun thirdLevelVisible(): Boolean {
        return false
    }

}
