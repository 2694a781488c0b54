/*
 * Toolbar view built from an inflated layout. The platform Toolbar's own title is blanked and text
 * goes to a separate title view, with a back icon, an optional second back icon, a right icon and
 * a right text around it. Callers configure it through setters after construction and can fetch
 * the back icon, the right icon or the Toolbar itself for further setup.
 */
package com.mb.xinhua.app.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import com.mb.xinhua.app.R
import com.wc.bot.lib_base.ext.gone
import com.wc.bot.lib_base.ext.visible

class CustomToolBar : FrameLayout {

    private lateinit var toolBarTitle: AppCompatTextView
    private lateinit var toolBar: Toolbar
    private lateinit var imageViewBack: ImageView
    private lateinit var imageViewBack2: ImageView
    private lateinit var imageViewRight: ImageView
    private lateinit var textRight: TextView


    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet) {
        val view =
            LayoutInflater.from(context).inflate(R.layout.toolbar_layout_custom, this)
        toolBar = view.findViewById(R.id.toolBar)
        imageViewBack = view.findViewById(R.id.imageViewBack)
        imageViewBack2 = view.findViewById(R.id.imageViewBack2)
        imageViewRight = view.findViewById(R.id.imageViewRight)
        textRight = view.findViewById(R.id.textViewRight)
        // Blanks the Toolbar's built-in title so only toolbarTitle shows text.
        toolBar.title = ""
        toolBarTitle = view.findViewById(R.id.toolbarTitle)
    }

    fun setCenterTitle(titleStr: String){
        // Titles over 10 characters keep indices 0..9 plus an ellipsis, so "ABCDEFGHIJKL" becomes
        // "ABCDEFGHIJ..."; titles of exactly 10 characters pass unchanged.
        if (titleStr.length > 10){
            val sliceStr = titleStr.slice(IntRange(0, 9))
            toolBarTitle.text = "$sliceStr..."
        }else{
            toolBarTitle.text = titleStr
        }

    }

    fun setImageViewBack(@DrawableRes icon: Int) {
        imageViewBack.setImageResource(icon)
    }
    /**
     * Also makes the right icon visible. setImageViewBack changes only the image, not visibility.
     */
    fun setImageViewRight(@DrawableRes icon: Int) {
        imageViewRight.setImageResource(icon)
        imageViewRight.visible()
    }

    fun getImageViewBack(): ImageView {
        return imageViewBack
    }
    fun getImageViewRight(): ImageView {
        return imageViewRight
    }

    /**
     * Unlike the String overload, this sets the resolved text without the 10-character cut.
     */
    fun setCenterTitle(@StringRes titleResId: Int){
        toolBarTitle.text = context.getString(titleResId)
    }

    /**
     * Pairs with goneBack2, which hides the icon again but keeps the listener attached.
     */
    fun showBack2(onClick:OnClickListener){
        imageViewBack2.visible()
        imageViewBack2.setOnClickListener(onClick)
    }
    /**
     * Only the text and listener change here; the right text's visibility is left as the layout
     * sets it.
     */
    fun setRightText(text:String, onClick: OnClickListener){
        textRight.text = text
        textRight.setOnClickListener(onClick)
    }

    fun setRightTextColor(textColor:Int){
        textRight.setTextColor(textColor)
    }


    fun goneBack2(){
        imageViewBack2.gone()
    }

    fun setCenterTitleColor(@ColorRes colorResId: Int){
        toolBarTitle.setTextColor(colorResId)
    }

    fun setToolbarBackGround(@ColorRes colorResId: Int){
        toolBar.setBackgroundColor(colorResId)
    }

    fun getBaseToolBar(): Toolbar{
        return toolBar
    }
}
