/*
 * Binds the activity_task_invited_list layout. inflate builds the tree and passes its root to
 * bind. bind looks up the four required children by id, takes the ConstraintLayout root itself as
 * main, and returns a binding only if none of the children is missing. Otherwise it throws a
 * NullPointerException naming the first id that was not found.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;

public final class ActivityTaskInvitedListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout constraintContent;
    @NonNull
    public final ConstraintLayout constraintEmpty;
    @NonNull
    public final ImageView imageEmpty;
    @NonNull
    public final LinearLayout linearLayoutTitle;
    @NonNull
    public final ConstraintLayout main;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Private, so only bind can create an instance, and only after checking every view it passes
     * in.
     */
    private ActivityTaskInvitedListBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout constraintContent, @NonNull ConstraintLayout constraintEmpty,
            @NonNull ImageView imageEmpty, @NonNull LinearLayout linearLayoutTitle,
            @NonNull ConstraintLayout main, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.constraintContent = constraintContent;
        this.constraintEmpty = constraintEmpty;
        this.imageEmpty = imageEmpty;
        this.linearLayoutTitle = linearLayoutTitle;
        this.main = main;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTaskInvitedListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTaskInvitedListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here; attaching is done by addView afterwards, so the
        // method returns the layout's own root rather than the parent. Passing attachToParent true
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_task_invited_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTaskInvitedListBinding bind(@NonNull View rootView) {
        int id;
        // Each id is stored before its lookup, so a break out of this block leaves the missing id
        // in id. Lookups run in field order, so if several views are absent, constraintContent is
        // reported first.
        missingId: {
            id = R.id.constraintContent;
            // The lookup searches below rootView only. A view of a different class under this id
            // fails with ClassCastException at this assignment.
            ConstraintLayout constraintContent = ViewBindings.findChildViewById(rootView, id);
            if (constraintContent == null) {
                break missingId;
            }

            id = R.id.constraintEmpty;
            ConstraintLayout constraintEmpty = ViewBindings.findChildViewById(rootView, id);
            if (constraintEmpty == null) {
                break missingId;
            }

            id = R.id.imageEmpty;
            ImageView imageEmpty = ViewBindings.findChildViewById(rootView, id);
            if (imageEmpty == null) {
                break missingId;
            }

            id = R.id.linearLayoutTitle;
            LinearLayout linearLayoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutTitle == null) {
                break missingId;
            }

            // main is the root view cast, not a lookup, so it equals getRoot(). A root that is not
            // a ConstraintLayout throws ClassCastException here, after the four lookups above have
            // passed.
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            return new ActivityTaskInvitedListBinding((ConstraintLayout) rootView,
                    constraintContent, constraintEmpty, imageEmpty, linearLayoutTitle, main,
                    recyclerView);
        }
        // Converts the numeric id into its package:type/entry resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
