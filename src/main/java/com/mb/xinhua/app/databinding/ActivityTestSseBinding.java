/*
 * Binds the activity_test_sse layout: four Buttons, a LottieAnimationView from the Lottie library,
 * an RTextView, and the ConstraintLayout root. The root is stored both as the private root and as
 * main. inflate builds the tree and passes it to bind. bind looks up each child by id in the
 * written order and returns a binding only when all of them are present; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.mb.xinhua.app.R;
import com.ruffian.library.widget.RTextView;

public final class ActivityTestSseBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final Button buttonAdd;
    @NonNull
    public final Button buttonReplace;
    @NonNull
    public final Button buttonStart;
    @NonNull
    public final Button buttonStop;
    @NonNull
    public final LottieAnimationView lottieView;
    @NonNull
    public final ConstraintLayout main;
    @NonNull
    public final RTextView textContent;

    /**
     * Private, so every instance comes from bind after its null checks.
     */
    private ActivityTestSseBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonAdd,
            @NonNull Button buttonReplace, @NonNull Button buttonStart, @NonNull Button buttonStop,
            @NonNull LottieAnimationView lottieView, @NonNull ConstraintLayout main,
            @NonNull RTextView textContent) {
        this.rootView = rootView;
        this.buttonAdd = buttonAdd;
        this.buttonReplace = buttonReplace;
        this.buttonStart = buttonStart;
        this.buttonStop = buttonStop;
        this.lottieView = lottieView;
        this.main = main;
        this.textContent = textContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTestSseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTestSseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here; attaching happens through addView below, so the
        // returned root is the layout's own. Passing attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_test_sse, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTestSseBinding bind(@NonNull View rootView) {
        int id;
        // Any break from this labeled block skips the constructor and jumps to the error code,
        // with id still holding the id that was not found.
        missingId: {
            id = R.id.buttonAdd;
            Button buttonAdd = ViewBindings.findChildViewById(rootView, id);
            if (buttonAdd == null) {
                break missingId;
            }

            id = R.id.buttonReplace;
            Button buttonReplace = ViewBindings.findChildViewById(rootView, id);
            if (buttonReplace == null) {
                break missingId;
            }

            id = R.id.buttonStart;
            Button buttonStart = ViewBindings.findChildViewById(rootView, id);
            if (buttonStart == null) {
                break missingId;
            }

            id = R.id.buttonStop;
            Button buttonStop = ViewBindings.findChildViewById(rootView, id);
            if (buttonStop == null) {
                break missingId;
            }

            id = R.id.lottieView;
            // As with the other lookups, a view of another class under this id fails with
            // ClassCastException at this assignment, not with the missing-view error.
            LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
            if (lottieView == null) {
                break missingId;
            }

            // main is the root cast, reached only after the five lookups above succeed. A root
            // that is not a ConstraintLayout fails here with ClassCastException.
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = R.id.textContent;
            RTextView textContent = ViewBindings.findChildViewById(rootView, id);
            if (textContent == null) {
                break missingId;
            }

            return new ActivityTestSseBinding((ConstraintLayout) rootView, buttonAdd, buttonReplace,
                    buttonStart, buttonStop, lottieView, main, textContent);
        }
        // getResourceName turns the missing numeric id into its package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
