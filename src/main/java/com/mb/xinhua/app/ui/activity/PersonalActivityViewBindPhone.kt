/*
 * Handles the bind-phone dialog: records the phone as the bind target, requests binding with the
 * code, then closes the dialog.
 */
package com.mb.xinhua.app.ui.activity

import com.mb.xinhua.app.widget.BottomBindPhoneDialog

import kotlin.jvm.internal.Ref

internal class PersonalActivityViewBindPhone(val activity: PersonalActivity, val popup: Ref.ObjectRef<BottomBindPhoneDialog>): (String, String) -> Unit  {
    override fun invoke(phone: String, code: String) {
            // The same state as the change-bind handler: bindType 0 and an empty bindWX.
            activity.bindType = 0;
            activity.bindPhone = phone;
            activity.bindWX = "";
            activity.mViewModel.bindPhone(phone, code);
            popup.element.dismiss()
    }
}
