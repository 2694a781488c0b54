/*
 * Creates a new EquityAdapter on every call, so callers share no instance.
 */
package com.mb.xinhua.app.ui.activity

import com.mb.xinhua.app.ui.adapter.EquityAdapter

private object EquityAdapterProvider : () -> EquityAdapter {
        //会员权益
        override fun invoke(): EquityAdapter {
            return EquityAdapter()
        }
    }
