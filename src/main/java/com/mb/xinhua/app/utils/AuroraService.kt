/*
 * Subclasses JPush's JCommonService for this app and adds no behaviour.
 */
package com.mb.xinhua.app.utils

import cn.jpush.android.service.JCommonService

class AuroraService : JCommonService()
