/*
 * Binds one task row: name, subtitle, a progress line, an icon, a three-state action button and up
 * to three reward labels. Each view's look is reset on every bind, so a recycled row never keeps
 * an earlier task's state.
 */
package com.mb.xinhua.app.ui.adapter

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView

import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mb.xinhua.app.R
import com.mb.xinhua.app.data.response.TaskInfoBean
import com.ruffian.library.widget.RTextView
import com.wc.bot.lib_base.ext.load

class TaskAdapter(): BaseQuickAdapter<TaskInfoBean, BaseViewHolder>(R.layout.item_task) {
    override fun convert(helper: BaseViewHolder, item: TaskInfoBean) {
        helper.setText(R.id.textTaskName,item.name)
            .setText(R.id.textTaskContent,item.title)
        // Builds the progress text from a prefix, then currentValue, then "/" with targetValue and
        // unit. SpanUtils applies a setter to the segment appended just before it, so only
        // currentValue is coloured; for example, 3, 5 and unit "x" read prefix3/5x.
        SpanUtils.with(helper.getView<TextView>(R.id.textTaskNumber)).append("已完成：")
            .append(item.currentValue).setForegroundColor(Color.parseColor("#DB7D44"))
            .append("/" + item.targetValue + item.unit)
            .create()
        // Hides the progress line when the target's text starts with a minus sign, so a target of
        // -1 shows no progress.
        helper.setGone(R.id.textTaskNumber,item.targetValue.toString().startsWith("-"))
        if (item.appIconUrl.isNullOrEmpty()){
            helper.setImageResource(R.id.imageTask,R.mipmap.ic_task)
        }else{
            helper.getView<ImageView>(R.id.imageTask).load(item.appIconUrl)
        }
        val textButton:RTextView = helper.getView(R.id.textButton)
        // isCompleted 0 picks the first style. Otherwise isClaimed 1 gives the grey style, and any
        // other value gives the orange style.
        if (item.isCompleted==0){
            textButton.text="去完成"
            textButton.setTextColor(Color.parseColor("#764919"))
            textButton.helper.backgroundColorNormal=Color.parseColor("#FFF5E5")
        }else{
            if (item.isClaimed==1) {
                textButton.text="已领取"
                textButton.setTextColor(Color.parseColor("#CCCCCC"))
                textButton.helper.backgroundColorNormal=Color.parseColor("#F9F9F9")
            }else{
                textButton.text="领取"
                textButton.setTextColor(Color.parseColor("#FFFFFF"))
                textButton.helper.backgroundColorNormal=Color.parseColor("#FF6A41")
            }
        }
        // Hides all reward labels first, so a recycled row shows only this task's rewards.
        helper.setGone(R.id.textInvitationOne,true)
            .setGone(R.id.textInvitationTwo,true)
            .setGone(R.id.textInvitationThree,true)
        // Type 1 fills label One, type 2 fills Three and type 3 fills Two. Other types are
        // skipped, and a repeated type keeps its last value.
        item.rewardList.forEach {
            when(it.type){
                1->{
                    helper.setText(R.id.textInvitationOne,it.value)
                    helper.setVisible(R.id.textInvitationOne,true)
                }
                2->{
                    helper.setText(R.id.textInvitationThree,it.value)
                    helper.setVisible(R.id.textInvitationThree,true)
                }
                3->{
                    helper.setText(R.id.textInvitationTwo,it.value)
                    helper.setVisible(R.id.textInvitationTwo,true)
                }
            }
        }
    }

}
