/*
 * ViewPager2 page transformer whose transformPage leaves each page untouched.
 */
package com.mb.xinhua.app.widget

import android.view.View
import androidx.viewpager2.widget.ViewPager2

class ScalePageTransformer: ViewPager2.PageTransformer {
    override fun transformPage(view: View, position: Float) {
    }
}
