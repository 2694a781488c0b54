// Stand-in for the AndroidPicker library (not served): only the members the app calls.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.github.gzuliyujiang.dialog.BottomDialog;
import com.github.gzuliyujiang.wheelpicker.widget.LinkageWheelLayout;

/** A bottom dialog with a cancel / title / ok row above three linked wheels. */
public class LinkagePicker extends BottomDialog {
    private TextView cancelView;
    private TextView titleView;
    private TextView okView;
    private LinkageWheelLayout wheelLayout;

    public LinkagePicker(@NonNull Activity activity) {
        super(activity, 0);
    }

    @NonNull
    @Override
    protected View createContentView() {
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout header = new LinearLayout(activity);
        header.setGravity(Gravity.CENTER_VERTICAL);
        cancelView = new TextView(activity);
        cancelView.setPadding(padding, padding, padding, padding);
        cancelView.setOnClickListener(v -> dismiss());
        titleView = new TextView(activity);
        titleView.setGravity(Gravity.CENTER);
        okView = new TextView(activity);
        okView.setPadding(padding, padding, padding, padding);
        // OK only closes the dialog in this stub, which has no listener to report to, unlike the
        // library's picker, which passes the three selected items to its OnLinkagePickedListener
        // before closing.
        okView.setOnClickListener(v -> dismiss());
        header.addView(cancelView);
        header.addView(titleView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        header.addView(okView);
        wheelLayout = new LinkageWheelLayout(activity);
        root.addView(header, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        root.addView(wheelLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        return root;
    }

    public TextView getCancelView() {
        return cancelView;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public TextView getOkView() {
        return okView;
    }

    public LinkageWheelLayout getWheelLayout() {
        return wheelLayout;
    }
}
