/*
 * Returns a new MaterialAdapter on each call, for use wherever a factory function is expected.
 */
package com.mb.xinhua.app.ui.fragment

import com.mb.xinhua.app.ui.adapter.MaterialAdapter

internal object MaterialAdapterProvider : () -> MaterialAdapter {

    override fun invoke(): MaterialAdapter {
        return MaterialAdapter()
    }
}
