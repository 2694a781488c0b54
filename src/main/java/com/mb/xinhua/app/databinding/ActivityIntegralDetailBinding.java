/*
 * Binds the activity_integral_detail layout: a ConstraintLayout root holding two images, a points
 * summary row, a points count text, a SmartRefreshLayout and a RecyclerView for the points detail
 * list. inflate builds the tree and passes its root to bind, which fetches six children by id in
 * order and stops at the first one missing. The root is exposed both by getRoot() and by the main
 * field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;
import com.ruffian.library.widget.RLinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * <p>积分详情布局</p>
 */
public final class ActivityIntegralDetailBinding implements ViewBinding {
    //顶层
    @NonNull
    private final ConstraintLayout rootView;

    //头像
    @NonNull
    public final ImageView image;

    //积分图片
    @NonNull
    public final ImageView imageIntegral;

    //积分view
    @NonNull
    public final RLinearLayout linearLayout;

    //主布局
    @NonNull
    public final ConstraintLayout main;

    //积分明细recycler布局
    @NonNull
    public final RecyclerView recyclerView;

    //下拉刷新view
    @NonNull
    public final SmartRefreshLayout smartRefresh;

    //积分个数
    @NonNull
    public final TextView textIntegral;

    /**
     * Called only from bind, which passes the root twice, once as rootView and once as main.
     */
    private ActivityIntegralDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image, @NonNull ImageView imageIntegral, @NonNull RLinearLayout linearLayout, @NonNull ConstraintLayout main, @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefresh, @NonNull TextView textIntegral) {
        this.rootView = rootView;
        this.image = image;
        this.imageIntegral = imageIntegral;
        this.linearLayout = linearLayout;
        this.main = main;
        this.recyclerView = recyclerView;
        this.smartRefresh = smartRefresh;
        this.textIntegral = textIntegral;
    }

    //返回根布局
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityIntegralDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent, so no layout params come from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityIntegralDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here. Attachment is done below only when attachToParent is
        // true, and then parent must not be null.
        View root = inflater.inflate(R.layout.activity_integral_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityIntegralDetailBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before its lookup, so after a break id names the view that was absent.
        // A layout with image but no imageIntegral, for example, fails naming imageIntegral.
        missingId:{
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }
            id = R.id.imageIntegral;
            ImageView imageIntegral = ViewBindings.findChildViewById(rootView, id);
            if (imageIntegral == null) {
                break missingId;
            }
            id = R.id.linearLayout;
            RLinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }
            // main needs no lookup because it is the root cast to ConstraintLayout. A root of
            // another type fails here with ClassCastException, before recyclerView is checked.
            ConstraintLayout main = (ConstraintLayout) rootView;
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.smartRefresh;
            SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
            if (smartRefresh == null) {
                break missingId;
            }
            id = R.id.textIntegral;
            TextView textIntegral = ViewBindings.findChildViewById(rootView, id);
            if (textIntegral == null) {
                break missingId;
            }
            // Reached only when all six lookups returned views, so every field of the binding is
            // non-null.
            return new ActivityIntegralDetailBinding((ConstraintLayout) rootView, image, imageIntegral, linearLayout, main, recyclerView, smartRefresh, textIntegral);
        }
        // The message names the first missing id in its full resource-name form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
