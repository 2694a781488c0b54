/*
 * Stores a new team year on the activity, rebuilds the order info with 0, then refreshes the team
 * year state.
 */
package com.mb.xinhua.app.ui.activity

private class TeamYearChanged(
    private val activity: MemberActivity,
) : Function1<Int, Unit> {

    override fun invoke(team_year: Int) {
        activity.teamYear = team_year
        activity.creatOrderInfo(0)
        activity.updateTeamYearState()
    }

}
