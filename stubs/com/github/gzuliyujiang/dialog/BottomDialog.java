// Stand-in for the AndroidPicker library (not served): only the members the app calls.
package com.github.gzuliyujiang.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A dialog at the bottom of the screen, full width, showing createContentView(). The content view
 * is made and initView() runs in the constructor; onInit() and initData() run once, when the dialog
 * is first shown (so subclass fields are set by then).
 */
public abstract class BottomDialog extends Dialog implements DialogInterface.OnDismissListener {
    protected Activity activity;
    private final View contentView;

    public BottomDialog(@NonNull Activity activity, int themeResId) {
        super(activity, themeResId);
        this.activity = activity;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        contentView = createContentView();
        setContentView(contentView);
        setOnDismissListener(this);
        initView();
    }

    @NonNull
    protected abstract View createContentView();

    public View getContentView() {
        return contentView;
    }

    protected void initView() {
    }

    protected void initData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onInit(savedInstanceState);
        initData();
    }

    protected void onInit(@Nullable Bundle savedInstanceState) {
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
    }

    public void setWidth(int width) {
        Window window = getWindow();
        if (window != null) {
            window.setLayout(width, window.getAttributes().height);
        }
    }

    public void setGravity(int gravity) {
        Window window = getWindow();
        if (window != null) {
            window.setGravity(gravity);
        }
    }

    public void setBackgroundColor(int color) {
        contentView.setBackgroundColor(color);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    }
}
