/*
 * Prompts in a centered dialog for a positive whole number, which is either a seat count or a
 * number of years depending on type. The number goes to confirmClick only when it falls within the
 * range for that mode. The field starts filled with numb, with the cursor at its end. Input that
 * fails a check shows a toast and leaves the dialog open.
 */
package com.mb.xinhua.app.widget

import android.content.Context
import com.blankj.utilcode.util.RegexUtils
import com.lxj.xpopup.core.CenterPopupView
import com.mb.xinhua.app.R
import com.mb.xinhua.app.databinding.DialogMemberTeamNumbBinding
import com.wc.bot.lib_base.ext.logE
import com.wc.bot.lib_base.ext.toast

class CenterTeamNumbDialog(
    mContext: Context,
    var numb: Int,
    var type: Int = 0,  // 0=座位   1=年限
    private val  teamBuyType:Int=1,
    private val  currentSeats:Int=0
) : CenterPopupView(mContext) {

    var confirmClick: (numb: Int) -> Unit = {}
    private lateinit var binding: DialogMemberTeamNumbBinding

    override fun getImplLayoutId(): Int = R.layout.dialog_member_team_numb
    override fun initPopupContent() {
        super.initPopupContent()
        binding = DialogMemberTeamNumbBinding.bind(popupImplView)
        binding.editNumb.setText("$numb")
        binding.editNumb.text?.let { binding.editNumb.setSelection(it.length) }
        binding.textCancel.setOnClickListener {
            dismiss()
        }
        if (type != 0) {
            binding.title.text = "请输入购买年限"
            binding.editNumb.hint = "请输入购买年限"
        }
        binding.textSubmit.setOnClickListener {
            val s = binding.editNumb.text.toString()
            logE(s)
            // 验证大于0整数
            if (RegexUtils.isMatch("^[1-9]\\d*$", binding.editNumb.text.toString())) {
                if (type == 0) {  // 座位
                    if (teamBuyType==2){    // 增员
                        // With teamBuyType 2, added seats may bring the total to at most 99. For
                        // example, with currentSeats 40, maxSeat is 59, so 60 is refused.
                        val maxSeat=99-currentSeats
                        if (binding.editNumb.text.toString().toInt() in 0..maxSeat){
                            confirmClick.invoke(binding.editNumb.text.toString().toInt())
                            dismiss()
                        }else{
                            "席位数在0-${99-currentSeats}之间".toast()
                        }
                    }else{ // 组团
                        // Any other teamBuyType means forming a team, which needs between 3 and 99
                        // seats; 2 is refused here.
                        if (binding.editNumb.text.toString().toInt() in 3..99) {
                            confirmClick.invoke(binding.editNumb.text.toString().toInt())
                            dismiss()
                        } else {
                            "席位数在3-99之间".toast()
                        }
                    }

                } else {        // 年限
                    // Any non-zero type is treated as years and accepts 1 through 5.
                    if (binding.editNumb.text.toString().toInt() in 1..5) {
                        confirmClick.invoke(binding.editNumb.text.toString().toInt())
                        dismiss()
                    } else {
                        "年限在1-5之间".toast()
                    }

                }
            } else {   // 参数异常
                // The toast for input that fails the pattern names seats or years to match the
                // mode.
                if (type == 0) "请输入正确的席位数".toast() else "请输入正确的年限".toast()
            }
        }
    }

    override fun onDismiss() {
        super.onDismiss()

    }

}
