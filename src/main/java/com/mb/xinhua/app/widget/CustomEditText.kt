/*
 * Wraps an inflated text field and a clear icon in one ConstraintLayout. The icon starts hidden
 * and follows the field's text: a text-change callback shows it while any text is present and
 * hides it when the text is empty, and tapping the icon empties the field, which in turn hides the
 * icon through that same callback.
 */
package com.mb.xinhua.app.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.mb.xinhua.app.R
import com.ruffian.library.widget.REditText
import com.wc.bot.lib_base.ext.afterTextChange
import com.wc.bot.lib_base.ext.gone
import com.wc.bot.lib_base.ext.visible

class CustomEditText : ConstraintLayout {

    private lateinit var phoneEtTel: REditText
    private lateinit var imageClean: ImageView

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet) {
        // Inflate the layout
        val view =
            LayoutInflater.from(context).inflate(R.layout.custom_edit_text, this)

        // Get references to views
        phoneEtTel = view.findViewById(R.id.phoneEtTel)
        imageClean = view.findViewById(R.id.imageClean)

        // Handle visibility changes
        imageClean.gone()
        // Runs after every edit, including the clear done by the icon below, so the icon's
        // visibility matches whether the field is empty.
        phoneEtTel.afterTextChange {
            if (it.isEmpty()){
                imageClean.gone()
            }else{
                imageClean.visible()
            }
        }

        imageClean.setOnClickListener {
            phoneEtTel.setText("")
        }
    }

    fun setHint(hint: String) {
        phoneEtTel.hint = hint
    }
}
