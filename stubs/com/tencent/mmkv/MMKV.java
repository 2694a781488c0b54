// Stand-in for MMKV (served only as native Android libraries, which cannot load on the JVM): the
// same class with the members the app calls, each store kept in SharedPreferences.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;
import java.io.File;

public class MMKV {
    private static Context context;
    private final SharedPreferences prefs;

    private MMKV(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static String initialize(Context c) {
        context = c.getApplicationContext();
        return new File(context.getFilesDir(), "mmkv").getAbsolutePath();
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID("mmkv.default");
    }

    public static MMKV mmkvWithID(String mmapID) {
        if (context == null) throw new IllegalStateException("You should Call MMKV.initialize() first.");
        return new MMKV(context.getSharedPreferences("mmkv_" + mmapID, Context.MODE_PRIVATE));
    }

    public boolean encode(String key, String value) {
        return prefs.edit().putString(key, value).commit();
    }

    public String decodeString(String key) {
        return prefs.getString(key, null);
    }

    public void removeValueForKey(String key) {
        prefs.edit().remove(key).commit();
    }

    public MMKV remove(String key) {
        removeValueForKey(key);
        return this;
    }
}
