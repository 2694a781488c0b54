/*
 * Binds the activity_template layout. Its root is a FrameLayout with no required children, so bind
 * performs no id lookups and simply casts the root into fragmentContainer.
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

public final class ActivityTemplateBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout fragmentContainer;

    private ActivityTemplateBinding(@NonNull FrameLayout rootView,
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
    public static ActivityTemplateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTemplateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_template, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTemplateBinding bind(@NonNull View rootView) {
        // With no lookup that could fail, this explicit check is the only guard against a null
        // root, and its message names the parameter instead of a resource id.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // fragmentContainer and the root are one object, so getRoot() and fragmentContainer return
        // the same view.
        FrameLayout fragmentContainer = (FrameLayout) rootView;

        return new ActivityTemplateBinding((FrameLayout) rootView, fragmentContainer);
    }
}
