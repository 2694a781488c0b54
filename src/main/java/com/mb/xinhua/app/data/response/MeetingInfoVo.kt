/*
 * Holds a meeting's name, participant and time as a mutable Serializable record.
 */
package com.mb.xinhua.app.data.response

import java.io.Serializable

data class MeetingInfoVo(
    var name:String,
    var participant:String,
    var time:String
):Serializable
