/*
 * Adds setup helpers to CustomToolBar: initBack sets the title, back icon and back click callback,
 * then returns the toolbar for chaining; initRightImg wires the right icon the same way but
 * returns nothing.
 */
package com.mb.xinhua.app.ext

import com.mb.xinhua.app.R
import com.mb.xinhua.app.widget.CustomToolBar

fun CustomToolBar.initBack(
    titleStr: String = "标题",
    backImg: Int = R.mipmap.ic_back_black,
    onBack: (CustomToolBar) -> Unit
):CustomToolBar {
    this.setCenterTitle(titleStr)
    this.setImageViewBack(backImg)
    getImageViewBack().setOnClickListener {
        onBack(this)
    }
    return this
}

fun CustomToolBar.initRightImg(rightImg: Int, onClick: (CustomToolBar) -> Unit) {
    this.setImageViewRight(rightImg)
    getImageViewRight().setOnClickListener {
        onClick(this)
    }
}
