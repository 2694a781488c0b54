/*
 * Shows the task rules: initView styles the toolbar and asks the view model to load the rules, and
 * the observer set in initObserver renders each value of taskRuleInfo as HTML in the text view.
 */
package com.mb.xinhua.app.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import androidx.appcompat.app.AppCompatActivity
import com.mb.xinhua.app.base.BaseActivity
import com.mb.xinhua.app.databinding.ActivityTaskRuleBinding
import com.mb.xinhua.app.ext.initBack
import com.mb.xinhua.app.ui.viewmodel.MineViewModel

/**
 * 任务规则页面
 */
class TaskRuleActivity : BaseActivity<MineViewModel, ActivityTaskRuleBinding>() {
    companion object {
        /**
         * Takes an AppCompatActivity rather than a plain Context, so callers must start it from an
         * activity.
         */
        fun startAction(context: AppCompatActivity) {
            context.startActivity(
                Intent(
                    context,
                    TaskRuleActivity::class.java
                )
            )
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.setBackgroundColor(Color.parseColor("#f6f6f6"))
        mToolbar.initBack("规则说明") { finish() }

        mViewModel.getTaskRule()
    }

    override fun initObserver() {
        super.initObserver()
        mViewModel.taskRuleInfo.observe(this) {
            //显示html格式
            mBind.textContent.text = Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY)
        }
    }


}
