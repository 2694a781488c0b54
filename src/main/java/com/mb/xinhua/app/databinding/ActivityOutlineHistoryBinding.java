/*
 * Wraps a layout whose root FrameLayout doubles as its only exposed view, so bind does no id
 * lookups and cannot fail on a missing child.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mb.xinhua.app.R;

public final class ActivityOutlineHistoryBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Same object as rootView; bind passes the root for both.
     */
    @NonNull
    public final FrameLayout fragmentContainer;

    private ActivityOutlineHistoryBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout fragmentContainer) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOutlineHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOutlineHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false to the inflater keeps the returned view the root. addView attaches it only
        // when asked, which requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_outline_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOutlineHistoryBinding bind(@NonNull View rootView) {
        // Besides the cast, this is the only failure: a null root throws NullPointerException with
        // the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Fails with ClassCastException if the root is not a FrameLayout.
        FrameLayout fragmentContainer = (FrameLayout) rootView;

        return new ActivityOutlineHistoryBinding((FrameLayout) rootView, fragmentContainer);
    }
}
