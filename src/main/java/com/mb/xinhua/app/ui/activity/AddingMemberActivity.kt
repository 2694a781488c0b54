/*
 * Lets the user invite a member to their company by phone number. Two listeners on the phone field
 * work together: one shows the clear icon whenever there is text, and the other enables the add
 * button only at exactly 11 characters. A tap runs a stricter regex check before calling the view
 * model with the cached user's companyId. Each value the view model then publishes on
 * deptMemberCreateData shows a confirmation toast.
 */
package com.mb.xinhua.app.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import com.afollestad.materialdialogs.utils.MDUtil.textChanged
import com.mb.xinhua.app.base.BaseActivity
import com.mb.xinhua.app.cache.UserInfoCache
import com.mb.xinhua.app.databinding.ActivityAddingMemberBinding
import com.mb.xinhua.app.ext.initBack
import com.mb.xinhua.app.ui.viewmodel.SpaceViewModel
import com.wc.bot.lib_base.ext.gone
import com.wc.bot.lib_base.ext.toast
import com.wc.bot.lib_base.ext.visible

class AddingMemberActivity : BaseActivity<SpaceViewModel, ActivityAddingMemberBinding>() {
    companion object {
        /**
         * Starts the screen with no extras; everything it needs comes from the cache and user
         * input.
         */
        fun startAction(context: Context) {
            context.startActivity(Intent(context, AddingMemberActivity::class.java))
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.initBack("添加成员") {
            finish()
        }

        mBind.imageClean.setOnClickListener {
            mBind.edPhone.setText("")
        }

        mBind.edPhone.textChanged {
            if (it.isNotEmpty()) {
                visible(mBind.imageClean)
            } else {
                gone(mBind.imageClean)
            }
        }

        mBind.tvAdd.setOnClickListener {
            // The regex is checked again here because the watcher below only counts characters.
            // For example, "12345678901" passes, while "2345678901a" is also 11 characters long
            // but is rejected with a toast.
            if (isValidAccount(mBind.edPhone.text.toString())) {
                // `UserInfoCache.user!!` throws if no user is cached, so this screen assumes a
                // signed-in user.
                mViewModel.deptMemberCreate(
                    UserInfoCache.user!!.companyId,
                    mBind.edPhone.text.toString()
                )
            } else {
                toast("请输入正确的手机号")
            }
        }

        mBind.edPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Only the length is tested, so any 11 characters enable the button and get a
                // two-colour background array. Any other length falls back to a single flat colour
                // and disables it.
                if (s!!.isNotEmpty() && s.length == 11) {
                    val list: MutableList<Int> = ArrayList()
                    list.add(Color.parseColor("#30B8FF"))
                    list.add(Color.parseColor("#0077FF"))
                    mBind.tvAdd.helper.setBackgroundColorNormalArray(list.toIntArray())
                    mBind.tvAdd.isEnabled = true
                } else {
                    mBind.tvAdd.helper.setBackgroundColorNormal(Color.parseColor("#C6CAD3"))
                    mBind.tvAdd.isEnabled = false
                }
            }
        })
    }

    override fun initObserver() {
        super.initObserver()
        // Fires on every emission without looking at the payload, so each value published counts
        // as a sent invite.
        mViewModel.deptMemberCreateData.observe(this) {
            toast("已发送邀请")
        }
    }


    /**
     * The pattern must match the whole string: a leading 1 followed by exactly ten digits.
     */
    private fun isValidAccount(strAccount: String): Boolean {
        val regexPhone = "^1\\d{10}$"
        return strAccount.matches(regexPhone.toRegex())
    }
}
