/*
 * Maps one inflated layout, whose root is a LinearLayout, onto typed fields for seven of its child
 * views, among them three separate RecyclerViews. Callers start at an inflate overload or call
 * bind directly on an existing tree. bind resolves each id in turn and builds the object only when
 * every lookup succeeds; otherwise it throws with the name of the first id it could not find.
 * Fields are final and public, while the root stays private behind getRoot.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;
import com.ruffian.library.widget.RTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityModelEssayBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as RTextView even though named edit. bind assigns the lookup result to this type, so
     * the layout must hold an RTextView or subclass at this id or that assignment throws
     * ClassCastException.
     */
    @NonNull
    public final RTextView edit;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final LinearLayout llSearch;

    @NonNull
    public final RecyclerView rvContent;

    @NonNull
    public final RecyclerView rvTab;

    @NonNull
    public final RecyclerView rvType;

    @NonNull
    public final SmartRefreshLayout smartRefresh;

    /**
     * Parameters are positional and three are RecyclerViews, so swapping rvContent, rvTab or
     * rvType in the call from bind would still compile and silently mix up those views.
     */
    private ActivityModelEssayBinding(@NonNull LinearLayout rootView, @NonNull RTextView edit,
            @NonNull ImageView ivBack, @NonNull LinearLayout llSearch,
            @NonNull RecyclerView rvContent, @NonNull RecyclerView rvTab,
            @NonNull RecyclerView rvType, @NonNull SmartRefreshLayout smartRefresh) {
        this.rootView = rootView;
        this.edit = edit;
        this.ivBack = ivBack;
        this.llSearch = llSearch;
        this.rvContent = rvContent;
        this.rvTab = rvTab;
        this.rvType = rvType;
        this.smartRefresh = smartRefresh;
    }

    /**
     * Returns the LinearLayout that bind received, unchanged.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, leaving the caller to decide later where the root goes.
     */
    @NonNull
    public static ActivityModelEssayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityModelEssayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated against the parent but never attached by the inflater, so this
        // method returns the layout root in both cases. addView does the attaching when asked,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_model_essay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityModelEssayBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this labeled block early means a view was missing, and id then names it; the
        // normal path never falls off the end because the block ends in a return.
        missingId: {
            id = R.id.edit;
            RTextView edit = ViewBindings.findChildViewById(rootView, id);
            if (edit == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.llSearch;
            LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
            if (llSearch == null) {
                break missingId;
            }

            id = R.id.rvContent;
            RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
            if (rvContent == null) {
                break missingId;
            }

            id = R.id.rvTab;
            RecyclerView rvTab = ViewBindings.findChildViewById(rootView, id);
            if (rvTab == null) {
                break missingId;
            }

            id = R.id.rvType;
            RecyclerView rvType = ViewBindings.findChildViewById(rootView, id);
            if (rvType == null) {
                break missingId;
            }

            id = R.id.smartRefresh;
            SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
            if (smartRefresh == null) {
                break missingId;
            }

            // The cast to LinearLayout throws ClassCastException if the layout's root is of
            // another type.
            return new ActivityModelEssayBinding((LinearLayout) rootView, edit, ivBack, llSearch,
                    rvContent, rvTab, rvType, smartRefresh);
        }
        // Resource name lookup turns the failed id into readable text for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
