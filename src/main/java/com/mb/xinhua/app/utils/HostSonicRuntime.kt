package com.mb.xinhua.app.utils

import android.content.Context
import com.tencent.sonic.sdk.SonicRuntime

/**
 * Sonic 引擎的宿主运行环境（DocWebViewActivity 创建 SonicEngine 时使用）
 */
class HostSonicRuntime(context: Context) : SonicRuntime(context)
