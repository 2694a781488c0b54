// Stand-in for the XXPermissions library (not served): checks and requests runtime permissions; only the members the app calls.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * request(): if everything is granted, onGranted(all, true) at once; otherwise the system is asked
 * (through the activity's ActivityResultRegistry) and the answer comes back as onGranted for the
 * granted ones and onDenied for the refused ones. An activity without a result registry gets
 * onDenied at once. The interceptor and description are kept but not consulted.
 */
public class XXPermissions {

    private static final AtomicInteger REQUEST_SEQ = new AtomicInteger();

    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();
    private OnPermissionInterceptor interceptor;
    private OnPermissionDescription description;

    private XXPermissions(Activity activity) {
        this.activity = activity;
    }

    public static boolean isGrantedPermissions(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    public XXPermissions permission(String permission) {
        if (!permissions.contains(permission)) permissions.add(permission);
        return this;
    }

    public XXPermissions interceptor(OnPermissionInterceptor interceptor) {
        this.interceptor = interceptor;
        return this;
    }

    public XXPermissions description(OnPermissionDescription description) {
        this.description = description;
        return this;
    }

    public void request(final OnPermissionCallback callback) {
        List<String> denied = new ArrayList<>();
        for (String p : permissions) {
            if (!isGrantedPermissions(activity, p)) denied.add(p);
        }
        if (denied.isEmpty()) {
            callback.onGranted(new ArrayList<>(permissions), true);
            return;
        }
        if (!(activity instanceof ComponentActivity)) {
            callback.onDenied(denied, false);
            return;
        }
        final List<ActivityResultLauncher<String[]>> launcher = new ArrayList<>(1);
        launcher.add(((ComponentActivity) activity).getActivityResultRegistry().register(
                "XXPermissions#" + REQUEST_SEQ.incrementAndGet(),
                new ActivityResultContracts.RequestMultiplePermissions(),
                (Map<String, Boolean> result) -> {
                    launcher.get(0).unregister();
                    deliver(callback);
                }));
        launcher.get(0).launch(denied.toArray(new String[0]));
    }

    private void deliver(OnPermissionCallback callback) {
        List<String> granted = new ArrayList<>();
        List<String> refused = new ArrayList<>();
        for (String p : permissions) {
            (isGrantedPermissions(activity, p) ? granted : refused).add(p);
        }
        if (!granted.isEmpty()) callback.onGranted(granted, refused.isEmpty());
        if (!refused.isEmpty()) {
            boolean doNotAskAgain = false;
            for (String p : refused) {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, p)) doNotAskAgain = true;
            }
            callback.onDenied(refused, doNotAskAgain);
        }
    }
}
