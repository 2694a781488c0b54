/*
 * Sends a code request for the phone with type 7, unlike the type 6 senders.
 */
package com.mb.xinhua.app.ui.activity

internal class PersonalActivityViewSendVerifyCode(private val activity: PersonalActivity) : Function1<String, Unit> {
    override fun invoke(it: String) {
        activity.mViewModel.send(it, 7)

    }
}
