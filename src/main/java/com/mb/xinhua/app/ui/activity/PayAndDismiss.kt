/*
 * Clicks the activity's pay button in code, then dismisses the order detail dialog held in the
 * shared reference.
 */
package com.mb.xinhua.app.ui.activity

import com.mb.xinhua.app.widget.BottomOrderDetailDialog
import kotlin.jvm.internal.Ref

private class PayAndDismiss(private val activity: MemberActivity,private val pop: Ref.ObjectRef<BottomOrderDetailDialog>):Function0<Unit>{
    override fun invoke() {
        activity.mBind.llPay.performClick()
        // The dialog is read from the reference only now, so it must be set before this runs.
        pop.element.dismiss()
    }
}
