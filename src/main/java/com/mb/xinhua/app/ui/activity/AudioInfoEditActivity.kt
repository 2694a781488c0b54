/*
 * Edits one section of a meeting Summary, chosen by an integer type, and sends the whole Summary
 * back through AudioViewModel. startAction puts the Summary and type into the Intent, and initView
 * reads them back. initView then shows either the three meeting-info fields or the single content
 * editor, fills it and wires the toolbar save action. Saving writes the edited text into the same
 * Summary object and calls updateAudioSummary. The screen closes only when updateSummaryInfo
 * emits.
 */
package com.mb.xinhua.app.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import com.gyf.immersionbar.ImmersionBar
import com.mb.xinhua.app.R
import com.mb.xinhua.app.base.BaseActivity
import com.mb.xinhua.app.data.response.Summary
import com.mb.xinhua.app.databinding.ActivityAudioInfoEditBinding
import com.mb.xinhua.app.ext.initBack
import com.mb.xinhua.app.ui.viewmodel.AudioViewModel
import com.wc.bot.lib_base.ext.getColorExt
import com.wc.bot.lib_base.ext.toast
import com.wc.bot.lib_base.ext.visible

class AudioInfoEditActivity : BaseActivity<AudioViewModel, ActivityAudioInfoEditBinding>() {
    companion object {
        /**
         * Types 0 to 5 select a section. Any other value shows no editor and leaves the title
         * empty, and save then sends the summary unchanged.
         */
        fun startAction(context: Context, bean: Summary,type:Int) {
            val intent =
                Intent(
                    context,
                    AudioInfoEditActivity::class.java,
                )
            // These extra keys must match the ones read in initView.
            intent.putExtra("Summary", bean)
            intent.putExtra("type",type)
            context.startActivity(intent)
        }
    }

    var summary: Summary? = null

    var type:Int =0

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.setToolbarBackGround(getColorExt(R.color.color_F6F6F6))
        // The non-null cast throws if the extra is missing, so summary is non-null from here on,
        // which the summary!! on save relies on.
        summary = intent.getSerializableExtra("Summary") as Summary
        // A missing type defaults to 0 and opens the meeting-info fields.
        type = intent.getIntExtra("type",0)
        var title = ""
        when(type){
            0 ->{
                mBind.layout_2.visible()
                mBind.editName.setText(summary?.summaryContent?.meetingInfoVo?.name)
                mBind.editTime.setText(summary?.summaryContent?.meetingInfoVo?.time)
                mBind.editPeople.setText(summary?.summaryContent?.meetingInfoVo?.participant)

                title = "会议信息"
            }
            1->{
                mBind.editContent.visible()
                mBind.editContent.hint = "请输入会议目标"
                // Joining with "\n" puts one list entry per line, so the split on save turns
                // ["a","b"] shown as "a\nb" back into ["a","b"].
                mBind.editContent.setText(summary?.summaryContent?.meetingTarget?.joinToString("\n"))
                title = "会议目标"
            }
            2 -> {
                mBind.editContent.visible()
                mBind.editContent.hint = "请输入全文摘要"
                // Stored HTML is rendered, so <br> shows as a line break. Save converts only "\n"
                // back to "<br>", so other markup is not written back.
                mBind.editContent.setText(Html.fromHtml(summary?.summaryContent?.fullAbstract ?: ""))
                title = "全文摘要"
            }
            3 -> {
                mBind.editContent.visible()
                mBind.editContent.hint = "请输入主要内容"
                mBind.editContent.setText(Html.fromHtml(summary?.summaryContent?.content ?: ""))
                title = "主要内容"
            }
            4->{
                mBind.editContent.visible()
                mBind.editContent.hint = "请输入议程与讨论要点"
                mBind.editContent.setText(summary?.contentOutline?.joinToString("\n"))
                title = "议程与讨论要点"
            }
            5->{
                mBind.editContent.visible()
                mBind.editContent.hint = "请输入待办事项"
                mBind.editContent.setText(summary?.scheduleContent?.joinToString("\n"))
                title = "待办事项"
            }

        }
        mToolbar.initBack(title) {
            finish()
        }

        mToolbar.setRightTextColor(Color.parseColor("#2366FF"))
        mToolbar.setRightText("保存") {
            // List fields: one entry per non-blank trimmed line, or a single "" when nothing is left
            when(type){
                0->{
                    summary?.summaryContent
                        ?.meetingInfoVo?.name = mBind.editName.text.toString().trim()
                    summary?.summaryContent?.meetingInfoVo
                        ?.time =  mBind.editTime.text.toString().trim()
                    summary?.summaryContent?.meetingInfoVo
                        ?.participant =  mBind.editPeople.text.toString().trim() }
                1->{
                    // For example, "  a \n\n b " becomes ["a","b"]. The cast holds because both
                    // toMutableList on a list and mutableListOf produce an ArrayList.
                    summary?.summaryContent?.meetingTarget = (mBind.editContent.text.toString()
                        .split("\n")
                        .map { it.trim() }
                        .filter { it.isNotBlank() }            // 去掉空行 / 只有空格的行
                        .toMutableList()
                        .takeIf { it.isNotEmpty() } ?: mutableListOf("")) as ArrayList<String>
                }
                2 ->{
                    // "a\nb" is stored as "a<br>b", so the next open through Html.fromHtml shows
                    // the same line breaks. Whitespace-only input such as "  " is stored as "".
                    val asb = mBind.editContent.text.toString().replace("\n","<br>")
                    summary?.summaryContent
                        ?.fullAbstract=  if (asb.isBlank()) "" else asb
                }
                3 ->{
                    val con = mBind.editContent.text.toString().replace("\n","<br>")
                    summary?.summaryContent?.content=  if (con.isBlank()) "" else con
                }

                4->summary?.contentOutline = (mBind.editContent.text.toString()
                    .split("\n")
                    .map { it.trim() }
                    .filter { it.isNotBlank() }
                    .toMutableList()
                    .takeIf { it.isNotEmpty() } ?: mutableListOf("")) as ArrayList<String>

                5->summary?.scheduleContent = (mBind.editContent.text.toString()
                    .split("\n")
                    .map { it.trim() }
                    .filter { it.isNotBlank() }
                    .toMutableList()
                    .takeIf { it.isNotEmpty() } ?: mutableListOf("")) as ArrayList<String>

            }
            // The fields are changed in place on the summary before this request, and the activity
            // stays open until updateSummaryInfo emits.
            mViewModel.updateAudioSummary(summary!!)
        }
    }

    override fun initObserver() {
        super.initObserver()
        // Finishing here rather than in the save click keeps the screen open until the view model
        // reports a result.
        mViewModel.updateSummaryInfo.observe(this){
            toast("保存成功")
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // Running this in onResume reapplies the status bar colour each time the activity returns
        // to the foreground, matching the toolbar background set in initView.
        ImmersionBar.with(this, false).run {
            statusBarColor(R.color.color_F6F6F6)
            init()
        }
    }

}
