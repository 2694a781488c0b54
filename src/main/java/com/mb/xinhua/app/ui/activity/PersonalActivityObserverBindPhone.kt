/*
 * Handles a phone and code from the change-bind dialog: records the phone on the activity, starts
 * binding, then closes the dialog.
 */
package com.mb.xinhua.app.ui.activity

import com.mb.xinhua.app.widget.BottomChangeBindPhoneDialog

import kotlin.jvm.internal.Ref

internal class PersonalActivityObserverBindPhone(val activity: PersonalActivity, val phonePopup: Ref.ObjectRef<BottomChangeBindPhoneDialog>) : Function2<String, String, Unit> {
    override fun invoke(phone: String, code: String) {
        activity.bindType = 0
        activity.bindPhone = phone
        // An empty bindWX with bindType 0 marks a phone binding; mergeUser later reads these
        // fields.
        activity.bindWX = ""
        activity.mViewModel.bindPhone(phone, code)
        // The dialog is read from the Ref when the callback runs, so the Ref must be set first.
        phonePopup.element.dismiss()
    }
}
