package com.wc.bot.lib_base.ext

import android.app.Activity
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/**
 * Loads [url] (a url, file, uri or resource id) with Glide. [placeholderId] shows while loading,
 * [errorId] on failure (0: none); [radius] > 0 crops to rounded corners of that many pixels.
 */
fun ImageView.load(url: Any?, placeholderId: Int = 0, errorId: Int = placeholderId, radius: Int = 0) {
    val host = context
    if (host is Activity && (host.isFinishing || host.isDestroyed)) return
    var request = Glide.with(this).load(url)
    if (placeholderId != 0) request = request.placeholder(placeholderId)
    if (errorId != 0) request = request.error(errorId)
    if (radius > 0) request = request.transform(CenterCrop(), RoundedCorners(radius))
    request.into(this)
}

/** [default] shows while loading, [error] on failure. */
fun ImageView.load(url: Any?, default: Int, error: Int) {
    load(url, placeholderId = default, errorId = error)
}

/** [placeImg] shows while loading and on failure. */
fun ImageView.load(url: Any?, placeImg: Int) {
    load(url, placeholderId = placeImg, errorId = placeImg)
}
