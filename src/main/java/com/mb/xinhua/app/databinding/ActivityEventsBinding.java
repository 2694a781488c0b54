/*
 * Binds the activity_events layout, whose ConstraintLayout root holds a single required
 * RecyclerView. inflate creates the view tree and bind checks for the recycler, then either
 * returns a binding or throws with the missing id's resource name.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;

/**
 * <p>赛事详情布局</p>
 */
public final class ActivityEventsBinding implements ViewBinding {
    //顶层布局
    @NonNull
    private final ConstraintLayout rootView;

    //顶层recycler
    @NonNull
    public final RecyclerView recycler;

    /**
     * Reached only from bind, once the recycler lookup has succeeded.
     */
    private ActivityEventsBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recycler) {
        this.rootView = rootView;
        this.recycler = recycler;
    }

    //返回根布局
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEventsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEventsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, with parent used only for layout params. When attachToParent is true,
        // parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.activity_events, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEventsBinding bind(@NonNull View rootView) {
        int id;
        missingId:{
            id = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }
            // The cast assumes the layout root is a ConstraintLayout; any other root type fails
            // here with ClassCastException.
            return new ActivityEventsBinding((ConstraintLayout) rootView, recycler);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
