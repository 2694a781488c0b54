/*
 * Callback that saves the given bitmap to the device album as a JPEG.
 */
package com.mb.xinhua.app.ui.fragment

import android.graphics.Bitmap
import com.blankj.utilcode.util.ImageUtils

private object SaveBitmapToAlbum : (Bitmap) -> Unit {
    override fun invoke(bitmap: Bitmap) {
        ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.JPEG)
    }
}
