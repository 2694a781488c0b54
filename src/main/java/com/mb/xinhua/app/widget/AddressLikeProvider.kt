/*
 * Maps a RegionsList tree onto the picker's linkage contract. The first level is the list itself,
 * the second is each region's children, and the third is each child's children. The find methods
 * turn a stored code back into a wheel index with a linear scan.
 */
package com.mb.xinhua.app.widget

import com.github.gzuliyujiang.wheelpicker.contract.LinkageProvider
import com.mb.xinhua.app.data.response.Children
import com.mb.xinhua.app.data.response.RegionsList

class AddressLikeProvider(var data: List<RegionsList>) : LinkageProvider {
    override fun firstLevelVisible(): Boolean {
        return true
    }

    override fun thirdLevelVisible(): Boolean {
        return true

    }

    override fun provideFirstData(): List<RegionsList> {
        return data
    }

    /**
     * firstIndex must be in range, otherwise indexing throws IndexOutOfBoundsException.
     */
    override fun linkageSecondData(firstIndex: Int): List<Children?> {
        return data[firstIndex].children
    }

    override fun linkageThirdData(firstIndex: Int, secondIndex: Int): List<Children?> {
        // A null entry at secondIndex makes the cast throw.
        return  (data[firstIndex].children[secondIndex] as Children).children
    }

    override fun findFirstIndex(firstValue: Any): Int {
        var i = 0
        for (args in data) {
            // Uses equals, so a code only matches a value of the same type: a String code never
            // matches an Int.
            if (args.code == firstValue) {
                return i
            }
            i++
        }
        // -1 means no region has this code.
        return -1
    }

    override fun findSecondIndex(firstIndex: Int, secondValue: Any): Int {
        var i = 0
        for (args in data[firstIndex].children) {
            if (args.code == secondValue) {
                return i
            }
            i++
        }
        return -1
    }

    override fun findThirdIndex(firstIndex: Int, secondIndex: Int, thirdValue: Any): Int {
        var i = 0
        for (args in  data[firstIndex].children[secondIndex].children) {
            if (args.code == thirdValue) {
                return i
            }
            i++
        }
        return -1
    }
}
