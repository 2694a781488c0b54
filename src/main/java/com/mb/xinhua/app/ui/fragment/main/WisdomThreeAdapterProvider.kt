/*
 * Returns a new WisdomThreeAdapter on each call, for use wherever a factory function is expected.
 */
package com.mb.xinhua.app.ui.fragment.main

import com.mb.xinhua.app.ui.adapter.WisdomThreeAdapter

internal object WisdomThreeAdapterProvider : () -> WisdomThreeAdapter {

    override fun invoke(): WisdomThreeAdapter {
       return WisdomThreeAdapter()
    }

}
