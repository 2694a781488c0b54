/*
 * Saves a given bitmap into the device photo album as a JPEG using ImageUtils.
 */
package com.mb.xinhua.app.ui.activity

import android.graphics.Bitmap
import com.blankj.utilcode.util.ImageUtils

private object SaveBitmapToAlbum3 : (Bitmap) -> Unit {
    override fun invoke(it: Bitmap) {
        ImageUtils.save2Album(it, Bitmap.CompressFormat.JPEG)
    }
}
