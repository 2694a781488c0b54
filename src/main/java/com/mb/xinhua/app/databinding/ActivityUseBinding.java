/*
 * Binds the activity_use layout, a LinearLayout root holding a CustomTabLayout and a ViewPager2.
 * There is no main field, so the root is reached only through getRoot(). bind looks up tabLayout
 * and then viewPager, and throws a NullPointerException naming the first one that is missing.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.mb.xinhua.app.R;
import com.mb.xinhua.app.widget.CustomTabLayout;

public final class ActivityUseBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final CustomTabLayout tabLayout;
    @NonNull
    public final ViewPager2 viewPager;

    private ActivityUseBinding(@NonNull LinearLayout rootView, @NonNull CustomTabLayout tabLayout,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, with addView used afterwards, so bind always receives
        // the layout's root. Passing attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_use, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUseBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tabLayout;
            CustomTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The root is cast only here, after both lookups succeed, so a root that is not a
            // LinearLayout fails with ClassCastException at this point.
            return new ActivityUseBinding((LinearLayout) rootView, tabLayout, viewPager);
        }
        // id holds R.id.tabLayout or R.id.viewPager, whichever lookup failed first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
