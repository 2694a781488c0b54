package com.mb.xinhua.app.data.response

/**
 * 限额情况
 * */
data class LimitedMeetBean(val isQuota: Boolean)
