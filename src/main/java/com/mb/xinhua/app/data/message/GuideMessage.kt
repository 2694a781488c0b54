package com.mb.xinhua.app.data.message

/**
 * Posted after a login whose account still has to see the novice guide.
 */
class GuideMessage(val showGuide: Boolean)
