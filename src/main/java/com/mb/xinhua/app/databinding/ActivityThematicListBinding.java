/*
 * Binds the activity_thematic_list layout. bind finds imageBack, imageTop, a CustomTabLayout and a
 * ViewPager2 under the ConstraintLayout root, takes the root itself as main, and returns a binding
 * only if all four lookups succeed. No wiring between tabLayout and viewPager happens here; the
 * binding only holds references to the views.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.mb.xinhua.app.R;
import com.mb.xinhua.app.widget.CustomTabLayout;

public final class ActivityThematicListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView imageBack;
    @NonNull
    public final ImageView imageTop;
    @NonNull
    public final ConstraintLayout main;
    @NonNull
    public final CustomTabLayout tabLayout;
    @NonNull
    public final ViewPager2 viewPager;

    private ActivityThematicListBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imageBack, @NonNull ImageView imageTop,
            @NonNull ConstraintLayout main, @NonNull CustomTabLayout tabLayout,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.imageBack = imageBack;
        this.imageTop = imageTop;
        this.main = main;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityThematicListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityThematicListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached and added by hand, so bind gets the layout's root;
        // passing attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_thematic_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityThematicListBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this block skips the constructor; because id is set before each lookup,
        // it names the first view that was not found.
        missingId: {
            id = R.id.imageBack;
            ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
            if (imageBack == null) {
                break missingId;
            }

            id = R.id.imageTop;
            ImageView imageTop = ViewBindings.findChildViewById(rootView, id);
            if (imageTop == null) {
                break missingId;
            }

            // The root is cast rather than looked up, after two lookups have passed; a root of
            // another class throws ClassCastException here.
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = R.id.tabLayout;
            CustomTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.viewPager;
            // A view of another class under this id fails with ClassCastException at assignment,
            // before the null check runs.
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            return new ActivityThematicListBinding((ConstraintLayout) rootView, imageBack, imageTop,
                    main, tabLayout, viewPager);
        }
        // Builds the package:type/entry name of the missing id for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
