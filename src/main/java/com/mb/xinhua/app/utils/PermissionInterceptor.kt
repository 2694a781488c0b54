package com.mb.xinhua.app.utils

import com.hjq.permissions.OnPermissionInterceptor

/**
 * 权限申请拦截器（录音权限申请时使用），沿用框架的默认处理
 */
class PermissionInterceptor : OnPermissionInterceptor
