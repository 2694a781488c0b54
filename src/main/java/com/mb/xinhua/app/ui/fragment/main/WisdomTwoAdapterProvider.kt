/*
 * Returns a new WisdomTwoAdapter on each call, for use wherever a factory function is expected.
 */
package com.mb.xinhua.app.ui.fragment.main

import com.mb.xinhua.app.ui.adapter.WisdomTwoAdapter

internal object WisdomTwoAdapterProvider : () -> WisdomTwoAdapter {

    override fun invoke(): WisdomTwoAdapter {
       return WisdomTwoAdapter()
    }

}
