/*
 * Wraps one inflated layout, rooted at a ConstraintLayout, in an object whose public final fields
 * point at eight of its child views. These include a second ConstraintLayout, a RecyclerView, a
 * SmartRefreshLayout and four text views. The inflate overloads produce the view tree and pass its
 * root to bind. bind resolves every id before constructing the object and throws, naming the first
 * absent id, if any lookup fails. Views are resolved once, at bind time, so later access is a
 * plain field read.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;
import com.ruffian.library.widget.RTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityOrderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageViewBack;

    /**
     * A ConstraintLayout separate from the root, found by its own id during bind.
     */
    @NonNull
    public final ConstraintLayout llTitle;

    @NonNull
    public final RecyclerView rvOrder;

    @NonNull
    public final SmartRefreshLayout smartRefresh;

    /**
     * toolbarTitle and tvBatchPayment are AppCompatTextView while tvHistory and tvPayment are
     * RTextView. The layout must use matching types at those ids or the typed assignment in bind
     * fails with ClassCastException.
     */
    @NonNull
    public final AppCompatTextView toolbarTitle;

    @NonNull
    public final AppCompatTextView tvBatchPayment;

    @NonNull
    public final RTextView tvHistory;

    @NonNull
    public final RTextView tvPayment;

    /**
     * Private; bind calls it with arguments in field order. Because there are pairs of same-typed
     * parameters, a reordering that swaps them would still compile.
     */
    private ActivityOrderBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imageViewBack, @NonNull ConstraintLayout llTitle,
            @NonNull RecyclerView rvOrder, @NonNull SmartRefreshLayout smartRefresh,
            @NonNull AppCompatTextView toolbarTitle, @NonNull AppCompatTextView tvBatchPayment,
            @NonNull RTextView tvHistory, @NonNull RTextView tvPayment) {
        this.rootView = rootView;
        this.imageViewBack = imageViewBack;
        this.llTitle = llTitle;
        this.rvOrder = rvOrder;
        this.smartRefresh = smartRefresh;
        this.toolbarTitle = toolbarTitle;
        this.tvBatchPayment = tvBatchPayment;
        this.tvHistory = tvHistory;
        this.tvPayment = tvPayment;
    }

    /**
     * Returns the root with its concrete type.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with no parent and no attaching.
     */
    @NonNull
    public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater always gets false so the result is the layout root, with layout params
        // taken from parent when one is given. attachToParent true with a null parent fails at
        // addView, so callers that attach must pass a parent.
        View root = inflater.inflate(R.layout.activity_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOrderBinding bind(@NonNull View rootView) {
        // Holds the id being looked up; the break path reads it to build the message.
        int id;
        // Checks go in field order, stopping at the first missing view.
        missingId: {
            id = R.id.imageViewBack;
            ImageView imageViewBack = ViewBindings.findChildViewById(rootView, id);
            if (imageViewBack == null) {
                break missingId;
            }

            id = R.id.llTitle;
            ConstraintLayout llTitle = ViewBindings.findChildViewById(rootView, id);
            if (llTitle == null) {
                break missingId;
            }

            id = R.id.rvOrder;
            RecyclerView rvOrder = ViewBindings.findChildViewById(rootView, id);
            if (rvOrder == null) {
                break missingId;
            }

            id = R.id.smartRefresh;
            SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
            if (smartRefresh == null) {
                break missingId;
            }

            id = R.id.toolbarTitle;
            AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }

            id = R.id.tvBatchPayment;
            AppCompatTextView tvBatchPayment = ViewBindings.findChildViewById(rootView, id);
            if (tvBatchPayment == null) {
                break missingId;
            }

            id = R.id.tvHistory;
            RTextView tvHistory = ViewBindings.findChildViewById(rootView, id);
            if (tvHistory == null) {
                break missingId;
            }

            id = R.id.tvPayment;
            RTextView tvPayment = ViewBindings.findChildViewById(rootView, id);
            if (tvPayment == null) {
                break missingId;
            }

            // Reached only when all eight views were found. The cast fails with ClassCastException
            // if the root is not a ConstraintLayout.
            return new ActivityOrderBinding((ConstraintLayout) rootView, imageViewBack, llTitle,
                    rvOrder, smartRefresh, toolbarTitle, tvBatchPayment, tvHistory, tvPayment);
        }
        // Builds the message from the resource name of the first id that failed in lookup order.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
