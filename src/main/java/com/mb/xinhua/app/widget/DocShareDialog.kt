package com.mb.xinhua.app.widget

import android.content.Context
import android.text.Html
import com.blankj.utilcode.util.ClipboardUtils
import com.lxj.xpopup.core.BottomPopupView
import com.mb.xinhua.app.R
import com.mb.xinhua.app.data.response.DocBean
import com.mb.xinhua.app.data.response.ShareDetailBean
import com.mb.xinhua.app.databinding.DialogDocShareBinding
import com.wc.bot.lib_base.ext.toast

/**
 * 文档分享弹窗
 * 开关打开/关闭文档分享（shareSwitch 回调 true 开启，false 关闭），开启后可复制分享链接。
 * 弹窗会在多行文档之间复用，每次显示前由调用方重新设置文档和分享详情。
 */
class DocShareDialog(context: Context) : BottomPopupView(context) {

    private lateinit var binding: DialogDocShareBinding

    /**
     * Set only after binding is assigned, so the setters can tell whether the views exist yet.
     */
    private var isInitialized = false

    private var docBean: DocBean? = null
    private var shareBean: ShareDetailBean? = null

    var shareSwitch: (Boolean) -> Unit = {}

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_doc_share
    }

    override fun initPopupContent() {
        super.initPopupContent()
        binding = DialogDocShareBinding.bind(popupImplView)
        isInitialized = true
        docBean?.let { showDoc(it) }
        shareBean?.let { showShare(it) }

        // A click listener, not a checked-change listener, so only the user's own toggles are
        // reported; setShareData and closeSwich change the switch without a callback.
        binding.switchShare.setOnClickListener {
            shareSwitch.invoke(binding.switchShare.isChecked)
        }

        binding.llCopy.setOnClickListener {
            val link = shareBean?.shareLink
            if (binding.switchShare.isChecked && !link.isNullOrEmpty()) {
                ClipboardUtils.copyText(link)
                toast("链接已复制")
            } else {
                toast("请先开启分享")
            }
        }

        binding.imageClose.setOnClickListener {
            dismiss()
        }
    }

    /**
     * May be called before the popup is shown; the content is built first in that case.
     */
    fun setDocData(bean: DocBean) {
        docBean = bean
        if (!isInitialized) initPopupContent()
        showDoc(bean)
    }

    fun setShareData(bean: ShareDetailBean) {
        shareBean = bean
        if (!isInitialized) initPopupContent()
        showShare(bean)
    }

    /**
     * Turns the switch back off, e.g. after the share request failed.
     */
    fun closeSwich() {
        if (!isInitialized) return
        binding.switchShare.isChecked = false
    }

    private fun showDoc(bean: DocBean) {
        // Names from search results may carry highlight markup, as in the document list.
        if (bean.name.isNullOrEmpty()) {
            binding.textName.text = bean.name
        } else {
            binding.textName.text = Html.fromHtml(bean.name)
        }
        binding.textTime.text = bean.updateTime
        binding.textType.text = bean.wordNumText()
    }

    private fun showShare(bean: ShareDetailBean) {
        // Status 1 means the document is shared.
        binding.switchShare.isChecked = bean.shareStatus == 1
    }
}
