// Stand-in for the XXPermissions library (not served): marker for the app's request interceptor (the app calls no members).
package com.hjq.permissions;

public interface OnPermissionInterceptor {
}
