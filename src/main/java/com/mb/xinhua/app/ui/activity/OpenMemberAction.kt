/*
 * Starts MemberActivity through its startAction helper with fixed arguments.
 */
package com.mb.xinhua.app.ui.activity

// Opens the membership page
class OpenMemberAction(private val activity: AudioShorthandActivity) : () -> Unit {
    override fun invoke() {
        MemberActivity.startAction(activity, 0, "")
    }
}
