// Stand-in for the XXPermissions library (not served): marker for the app's permission description (the app calls no members).
package com.hjq.permissions;

public interface OnPermissionDescription {
}
