package com.mb.xinhua.app.widget

import android.annotation.SuppressLint
import android.content.Context
import android.text.InputFilter
import android.widget.EditText
import com.blankj.utilcode.util.KeyboardUtils
import com.lxj.xpopup.core.BottomPopupView
import com.mb.xinhua.app.R
import com.mb.xinhua.app.databinding.DialogEditExpandBinding
import com.wc.bot.lib_base.ext.afterTextChange

/**
 * 输入框展开编辑弹窗
 * 编辑的是页面上同一个输入框的内容：打开时带入 editText 的文字，编辑时同步回 editText，
 * 收起后页面输入框里就是展开时编辑的内容。
 * navigationBarHeight 加在弹窗底部，避免内容被导航栏遮住。
 */
@SuppressLint("ViewConstructor")
class BottomEditExpandDialog(
    context: Context,
    private val editText: EditText,
    private val navigationBarHeight: Int
) : BottomPopupView(context) {

    private lateinit var binding: DialogEditExpandBinding

    /**
     * Receives the full text on send. The caller decides what to do with an empty text.
     */
    var sendClick: (String) -> Unit = {}

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_edit_expand
    }

    override fun initPopupContent() {
        super.initPopupContent()
        binding = DialogEditExpandBinding.bind(popupImplView)
        popupImplView.setPadding(
            popupImplView.paddingLeft,
            popupImplView.paddingTop,
            popupImplView.paddingRight,
            popupImplView.paddingBottom + navigationBarHeight
        )
        // The same length limit as the page's input box applies here.
        binding.editText.filters = editText.filters
        binding.editText.setText(editText.text.toString())
        binding.editText.setSelection(binding.editText.text.toString().length)
        updateNumb(binding.editText.text.toString())

        binding.editText.afterTextChange {
            updateNumb(it)
            // 同步回页面输入框
            if (editText.text.toString() != it) {
                editText.setText(it)
            }
        }

        binding.imageCleanText.setOnClickListener {
            binding.editText.setText("")
        }

        binding.imageRetract.setOnClickListener {
            dismiss()
        }

        binding.imageSend.setOnClickListener {
            val content = binding.editText.text.toString()
            sendClick.invoke(content)
            // An empty text leaves the dialog open, so the caller's hint shows over it.
            if (content.trim().isNotEmpty()) {
                dismiss()
            }
        }
    }

    override fun onShow() {
        super.onShow()
        binding.editText.requestFocus()
        KeyboardUtils.showSoftInput(binding.editText)
    }

    override fun onDismiss() {
        super.onDismiss()
        KeyboardUtils.hideSoftInput(binding.editText)
    }

    /**
     * Shows "12/2000" when the input has a length limit, otherwise just the count.
     */
    private fun updateNumb(content: String) {
        val max = binding.editText.filters.filterIsInstance<InputFilter.LengthFilter>()
            .firstOrNull()?.max
        binding.textNumb.text = if (max != null) "${content.length}/$max" else "${content.length}"
    }
}
