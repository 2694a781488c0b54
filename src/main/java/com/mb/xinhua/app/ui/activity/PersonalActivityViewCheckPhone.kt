/*
 * Passes the phone and code from the verification dialog to checkPhone, then closes it. It stores
 * nothing on the activity.
 */
package com.mb.xinhua.app.ui.activity

import com.mb.xinhua.app.widget.BottomVerificationPhoneDialog

import kotlin.jvm.internal.Ref

internal class PersonalActivityViewCheckPhone(private val activity: PersonalActivity, private val popup: Ref.ObjectRef<BottomVerificationPhoneDialog>) : Function2<String, String, Unit> {
    override fun invoke(phone: String, code: String) {
        activity.mViewModel.checkPhone(phone, code)
        popup.element.dismiss()
    }
}
