/*
 * Stores a new team number on the activity, rebuilds the order info with 0, then refreshes the
 * team number state.
 */
package com.mb.xinhua.app.ui.activity

private class TeamNumberChanged(
    private val activity: MemberActivity,
) : Function1<Int, Unit> {

    override fun invoke(team_numb: Int) {
        activity.teamNumber = team_numb
        activity.creatOrderInfo(0)
        activity.updateTeamNumbState()
    }

}
