/*
 * Callback typed for an ArrayList of WorkList, used as the work-list observer.
 */
package com.mb.xinhua.app.ui.activity

import com.mb.xinhua.app.data.response.WorkList

import java.util.ArrayList

internal object PersonalActivityObserverWorkList : (ArrayList<WorkList>) -> Unit {
    override fun invoke(t: ArrayList<WorkList>) {

    }
}
