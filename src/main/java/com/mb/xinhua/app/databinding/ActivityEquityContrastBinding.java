/*
 * Binds the activity_equity_contrast layout: a LinearLayout root holding a background image, a
 * back button, a title, a tab row and four plain views. inflate builds the tree and forwards its
 * root to bind, which fetches each child by id in a fixed order and stops at the first one that is
 * absent. The root itself doubles as the main field, so main and getRoot() return the same object.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;

/**
 * <p>权益对比布局</p>
 */
public final class ActivityEquityContrastBinding implements ViewBinding {
   //主布局
    @NonNull
    private final LinearLayout rootView;

    //背景图
    @NonNull
    public final ImageView image;

    //返回按钮
    @NonNull
    public final ImageView ivBack;

    //tab线性布局
    @NonNull
    public final LinearLayout linearTab;

    //主布局
    @NonNull
    public final LinearLayout main;

    //标题
    @NonNull
    public final TextView tvTitle;

    //view指示器
    @NonNull
    public final View view;

    //view指示器
    @NonNull
    public final View viewDosage;

    //view指示器
    @NonNull
    public final View viewPerson;

    //view指示器
    @NonNull
    public final View viewTeam;

    /**
     * Only bind calls this, after every lookup has succeeded, so each field is non-null once the
     * binding is built.
     */
    private ActivityEquityContrastBinding(@NonNull LinearLayout rootView, @NonNull ImageView image, @NonNull ImageView ivBack, @NonNull LinearLayout linearTab, @NonNull LinearLayout main, @NonNull TextView tvTitle, @NonNull View view, @NonNull View viewDosage, @NonNull View viewPerson, @NonNull View viewTeam) {
        this.rootView = rootView;
        this.image = image;
        this.ivBack = ivBack;
        this.linearTab = linearTab;
        this.main = main;
        this.tvTitle = tvTitle;
        this.view = view;
        this.viewDosage = viewDosage;
        this.viewPerson = viewPerson;
        this.viewTeam = viewTeam;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEquityContrastBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument form inflates without a parent, so the root gets no parent-derived
        // layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEquityContrastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is forced false so the inflater returns the layout root itself rather than
        // the parent. When attachToParent is true the root is added by hand, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_equity_contrast, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEquityContrastBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup writes its id to id before searching, so when break leaves the block, id
        // still names the view that was missing. For example, if image and ivBack are found but
        // linearTab is not, the message names linearTab.
        missingId:{
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }
            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.linearTab;
            LinearLayout linearTab = ViewBindings.findChildViewById(rootView, id);
            if (linearTab == null) {
                break missingId;
            }
            // No lookup is needed here: main is the root cast to LinearLayout, so it cannot be
            // missing, and id keeps its previous value until tvTitle is checked.
            LinearLayout main = (LinearLayout) rootView;
            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }
            id = R.id.viewDosage;
            View viewDosage = ViewBindings.findChildViewById(rootView, id);
            if (viewDosage == null) {
                break missingId;
            }
            id = R.id.viewPerson;
            View viewPerson = ViewBindings.findChildViewById(rootView, id);
            if (viewPerson == null) {
                break missingId;
            }
            id = R.id.viewTeam;
            View viewTeam = ViewBindings.findChildViewById(rootView, id);
            if (viewTeam == null) {
                break missingId;
            }
            return new ActivityEquityContrastBinding((LinearLayout) rootView, image, ivBack, linearTab, main, tvTitle, view, viewDosage, viewPerson, viewTeam);
        }
        // getResourceName turns the numeric id into its full resource name for the message. The
        // exception type is NullPointerException even though no dereference failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
