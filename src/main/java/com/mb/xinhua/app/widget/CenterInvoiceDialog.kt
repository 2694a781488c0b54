/*
 * Shows a centered popup where the user picks one of three invoice title types, fills in the
 * matching fields and hands the result to a caller-supplied callback. The three type tabs set
 * `selected` to 0, 1 or 2, show only that type's inputs, reset input borders and hide every error
 * hint. On submit, the current type's fields are read; each empty or malformed field gets an error
 * border and hint, and only a complete entry reaches `submit`, after which the dialog closes.
 * Tapping or focusing an input clears its own error state through setupEditText.
 */
package com.mb.xinhua.app.widget

import android.content.Context
import android.graphics.Color
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.mb.xinhua.app.R
import com.mb.xinhua.app.data.response.InvoiceBean
import com.mb.xinhua.app.databinding.DialogInvoiceBinding
import com.ruffian.library.widget.REditText
import com.wc.bot.lib_base.ext.gone
import com.wc.bot.lib_base.ext.toast
import com.wc.bot.lib_base.ext.visible

class CenterInvoiceDialog(context: Context) : CenterPopupView(context) {

    /**
     * Null until initPopupContent binds the inflated layout, so the click listeners are the only
     * code that reads it.
     */
    private var binding: DialogInvoiceBinding? = null

    /**
     * Current title type: 0 shows the company name and tax number inputs, 1 shows etEnterprise, 2
     * shows etPersonage. Starts at 0, matching the section the layout is assumed to show first.
     */
    private var selected = 0

    /**
     * Receives the validated entry; the default does nothing, so a caller must assign it for
     * submission to have any effect.
     */
    var submit: (InvoiceBean) -> Unit = {}

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_invoice
    }


    override fun initPopupContent() {
        super.initPopupContent()
        binding = DialogInvoiceBinding.bind(popupImplView)

        binding?.ivClose?.setOnClickListener {
            dismiss()
        }

        binding?.tvCompany?.setOnClickListener {
            // The guard makes a repeated tap on the already active tab a no-op, so text and error
            // state stay as they are.
            if (selected != 0){
                selected = 0
                binding?.llCompany?.visible()
                // Borders are reset here because a failed submit may have left them in the error
                // color.
                binding?.etCompanyName?.helper?.setBorderColorNormal(Color.parseColor("#F2F3F5"))
                binding?.etCompanyTaxNumber?.helper?.setBorderColorNormal(Color.parseColor("#F2F3F5"))
                binding?.etEnterprise?.gone()
                binding?.etPersonage?.gone()
                binding?.tvCompanyNameHint?.gone()
                binding?.tvCompanyTaxNumberHint?.gone()
                binding?.tvEnterpriseHint?.gone()
                binding?.tvPersonageHint?.gone()
                binding?.tvCompany?.helper?.setBackgroundColorNormal(Color.parseColor("#E0EAFF"))
                binding?.tvCompany?.setTextColor(Color.parseColor("#165DFF"))
                binding?.tvEnterprise?.helper?.setBackgroundColorNormal(Color.parseColor("#F2F3F5"))
                binding?.tvEnterprise?.setTextColor(Color.parseColor("#333333"))
                binding?.tvPersonage?.helper?.setBackgroundColorNormal(Color.parseColor("#F2F3F5"))
                binding?.tvPersonage?.setTextColor(Color.parseColor("#333333"))
            }

        }

        binding?.tvEnterprise?.setOnClickListener {
            if (selected != 1){
                selected = 1
                binding?.llCompany?.gone()
                binding?.etEnterprise?.visible()
                // Only this tab's own input border is reset; the company inputs are hidden, and
                // the company tab resets their borders when it is shown again.
                binding?.etEnterprise?.helper?.setBorderColorNormal(Color.parseColor("#F2F3F5"))
                binding?.etPersonage?.gone()
                binding?.tvCompanyNameHint?.gone()
                binding?.tvCompanyTaxNumberHint?.gone()
                binding?.tvEnterpriseHint?.gone()
                binding?.tvPersonageHint?.gone()
                binding?.tvCompany?.helper?.setBackgroundColorNormal(Color.parseColor("#F2F3F5"))
                binding?.tvCompany?.setTextColor(Color.parseColor("#333333"))
                binding?.tvEnterprise?.helper?.setBackgroundColorNormal(Color.parseColor("#E0EAFF"))
                binding?.tvEnterprise?.setTextColor(Color.parseColor("#165DFF"))
                binding?.tvPersonage?.helper?.setBackgroundColorNormal(Color.parseColor("#F2F3F5"))
                binding?.tvPersonage?.setTextColor(Color.parseColor("#333333"))
            }

        }

        binding?.tvPersonage?.setOnClickListener {
            if (selected != 2){
                selected = 2
                binding?.llCompany?.gone()
                binding?.etEnterprise?.gone()
                binding?.etPersonage?.visible()
                binding?.etPersonage?.helper?.setBorderColorNormal(Color.parseColor("#F2F3F5"))
                binding?.tvCompanyNameHint?.gone()
                binding?.tvCompanyTaxNumberHint?.gone()
                binding?.tvEnterpriseHint?.gone()
                binding?.tvPersonageHint?.gone()
                binding?.tvCompany?.helper?.setBackgroundColorNormal(Color.parseColor("#F2F3F5"))
                binding?.tvCompany?.setTextColor(Color.parseColor("#333333"))
                binding?.tvEnterprise?.helper?.setBackgroundColorNormal(Color.parseColor("#F2F3F5"))
                binding?.tvEnterprise?.setTextColor(Color.parseColor("#333333"))
                binding?.tvPersonage?.helper?.setBackgroundColorNormal(Color.parseColor("#E0EAFF"))
                binding?.tvPersonage?.setTextColor(Color.parseColor("#165DFF"))
            }
        }

        // binding was assigned a few lines above, so the non-null assertions hold while this
        // method runs.
        setupEditText(binding!!.etCompanyName, binding!!.tvCompanyNameHint)

        setupEditText(binding!!.etCompanyTaxNumber, binding!!.tvCompanyTaxNumberHint)

        setupEditText(binding!!.etEnterprise, binding!!.tvEnterpriseHint)

        setupEditText(binding!!.etPersonage, binding!!.tvPersonageHint)

        binding?.tvSubmit?.setOnClickListener {

            fun showToast(text: String) {
                toast(text)
            }

            // tax stays empty for types 1 and 2, so their InvoiceBean carries an empty tax string.
            var head = ""
            var tax = ""

            // All checks for the current type run before any early exit, so a submit with both
            // company fields empty marks both at once.
            when(selected){
                0 -> {
                    head = binding?.etCompanyName?.text.toString()
                    if (head.isEmpty()){
                        binding?.etCompanyName?.helper?.setBorderColorNormal(Color.parseColor("#FF5757"))
                        binding?.tvCompanyNameHint?.visible()
                    }
                    tax = binding?.etCompanyTaxNumber?.text.toString()
                    if (tax.isEmpty()){
                        binding?.etCompanyTaxNumber?.helper?.setBorderColorNormal(Color.parseColor("#FF5757"))
                        // The same hint view is reused with two texts: this one for an empty tax
                        // number, the one below for a filled but malformed one.
                        binding?.tvCompanyTaxNumberHint?.text = "企业税号不能为空"
                        binding?.tvCompanyTaxNumberHint?.visible()
                    }else if (!isValidLengthAndCharacters(tax)){
                        binding?.etCompanyTaxNumber?.helper?.setBorderColorNormal(Color.parseColor("#FF5757"))
                        binding?.tvCompanyTaxNumberHint?.text = "请填写正确的企业税号"
                        binding?.tvCompanyTaxNumberHint?.visible()
                    }
                }
                1 -> {
                    head = binding?.etEnterprise?.text.toString()
                    if (head.isEmpty()){
                        binding?.etEnterprise?.helper?.setBorderColorNormal(Color.parseColor("#FF5757"))
                        binding?.tvEnterpriseHint?.visible()
                    }
                }
                2 -> {
                    head = binding?.etPersonage?.text.toString()
                    if (head.isEmpty()){
                        binding?.etPersonage?.helper?.setBorderColorNormal(Color.parseColor("#FF5757"))
                        binding?.tvPersonageHint?.visible()
                    }
                }
            }

            // Submission is decided again from the read values rather than from the error branches
            // above. For example, selected 0, a name and a 16-character tax number passes the
            // emptiness checks but fails the pattern check, so nothing is sent and the dialog
            // stays open.
            if (selected == 0 && head.isNotEmpty() && tax.isNotEmpty()){
                if (isValidLengthAndCharacters(tax)){
                    submit.invoke(InvoiceBean(selected, head, tax))
                    dismiss()
                }
            }else if (selected != 0 && head.isNotEmpty()){
                submit.invoke(InvoiceBean(selected, head, tax))
                dismiss()
            }

        }



    }


    /**
     * Clears the error state as soon as the user returns to a field, so a red border from an
     * earlier submit does not linger while they correct it.
     */
    fun setupEditText(editText: REditText, hintView: TextView) {
        editText.setOnClickListener {
            editText.helper.setBorderColorNormal( Color.parseColor("#F2F3F5"))
            hintView.gone()
        }
        // Only focus gain clears the error; losing focus leaves the display as is, since
        // validation happens only on submit.
        editText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                editText.helper.setBorderColorNormal( Color.parseColor("#F2F3F5"))
                hintView.gone()
            }
        }
    }


    // Accepts tax numbers of 15, 17, 18 or 20 letters and digits
    fun isValidLengthAndCharacters(input: String): Boolean {
        // Each pattern must match the whole input, because Regex.matches tests the entire string.
        // For example, an 18-character alphanumeric string passes the third pattern, while 16
        // characters, or 18 with a hyphen, match none and return false.
        val regexPatterns = listOf(
            "[a-zA-Z0-9]{15}",
            "[a-zA-Z0-9]{17}",
            "[a-zA-Z0-9]{18}",
            "[a-zA-Z0-9]{20}"
        )
        for (pattern in regexPatterns) {
            if (Regex(pattern).matches(input)) {
                return true
            }
        }
        return false
    }

}
