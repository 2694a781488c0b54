/*
 * Sends a code request for the phone with type 6, like PersonalActivityObserverSendCode.
 */
package com.mb.xinhua.app.ui.activity

internal class PersonalActivityViewSendCode(private val activity: PersonalActivity) : Function1<String, Unit> {
    override fun invoke(it: String) {
        activity.mViewModel.send(it, 6)

    }
}
