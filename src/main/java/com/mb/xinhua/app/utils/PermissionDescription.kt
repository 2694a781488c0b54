package com.mb.xinhua.app.utils

import com.hjq.permissions.OnPermissionDescription

/**
 * 权限说明（录音权限申请时使用），沿用框架的默认处理
 */
class PermissionDescription : OnPermissionDescription
