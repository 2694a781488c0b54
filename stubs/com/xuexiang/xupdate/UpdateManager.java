// Stand-in for the XUpdate library (not served): downloads a file over HTTP on a background thread.
package com.xuexiang.xupdate;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.xuexiang.xupdate.service.OnFileDownloadListener;
import com.xuexiang.xutil.app.PathUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** The listener is called on the main thread: onStart, onProgress (fraction 0..1), then onCompleted or onError. */
public class UpdateManager {

    private final Context context;
    private final String apkCacheDir;

    private UpdateManager(Context context, String apkCacheDir) {
        this.context = context;
        this.apkCacheDir = apkCacheDir;
    }

    public void download(final String url, final OnFileDownloadListener listener) {
        final File dir = new File(apkCacheDir != null ? apkCacheDir : PathUtils.getAppExtCachePath());
        post(listener::onStart);
        // Each call here runs on a new plain thread and shows no notification. XUpdate hands the
        // download to its download service instead.
        new Thread(() -> {
            HttpURLConnection conn = null;
            try {
                conn = (HttpURLConnection) new URL(url).openConnection();
                conn.setConnectTimeout(15000);
                conn.setReadTimeout(30000);
                int code = conn.getResponseCode();
                if (code < 200 || code > 299) {
                    throw new IOException("HTTP " + code + " for " + url);
                }
                final long total = conn.getContentLengthLong();
                if (!dir.isDirectory() && !dir.mkdirs()) {
                    throw new IOException("cannot create " + dir);
                }
                final File file = new File(dir, fileName(url));
                try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buf = new byte[8192];
                    long done = 0;
                    int lastPercent = -1;
                    int n;
                    while ((n = in.read(buf)) != -1) {
                        out.write(buf, 0, n);
                        done += n;
                        if (total > 0 && (int) (done * 100 / total) != lastPercent) {
                            lastPercent = (int) (done * 100 / total);
                            final float progress = done / (float) total;
                            post(() -> listener.onProgress(progress, total));
                        }
                    }
                }
                post(() -> {
                    if (listener.onCompleted(file)) {
                        _XUpdate.startInstallApk(context, file);
                    }
                });
            } catch (final Exception e) {
                post(() -> listener.onError(e));
            } finally {
                if (conn != null) conn.disconnect();
            }
        }, "xupdate-download").start();
    }

    private static String fileName(String url) {
        String name = Uri.parse(url).getLastPathSegment();
        return name == null || name.isEmpty() ? "update.apk" : name;
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static class Builder {
        private final Context context;
        private String apkCacheDir;

        Builder(Context context) {
            this.context = context;
        }

        public Builder apkCacheDir(String dir) {
            apkCacheDir = dir;
            return this;
        }

        public UpdateManager build() {
            return new UpdateManager(context, apkCacheDir);
        }
    }
}
