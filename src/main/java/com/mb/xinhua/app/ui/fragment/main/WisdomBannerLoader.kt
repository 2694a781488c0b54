/*
 * Tells the banner how to draw an item whose data is a Content, by loading its imageUrl into the
 * slot's image view.
 */
package com.mb.xinhua.app.ui.fragment.main

import android.content.Context
import android.widget.ImageView
import com.mb.xinhua.app.data.response.Content
import com.wc.bot.lib_base.ext.load
import com.youth.banner.loader.ImageLoader

internal class WisdomBannerLoader : ImageLoader() {

    override fun displayImage(context: Context?, path: Any?, imageView: ImageView?) {
        // Every item must be a Content; any other type, or null, makes this cast throw.
        val content = path as Content
        imageView?.load(content.imageUrl)
    }
}
