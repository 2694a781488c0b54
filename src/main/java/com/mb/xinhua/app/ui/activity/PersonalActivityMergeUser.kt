/*
 * Forwards the activity's stored bindPhone and bindWX to the view model's mergeUser call.
 */
package com.mb.xinhua.app.ui.activity

internal class PersonalActivityMergeUser(private val activity: PersonalActivity) : () -> Unit {
    override fun invoke() {
        activity.mViewModel.mergeUser(activity.bindPhone, activity.bindWX)
    }
}
