/*
 * Gives typed access to nine child views of one ConstraintLayout-rooted layout. Among them are a
 * checkbox, two REditText inputs, four image views and two text views. An inflate overload builds
 * the tree and passes it to bind. bind looks up each id in turn and throws, naming the first
 * absent id, before any object exists; only a full set reaches the private constructor. After that
 * the fields never change.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;
import com.ruffian.library.widget.RCheckBox;
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RTextView;

public final class ActivityPasswordLoginBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * cbIsShow is an RCheckBox; a different widget at that id makes the typed assignment in bind
     * throw ClassCastException.
     */
    @NonNull
    public final RCheckBox cbIsShow;

    @NonNull
    public final REditText etUserPassword;

    @NonNull
    public final REditText etUserPhone;

    @NonNull
    public final ImageView imageClean;

    /**
     * imageClean and imageClean2 are distinct ids with distinct views, and both are required.
     */
    @NonNull
    public final ImageView imageClean2;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RTextView tvLogin;

    @NonNull
    public final TextView tvMessage;

    /**
     * Named tvTitle but typed ImageView. The layout must hold an ImageView or subclass at this id,
     * and a text view there would fail the assignment in bind.
     */
    @NonNull
    public final ImageView tvTitle;

    /**
     * Several parameters share a type (two REditText, four ImageView), so a reordering that swaps
     * same-typed ones would still compile. Keep this order matching bind's call.
     */
    private ActivityPasswordLoginBinding(@NonNull ConstraintLayout rootView,
            @NonNull RCheckBox cbIsShow, @NonNull REditText etUserPassword,
            @NonNull REditText etUserPhone, @NonNull ImageView imageClean,
            @NonNull ImageView imageClean2, @NonNull ImageView ivBack, @NonNull RTextView tvLogin,
            @NonNull TextView tvMessage, @NonNull ImageView tvTitle) {
        this.rootView = rootView;
        this.cbIsShow = cbIsShow;
        this.etUserPassword = etUserPassword;
        this.etUserPhone = etUserPhone;
        this.imageClean = imageClean;
        this.imageClean2 = imageClean2;
        this.ivBack = ivBack;
        this.tvLogin = tvLogin;
        this.tvMessage = tvMessage;
        this.tvTitle = tvTitle;
    }

    /**
     * Returns the root that bind cast to ConstraintLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attaching.
     */
    @NonNull
    public static ActivityPasswordLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPasswordLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater itself never attaches, so the return value is always the layout root. With
        // attachToParent true the parent must not be null, since addView is called on it.
        View root = inflater.inflate(R.layout.activity_password_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPasswordLoginBinding bind(@NonNull View rootView) {
        // Updated before every lookup so the exception path can name the failing id.
        int id;
        // Stops at the first missing view in field order; once one fails, later ids are not
        // checked.
        missingId: {
            id = R.id.cbIsShow;
            RCheckBox cbIsShow = ViewBindings.findChildViewById(rootView, id);
            if (cbIsShow == null) {
                break missingId;
            }

            id = R.id.etUserPassword;
            REditText etUserPassword = ViewBindings.findChildViewById(rootView, id);
            if (etUserPassword == null) {
                break missingId;
            }

            id = R.id.etUserPhone;
            REditText etUserPhone = ViewBindings.findChildViewById(rootView, id);
            if (etUserPhone == null) {
                break missingId;
            }

            id = R.id.imageClean;
            ImageView imageClean = ViewBindings.findChildViewById(rootView, id);
            if (imageClean == null) {
                break missingId;
            }

            id = R.id.imageClean2;
            ImageView imageClean2 = ViewBindings.findChildViewById(rootView, id);
            if (imageClean2 == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.tvLogin;
            RTextView tvLogin = ViewBindings.findChildViewById(rootView, id);
            if (tvLogin == null) {
                break missingId;
            }

            id = R.id.tvMessage;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            ImageView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // All nine lookups succeeded. The root cast throws ClassCastException if the layout
            // root is not a ConstraintLayout.
            return new ActivityPasswordLoginBinding((ConstraintLayout) rootView, cbIsShow,
                    etUserPassword, etUserPhone, imageClean, imageClean2, ivBack, tvLogin,
                    tvMessage, tvTitle);
        }
        // Resource name of the failed id, used in the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
