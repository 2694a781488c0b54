/*
 * Requests a verification code for the given phone, passing type 6 to the view model's send.
 */
package com.mb.xinhua.app.ui.activity

internal class PersonalActivityObserverSendCode(private val activity: PersonalActivity) : (String) -> Unit {
    override fun invoke(t: String) {
        activity.mViewModel.send(t, 6)
    }
}
