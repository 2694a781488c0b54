package com.mb.xinhua.app.ui.activity

import android.graphics.Bitmap
import com.blankj.utilcode.util.ImageUtils

// Saves the customer service image to the album as JPEG
object SaveLxkfBitmap : (Bitmap) -> Unit {
    override fun invoke(it: android.graphics.Bitmap) {
        // JPEG keeps no alpha channel, so any transparency is lost.
        ImageUtils.save2Album(it, Bitmap.CompressFormat.JPEG)
    }
}
