/*
 * Holds typed references to the root and eight child views of one inflated layout, so screen code
 * can reach each widget as a field instead of searching by id. Either inflate overload builds the
 * view tree from the layout resource and hands its root to bind. bind looks up every child by id,
 * and only when all are present does it call the private constructor. A layout lacking any of
 * these ids makes bind throw, so no instance ever holds a null view. Every field is final, so a
 * binding stays tied to the same view objects.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityMineDocBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot; bind casts the incoming root to ConstraintLayout,
     * so a layout with any other root type fails there with a ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText edit;

    @NonNull
    public final ImageView imageClean;

    @NonNull
    public final RLinearLayout llList;

    @NonNull
    public final RLinearLayout llSearch;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final RRelativeLayout rlAdd;

    @NonNull
    public final SmartRefreshLayout smartRefresh;

    @NonNull
    public final RTextView textSearch;

    /**
     * Private, so bind is the only way in, and bind passes only views it has already checked for
     * null.
     */
    private ActivityMineDocBinding(@NonNull ConstraintLayout rootView, @NonNull EditText edit,
            @NonNull ImageView imageClean, @NonNull RLinearLayout llList, @NonNull RLinearLayout llSearch,
            @NonNull RecyclerView recycler, @NonNull RRelativeLayout rlAdd,
            @NonNull SmartRefreshLayout smartRefresh, @NonNull RTextView textSearch) {
        this.rootView = rootView;
        this.edit = edit;
        this.imageClean = imageClean;
        this.llList = llList;
        this.llSearch = llSearch;
        this.recycler = recycler;
        this.rlAdd = rlAdd;
        this.smartRefresh = smartRefresh;
        this.textSearch = textSearch;
    }

    /**
     * Narrows the interface's View return type to ConstraintLayout, sparing callers a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the root is neither attached anywhere nor given layout
     * params built for a parent.
     */
    @NonNull
    public static ActivityMineDocBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent, because addView is then called on it.
     */
    @NonNull
    public static ActivityMineDocBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Handing the parent to the inflater lets the root's layout params match the parent's
        // type. Attaching is left to addView so that the view returned here is always the layout
        // root, not the parent.
        View root = inflater.inflate(R.layout.activity_mine_doc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMineDocBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block and reassigned before each lookup, so after any break
        // it still holds the id that was not found.
        int id;
        // Lookups run in field order and the first null breaks out; if several views are missing,
        // only the earliest one in this order is reported.
        missingId: {
            id = R.id.edit;
            EditText edit = ViewBindings.findChildViewById(rootView, id);
            if (edit == null) {
                break missingId;
            }

            id = R.id.imageClean;
            ImageView imageClean = ViewBindings.findChildViewById(rootView, id);
            if (imageClean == null) {
                break missingId;
            }

            id = R.id.llList;
            RLinearLayout llList = ViewBindings.findChildViewById(rootView, id);
            if (llList == null) {
                break missingId;
            }

            id = R.id.llSearch;
            RLinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
            if (llSearch == null) {
                break missingId;
            }

            id = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            id = R.id.rlAdd;
            RRelativeLayout rlAdd = ViewBindings.findChildViewById(rootView, id);
            if (rlAdd == null) {
                break missingId;
            }

            id = R.id.smartRefresh;
            SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
            if (smartRefresh == null) {
                break missingId;
            }

            id = R.id.textSearch;
            RTextView textSearch = ViewBindings.findChildViewById(rootView, id);
            if (textSearch == null) {
                break missingId;
            }

            // Reached only after all eight lookups returned non-null views.
            return new ActivityMineDocBinding((ConstraintLayout) rootView, edit, imageClean, llList,
                    llSearch, recycler, rlAdd, smartRefresh, textSearch);
        }
        // Converts the numeric id into its resource name so the message names the missing view
        // rather than an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
