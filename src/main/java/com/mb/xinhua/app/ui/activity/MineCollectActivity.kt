/*
 * Shows the user's collected items as six tabbed pages in a ViewPager2, with one fragment per kind
 * of content, plus a search box above them. Clearing the box, tapping search or pressing the
 * keyboard's search action stores the text in key and calls loadData. loadData looks up each
 * page's fragment by its adapter tag and tells it to reload. The tab shown first comes from the
 * "index" extra that startAction puts on the intent.
 */
package com.mb.xinhua.app.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.afollestad.materialdialogs.utils.MDUtil
import com.google.android.material.tabs.TabLayoutMediator
import com.mb.xinhua.app.base.BaseActivity
import com.mb.xinhua.app.data.enums.DocType
import com.mb.xinhua.app.databinding.ActivityMineCollectBinding
import com.mb.xinhua.app.ext.initBack
import com.mb.xinhua.app.ui.fragment.CollectCourseFragment
import com.mb.xinhua.app.ui.fragment.CollectTemplateFragment
import com.mb.xinhua.app.ui.fragment.MineCollectFragment
import com.mb.xinhua.app.ui.viewmodel.SearchViewModel
import com.wc.bot.lib_base.ext.gone
import com.wc.bot.lib_base.ext.visible

class MineCollectActivity : BaseActivity<SearchViewModel, ActivityMineCollectBinding>() {

    /**
     * Tab to select on open. A value outside 0..5 makes getTabAt return null, so no tab is
     * selected explicitly.
     */
    var mIndex = 0
    /**
     * Search text as of the last triggered search. It is written only when a search runs, not on
     * each keystroke.
     */
    var key = ""

    override fun initView(savedInstanceState: Bundle?) {
        mIndex = intent.getIntExtra("index", 0)
        mToolbar.initBack("我的收藏") {
            finish()
        }
        mBind.imageClean.setOnClickListener {
            mBind.edit.setText("")
            // After clearing, key becomes empty, so the reload runs with no search text.
            key = mBind.edit.text.toString()
            loadData()
        }
        // with(MDUtil) brings its textChanged extension into scope for the EditText.
        with(MDUtil) {
            mBind.edit.textChanged {
                if (it.isNotEmpty()) {
                    mBind.imageClean.visible()
                }else{
                    mBind.imageClean.gone()
                }
            }
        }
        mBind.textSearch.setOnClickListener {
            key = mBind.edit.text.toString()
            loadData()
        }
        mBind.edit.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                key = mBind.edit.text.toString()
                loadData()
                // Returning true consumes the search action, and any other action returns false.
                return@setOnEditorActionListener true
            }
            false
        }
        // Page order here must match the tab titles in the mediator and the f0 to f5 lookups in
        // loadData.
        mBind.viewPager.adapter = object : FragmentStateAdapter(this){
            override fun getItemCount(): Int = 6

            override fun createFragment(position: Int): Fragment {
                when (position) {
                    0 -> return CollectCourseFragment.newInstance()
                    1 -> return MineCollectFragment.newInstance(DocType.ModelEssay.type)
                    2 -> return MineCollectFragment.newInstance(DocType.Material.type)
                    3 -> return CollectTemplateFragment.newInstance()
                    4 -> return MineCollectFragment.newInstance(DocType.Study.type)
                    5 -> return MineCollectFragment.newInstance(DocType.WenDao.type)
                }
                // Not reached while getItemCount is 6; it only gives the when a result for other
                // positions.
                return MineCollectFragment.newInstance(DocType.Material.type)
            }
        }

        TabLayoutMediator(mBind.tabLayout,mBind.viewPager){tab,position ->

            when(position){
                0 -> tab.text = "课程"
                1 -> tab.text = "范文"
                2 -> tab.text = "素材"
                3 -> tab.text = "模板"
                4 -> tab.text = "学习园地"
                5 -> tab.text = "新华问道"
            }
        }.attach()
        // Runs after attach so the tabs exist. For example, startAction(context, 3) opens on the
        // templates tab.
        mBind.tabLayout.getTabAt(mIndex)?.select()
    }

    fun loadData() {
        // FragmentStateAdapter tags its pages as "f" + item id
        val f0 = supportFragmentManager.findFragmentByTag("f0")
        val f1 = supportFragmentManager.findFragmentByTag("f1")
        val f2 = supportFragmentManager.findFragmentByTag("f2")
        val f3 = supportFragmentManager.findFragmentByTag("f3")
        val f4 = supportFragmentManager.findFragmentByTag("f4")
        val f5 = supportFragmentManager.findFragmentByTag("f5")
        if (f0 is CollectCourseFragment){
            f0.onLoadRetry()
        }
        if (f1 is MineCollectFragment){
            f1.onLoadRetry()
        }
        if (f2 is MineCollectFragment){
            f2.onLoadRetry()
        }
        if (f3 is CollectTemplateFragment){
            f3.onLoadRetry()
        }
        if (f4 is MineCollectFragment){
            f4.onLoadRetry()
        }
        if (f5 is MineCollectFragment){
            f5.onLoadRetry()
        }
    }

    companion object{
        /**
         * index defaults to 0, the course tab.
         */
        fun startAction(context: Context, index: Int = 0) {
            val intent = Intent(context, MineCollectActivity::class.java)
            intent.putExtra("index", index)
            context.startActivity(intent)
        }
    }

}
