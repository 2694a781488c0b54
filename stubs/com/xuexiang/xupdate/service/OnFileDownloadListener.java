// Stand-in for the XUpdate library (not served): download progress listener.
package com.xuexiang.xupdate.service;

import java.io.File;

public interface OnFileDownloadListener {
    void onStart();

    /** progress is the fraction done, 0..1; total is the size in bytes. */
    void onProgress(float progress, long total);

    /** Return true to have the apk installed right away. */
    boolean onCompleted(File file);

    void onError(Throwable throwable);
}
