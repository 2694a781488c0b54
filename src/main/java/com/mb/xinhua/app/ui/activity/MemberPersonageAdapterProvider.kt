/*
 * Builds a new MemberPersonageAdapter on each call, so callers never share one instance.
 */
package com.mb.xinhua.app.ui.activity

import com.mb.xinhua.app.ui.adapter.MemberPersonageAdapter

private object MemberPersonageAdapterProvider : () -> MemberPersonageAdapter {
        override fun invoke(): MemberPersonageAdapter {
            //个人
            return MemberPersonageAdapter()
        }
    }
