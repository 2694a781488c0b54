/*
 * Shows the fragment's create-team dialog, then dismisses the role dialog read from the shared
 * reference when invoked.
 */
package com.mb.xinhua.app.ui.fragment

import com.mb.xinhua.app.widget.CenterSelectRoleDialog
import kotlin.jvm.internal.Ref

private class DismissAndShowCreateTeam(
    private val fragment: MineFragment,
    private val pop: Ref.ObjectRef<CenterSelectRoleDialog>
) : Function0<Unit> {
    override fun invoke() {
        fragment.mCenterCreateTeamDialog.show()
        pop.element.dismiss()
    }
}
