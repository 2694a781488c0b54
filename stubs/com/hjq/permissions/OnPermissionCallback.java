// Stand-in for the XXPermissions library (not served): request result.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** all is true when every requested permission is granted. */
    void onGranted(List<String> permissions, boolean all);

    /** doNotAskAgain is true when the system will not ask again for these. */
    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
    }
}
