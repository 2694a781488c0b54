package com.mb.xinhua.app.data.message

/**
 * Posted when the streamed full text has been written out completely.
 */
class FlowMessage(val isFinish: Boolean)
