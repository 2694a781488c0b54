// Stand-in for the XUpdate library (not served): starts the system installer for a downloaded apk.
package com.xuexiang.xupdate;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.FileUriExposedException;

import androidx.core.content.FileProvider;

import java.io.File;

public class _XUpdate {

    /**
     * Opens the apk with ACTION_VIEW. A content uri is used when the app declares a FileProvider
     * with authority "<package>.fileprovider", a file uri otherwise. Returns false if nothing could open it.
     */
    public static boolean startInstallApk(Context context, File apkFile) {
        String authority = context.getPackageName() + ".fileprovider";
        Uri uri = context.getPackageManager().resolveContentProvider(authority, 0) != null
                ? FileProvider.getUriForFile(context, authority, apkFile)
                : Uri.fromFile(apkFile);
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException | FileUriExposedException e) {
            return false;
        }
    }
}
