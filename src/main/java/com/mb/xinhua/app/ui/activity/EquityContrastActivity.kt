/*
 * Shows a status-bar-high spacer, a tab strip and an image, and lets the user switch among three
 * tabs, each pairing a tab-strip background with a remote image. The starting tab comes from the
 * "viewPagerIndex" extra that startAction puts on the intent, and initView applies it once before
 * any click.
 */
package com.mb.xinhua.app.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.blankj.utilcode.util.BarUtils
import com.mb.xinhua.app.R
import com.mb.xinhua.app.base.BaseActivity
import com.mb.xinhua.app.databinding.ActivityEquityContrastBinding
import com.wc.bot.lib_base.base.BaseViewModel
import com.wc.bot.lib_base.ext.load

class EquityContrastActivity : BaseActivity<BaseViewModel, ActivityEquityContrastBinding>() {
    override fun initView(savedInstanceState: Bundle?) {
        // The spacer is resized to the status bar height, so the content starts below the status
        // bar while the toolbar is hidden.
        val layoutParams = mBind.view.layoutParams
        layoutParams.height = BarUtils.getStatusBarHeight()
        mBind.view.layoutParams = layoutParams

        // If the extra is missing, index is 0 and the first tab is shown.
        index = intent.getIntExtra("viewPagerIndex",0)

        mBind.ivBack.setOnClickListener {
            finish()
        }

        mBind.viewPerson.setOnClickListener {
            mBind.linearTab.setBackgroundResource(R.mipmap.member_tab_personage)
            mBind.image.load("https://images.example/config/qy_gr.png")
        }

        mBind.viewTeam.setOnClickListener {
            mBind.linearTab.setBackgroundResource(R.mipmap.member_tab_team)
            mBind.image.load("https://images.example/config/qy_td.png")
        }


        mBind.viewDosage.setOnClickListener {
            mBind.linearTab.setBackgroundResource(R.mipmap.member_tab_dosage)
            mBind.image.load("https://images.example/config/qy_jyb.png")
        }
        // These branches repeat the three click handlers. Only 0 and 1 get their own tab, so 2, 5
        // or -1 all open the third tab.
        when(index){
            0->{
                mBind.linearTab.setBackgroundResource(R.mipmap.member_tab_personage)
                mBind.image.load("https://images.example/config/qy_gr.png")
            }
            1->{
                mBind.linearTab.setBackgroundResource(R.mipmap.member_tab_team)
                mBind.image.load("https://images.example/config/qy_td.png")
            }
            else->{
                mBind.linearTab.setBackgroundResource(R.mipmap.member_tab_dosage)
                mBind.image.load("https://images.example/config/qy_jyb.png")
            }
        }


    }

    /**
     * Read only by the when block above, after initView has set it from the intent.
     */
    var index  =0

    companion object {


        /**
         * Called without an index, this opens the first tab.
         */
        fun startAction(context: Context,viewPagerIndex: Int = 0) {
            val intent = Intent(context, EquityContrastActivity::class.java)

            intent.putExtra("viewPagerIndex",viewPagerIndex)

            context.startActivity(intent)
        }
    }

    override fun showToolBar(): Boolean {
        return false
    }

}
