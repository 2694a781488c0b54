/*
 * Binds the activity_generate_result layout, whose ConstraintLayout root holds a RecyclerView, a
 * plain text view and two buttons for generating and re-editing. inflate turns the layout into a
 * view tree and bind collects the children by id. The root itself is exposed both through
 * getRoot() and as main. A binding is built only when all four looked-up children exist.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;
import com.ruffian.library.widget.RTextView;

/**
 * <p>生成海报结果布局</p>
 */
public final class ActivityGenerateResultBinding implements ViewBinding {
    //根布局
    @NonNull
    private final ConstraintLayout rootView;

    //主布局
    @NonNull
    public final ConstraintLayout main;

    //recyclerview
    @NonNull
    public final RecyclerView recycler;

    /**
     * Bound from R.id.text; bind requires it like the other children.
     */
    @NonNull
    public final TextView text;

    //生成按钮
    @NonNull
    public final RTextView textGenerate;

    //重新编辑按钮
    @NonNull
    public final RTextView textReEdit;

    /**
     * bind passes the same object as rootView and main, so the two references never differ.
     */
    private ActivityGenerateResultBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout main, @NonNull RecyclerView recycler, @NonNull TextView text, @NonNull RTextView textGenerate, @NonNull RTextView textReEdit) {
        this.rootView = rootView;
        this.main = main;
        this.recycler = recycler;
        this.text = text;
        this.textGenerate = textGenerate;
        this.textReEdit = textReEdit;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGenerateResultBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGenerateResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater derive the root's layout params, while false keeps it
        // from attaching. addView below attaches only when requested, and then needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_generate_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGenerateResultBinding bind(@NonNull View rootView) {
        int id;
        missingId:{
            // main is taken from the root by cast rather than looked up, so it is assigned before
            // any id is set and can never trigger the missing-view branch.
            ConstraintLayout main = (ConstraintLayout) rootView;
            id = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }
            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }
            id = R.id.textGenerate;
            RTextView textGenerate = ViewBindings.findChildViewById(rootView, id);
            if (textGenerate == null) {
                break missingId;
            }
            id = R.id.textReEdit;
            RTextView textReEdit = ViewBindings.findChildViewById(rootView, id);
            if (textReEdit == null) {
                break missingId;
            }
            return new ActivityGenerateResultBinding((ConstraintLayout) rootView, main, recycler, text, textGenerate, textReEdit);
        }
        // id holds whichever of recycler, text, textGenerate or textReEdit was checked last before
        // the break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
