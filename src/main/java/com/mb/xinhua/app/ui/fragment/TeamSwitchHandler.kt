/*
 * For a chosen team, asks the fragment's view model to switch to its company id and type, then
 * dismisses the referenced role dialog.
 */
package com.mb.xinhua.app.ui.fragment

import com.mb.xinhua.app.data.response.UserTeamBean
import com.mb.xinhua.app.widget.CenterSelectRoleDialog
import kotlin.jvm.internal.Ref

private class TeamSwitchHandler(private val fragment: MineFragment, private val pop: Ref.ObjectRef<CenterSelectRoleDialog>) :
    Function1<UserTeamBean, Unit> {
    override fun invoke(bean: UserTeamBean) {
        fragment.mViewModel.userTeamSwitching(bean.companyId, bean.type)
        pop.element.dismiss()
    }
}
