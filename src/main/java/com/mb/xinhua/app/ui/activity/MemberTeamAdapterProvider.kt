/*
 * Builds a new MemberTeamAdapter on each call, so callers never share one instance.
 */
package com.mb.xinhua.app.ui.activity

import com.mb.xinhua.app.ui.adapter.MemberTeamAdapter

private object MemberTeamAdapterProvider : () -> MemberTeamAdapter {
        override fun invoke(): MemberTeamAdapter {
            //团队
            return MemberTeamAdapter()
        }
    }
