// Stand-in for the AndroidPicker library (not served): only the members the app calls.
package com.github.gzuliyujiang.dialog;

/** Process-wide dialog style. This stand-in has one look, so the value is only kept. */
public final class DialogConfig {
    private static int dialogStyle = 0;

    private DialogConfig() {
    }

    public static int getDialogStyle() {
        return dialogStyle;
    }

    public static void setDialogStyle(int style) {
        dialogStyle = style;
    }
}
