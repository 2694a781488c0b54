/*
 * Shows a single XinHuaClawFragment by reusing the two-tab chat layout, with the tabs, pager and
 * action icons hidden and the fragment container shown. A side drawer lists past conversations,
 * filled through setDrawerData. Tapping one passes its sessionId to the fragment in the container
 * and closes the drawer.
 */
package com.mb.xinhua.app.ui.activity.claw

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.BarUtils
import com.mb.xinhua.app.R
import com.mb.xinhua.app.base.BaseActivity
import com.mb.xinhua.app.data.response.TalkHistoryBean
import com.mb.xinhua.app.databinding.ActivityWisdomBinding
import com.mb.xinhua.app.ui.adapter.TalkHistoryAdapter
import com.mb.xinhua.app.ui.fragment.main.XinHuaClawFragment
import com.wc.bot.lib_base.base.BaseViewModel

class XinHuaClawActivity : BaseActivity<BaseViewModel, ActivityWisdomBinding>() {
    private val historyAdapter = TalkHistoryAdapter()
    /**
     * Put into the container only on a fresh start; after recreation the container holds a
     * restored instance instead.
     */
    private val clawFragment = XinHuaClawFragment()

    companion object {
        fun startAction(context: Context) {
            context.startActivity(Intent(context, XinHuaClawActivity::class.java))
        }
    }

    override fun showToolBar(): Boolean = false

    override fun initView(savedInstanceState: Bundle?) {
        val layoutParams = mBind.view.layoutParams
        layoutParams.height = BarUtils.getStatusBarHeight()
        mBind.view.layoutParams = layoutParams

        mBind.textTitle.text = "新华Claw"
        mBind.textTitle.visibility = View.VISIBLE
        mBind.ivBack.setOnClickListener { finish() }
        mBind.tabLayout.visibility = View.GONE
        mBind.viewPager.visibility = View.GONE
        mBind.imageNewTalk.visibility = View.GONE
        mBind.imageTalkHistory.visibility = View.GONE
        mBind.fragmentContainer.visibility = View.VISIBLE
        // Skipped on recreation because the fragment manager restores the container's fragment
        // itself.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(mBind.fragmentContainer.id, clawFragment)
                .commit()
        }

        // Pushes the content below the status bar by adding its height to the existing top
        // padding.
        mBind.constraintLayout.setPadding(
            mBind.constraintLayout.paddingLeft,
            mBind.constraintLayout.paddingTop + BarUtils.getStatusBarHeight(),
            mBind.constraintLayout.paddingRight,
            mBind.constraintLayout.paddingBottom
        )

        mBind.recyclerHistory.layoutManager = LinearLayoutManager(this)
        mBind.recyclerHistory.adapter = historyAdapter
        historyAdapter.setEmptyView(R.layout.layout_talk_empty)

        // The fragment now in the container is used first, because clawFragment is not the
        // displayed instance after recreation. The field serves only as a fallback when the lookup
        // finds nothing.
        historyAdapter.setOnItemClickListener { _, _, position ->
            (supportFragmentManager.findFragmentById(mBind.fragmentContainer.id) as? XinHuaClawFragment
                ?: clawFragment).changeSessionId(historyAdapter.data[position].sessionId)
            mBind.drawerLayout.closeDrawer(Gravity.START)
        }
    }

    fun openDrawer() {
        mBind.drawerLayout.openDrawer(Gravity.START)
    }

    /**
     * Replaces the list wholesale with a mutable copy of the given entries.
     */
    fun setDrawerData(list: List<TalkHistoryBean>) {
        historyAdapter.clearData()
        historyAdapter.setNewInstance(list.toMutableList())
    }
}
