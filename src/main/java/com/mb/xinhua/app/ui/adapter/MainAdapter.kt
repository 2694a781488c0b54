/*
 * Supplies the four pages of the main screen's ViewPager2 from fragments created once in init.
 * createFragment returns the stored instance for a position instead of building a new one, and the
 * page count equals the number stored.
 */
package com.mb.xinhua.app.ui.adapter

import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.mb.xinhua.app.ui.fragment.HomeThematicVersionFragment
import com.mb.xinhua.app.ui.fragment.MineFragment
import com.mb.xinhua.app.ui.fragment.StudyFragment

class MainAdapter(fa: FragmentActivity) : FragmentStateAdapter(fa) {

    /**
     * Page positions; the information and expert pages each get their own StudyFragment instance.
     */
    companion object {
        const val PAGE_HOME = 0
        const val PAGE_INFOMATION = 1
        const val PAGE_EXPERT = 2
        const val PAGE_MINE = 3
    }

    private val fragments = SparseArray<Fragment>()

    init {
        fragments.put(PAGE_HOME, HomeThematicVersionFragment())
        fragments.put(PAGE_INFOMATION, StudyFragment())
        fragments.put(PAGE_EXPERT, StudyFragment())
        fragments.put(PAGE_MINE, MineFragment())
    }

    /**
     * position is expected to be one of the PAGE constants, the only keys put into fragments.
     */
    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size()
    }

}
