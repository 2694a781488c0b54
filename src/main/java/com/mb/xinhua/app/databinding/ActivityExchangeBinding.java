/*
 * Binds the activity_exchange layout: a LinearLayout root with a pull-to-refresh
 * SmartRefreshLayout, a RecyclerView and a text view for entering a redeem code. inflate builds
 * the tree and hands its root to bind. bind looks up the three children in order and fails on the
 * first one that is absent.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;
import com.ruffian.library.widget.RTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * <p>兑换布局</p>
 */
public final class ActivityExchangeBinding implements ViewBinding {
    //顶层
    @NonNull
    private final LinearLayout rootView;

    //兑换recycler
    @NonNull
    public final RecyclerView rvExchange;

    //smartRefresh刷新view
    @NonNull
    public final SmartRefreshLayout smartRefresh;

    //输入兑换码
    @NonNull
    public final RTextView tvCdkey;

    /**
     * Private constructor; the fields are set only here, from views that bind has already found.
     */
    private ActivityExchangeBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvExchange, @NonNull SmartRefreshLayout smartRefresh, @NonNull RTextView tvCdkey) {
        this.rootView = rootView;
        this.rvExchange = rvExchange;
        this.smartRefresh = smartRefresh;
        this.tvCdkey = tvCdkey;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityExchangeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityExchangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets attachToRoot false so it returns the layout root itself. Attaching is
        // done below, and only when asked for.
        View root = inflater.inflate(R.layout.activity_exchange, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityExchangeBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order rvExchange, smartRefresh, tvCdkey. If, say, smartRefresh is
        // absent, break leaves with id still set to R.id.smartRefresh, so the message names that
        // view and tvCdkey is never searched.
        missingId:{
            id = R.id.rvExchange;
            RecyclerView rvExchange = ViewBindings.findChildViewById(rootView, id);
            if (rvExchange == null) {
                break missingId;
            }
            id = R.id.smartRefresh;
            SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
            if (smartRefresh == null) {
                break missingId;
            }
            id = R.id.tvCdkey;
            RTextView tvCdkey = ViewBindings.findChildViewById(rootView, id);
            if (tvCdkey == null) {
                break missingId;
            }
            return new ActivityExchangeBinding((LinearLayout) rootView, rvExchange, smartRefresh, tvCdkey);
        }
        // Reached only through a break; the thrown NullPointerException carries the resource name
        // of the first missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
