/*
 * Shows the signed-in user's benefits screen: a quota line, an expiry line and a background chosen
 * by the cached user's package type. Loading is a two-step chain. dictDataList() is requested from
 * initView and again on every onResume. Its result is filtered into DictBatchChildBeans, and only
 * then is userQuotaByUserId() called, whose result drives the quota and membership views. The
 * address inside tvLink is made tappable, and a tap copies it to the clipboard and shows a toast
 * instead of opening it.
 */
package com.mb.xinhua.app.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.mb.xinhua.app.R
import com.mb.xinhua.app.base.BaseActivity
import com.mb.xinhua.app.cache.UserInfoCache
import com.mb.xinhua.app.data.response.DictBatchChildBean
import com.mb.xinhua.app.databinding.ActivityEquitiesBinding
import com.mb.xinhua.app.ui.viewmodel.EquitiesViewModel
import com.wc.bot.lib_base.ext.gone
import com.wc.bot.lib_base.ext.toast
import com.wc.bot.lib_base.ext.visible

class EquitiesActivity : BaseActivity<EquitiesViewModel, ActivityEquitiesBinding>() {

    companion object {
        fun startAction(context: Context) {
            context.startActivity(Intent(context, EquitiesActivity::class.java))
        }
    }

    var tvName: String = ""
    var tvInfo: String = ""

    override fun showToolBar(): Boolean {
        return false
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBind.run {
            ivBack.setOnClickListener {
                finish()
            }
            // The toolbar is hidden (showToolBar returns false), so this spacer view takes the
            // status bar height and the layout starts below the status bar.
            val layoutParams = view.layoutParams
            layoutParams.height = BarUtils.getStatusBarHeight()
            view.layoutParams = layoutParams
            initLink()
            tvMember.setOnClickListener {
                MemberActivity.startAction(this@EquitiesActivity)
            }
        }
        mViewModel.dictDataList()
    }

    /**
     * Only the dictDataListInfo observer assigns this; as with any lateinit, reading it before the
     * first result arrives throws UninitializedPropertyAccessException.
     */
    lateinit var DictBatchChildBeans: ArrayList<DictBatchChildBean>


    private fun initLink() {
        val text = mBind.tvLink.text
        val spannableString = SpannableString(mBind.tvLink.text.toString())

        val textColorSpan =
            ForegroundColorSpan(resources.getColor(R.color.color_3D70FF))

        // Both spans run from the first occurrence of the address to 28 characters later, which is
        // the length of that address string, so colour and click cover exactly the address.
        val index1 = text.indexOf("https://docs.company.example")
        val index2 = index1 + 28
        spannableString.setSpan(
            textColorSpan, index1, index2,
            0
        )

        // Tapping the link copies it to the clipboard instead of opening it
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                ClipboardUtils.copyText("https://docs.company.example")
                toast("复制成功")
            }

            // The colour comes from the ForegroundColorSpan, and this override drops the default
            // link underline.
            override fun updateDrawState(ds: TextPaint) {
                ds.bgColor = Color.TRANSPARENT
                ds.isUnderlineText = false
            }
        }
        spannableString.setSpan(
            clickableSpan,
            index1,
            index2,
            0
        )


        mBind.tvLink.text = spannableString
        // A transparent highlight stops a background flash when the link is pressed, and
        // LinkMovementMethod is needed for ClickableSpan taps to be delivered at all.
        mBind.tvLink.highlightColor = Color.TRANSPARENT
        mBind.tvLink.movementMethod = LinkMovementMethod.getInstance()
    }


    override fun initObserver() {
        super.initObserver()
        mViewModel.userQuotaByUserIdInfo.observe(this) {
            // Thousands grouping works by reversing, chunking and reversing again: 1234567 becomes
            // "7654321", then "765,432,1", then "1,234,567".
            if (it.amount > 0) {
                mBind.tvWritingNum.text =
                    "总配额：${it.amount.toString().reversed().chunked(3).joinToString(",").reversed()}字"
            } else {
                mBind.tvWritingNum.text = "-"
            }
            // Package type 1 or 2 while not expired shows the first ten characters of expireTime
            // and hides the member button. Any other case, including an expired user, gets the
            // ordinary background. user!! throws if no user is cached.
            if (UserInfoCache.user!!.packageType == 1 && !UserInfoCache.user!!.expire) {
                mBind.tvExpireTime.setTextColor(Color.parseColor("#B35B00"))
                mBind.tvExpireTime.text = "会员有效期: ${it.expireTime.subSequence(0, 10)}"
                mBind.tvStudyNum.text = "无限制 (仅2024年5月)"
                mBind.tvExpireTime.visible()
                mBind.ivBg.setImageResource(R.mipmap.ic_equities_personage)
                mBind.tvMember.gone()
            } else if (UserInfoCache.user!!.packageType == 2 && !UserInfoCache.user!!.expire) {
                // Type 2 additionally switches the title to white text and the back arrow to the
                // library's back icon.
                mBind.tvTitle.setTextColor(Color.parseColor("#FFFFFF"))
                mBind.ivBack.setImageResource(com.wc.bot.lib_base.R.mipmap.ic_back)

                mBind.tvExpireTime.setTextColor(Color.parseColor("#F6D18E"))
                mBind.tvExpireTime.text = "会员有效期: ${it.expireTime.subSequence(0, 10)}"
                mBind.tvStudyNum.text = "无限制 (仅2024年5月)"
                mBind.tvExpireTime.setTextColor(Color.parseColor("#D8DFEB"))
                mBind.tvExpireTime.visible()
                mBind.ivBg.setImageResource(R.mipmap.ic_equities_team)
                mBind.tvMember.gone()
            } else {
                // In the ordinary case tvMember stays visible and opens MemberActivity.
                mBind.ivBg.setImageResource(R.mipmap.ic_equities_ordinary)
                mBind.tvMember.setOnClickListener {
                    MemberActivity.startAction(this@EquitiesActivity)
                }
            }
        }
        mViewModel.dictDataListInfo.observe(this) {
            // A new list is built on each result, so repeated loads from onResume replace the
            // entries instead of accumulating them; entries with dictCode "14" or "9" are then
            // dropped.
            DictBatchChildBeans = ArrayList()
            DictBatchChildBeans.addAll(it)
            DictBatchChildBeans.removeIf { bean -> bean.dictCode == "14" || bean.dictCode == "9" }
            // The quota request is chained here so that it runs only after dictionary data has
            // arrived.
            mViewModel.userQuotaByUserId()
        }
    }

    override fun onResume() {
        super.onResume()
        // The whole chain is refreshed each time the screen returns to the foreground, for example
        // after coming back from MemberActivity.
        mViewModel.dictDataList()
    }
}
