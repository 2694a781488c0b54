/*
 * Subclasses the JPush message receiver but overrides no callbacks, so it keeps the library's
 * default handling.
 */
package com.mb.xinhua.app.utils

import cn.jpush.android.service.JPushMessageReceiver

class AuroraReceiver : JPushMessageReceiver()
