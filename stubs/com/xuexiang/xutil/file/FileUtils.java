// Stand-in for the XUtil library (not served): recursive directory delete.
package com.xuexiang.xutil.file;

import java.io.File;

public class FileUtils {

    /** Deletes the directory with everything in it; true if it is gone. */
    public static boolean deleteDir(File dir) {
        if (dir == null) return false;
        if (!dir.exists()) return true;
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory() ? !deleteDir(child) : !child.delete()) return false;
            }
        }
        return dir.delete();
    }
}
