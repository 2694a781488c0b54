/*
 * Exposes fourteen child views of one inflated, LinearLayout-rooted layout as public final fields.
 * These are a RecyclerView, ten TextViews (several of which come in name pairs with and without a
 * Text suffix) and three plain Views. Building goes from inflate to bind to the private
 * constructor. bind resolves every id in a fixed order and returns a binding only if none is
 * missing; otherwise it throws, naming the first missing id. Because the fields are final and set
 * in one place, every instance refers to the same views for its lifetime.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;

public final class ActivityOrderParticularsBinding implements ViewBinding {
    /**
     * Private root, reachable through getRoot; bind casts it to LinearLayout, so a differently
     * typed root throws ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recycler;

    /**
     * Each textOrderInfo name appears twice, once with a Text suffix. The two are separate ids and
     * separate views, and setting one does not touch the other.
     */
    @NonNull
    public final TextView textOrderInfoExpire;

    @NonNull
    public final TextView textOrderInfoExpireText;

    @NonNull
    public final TextView textOrderInfoId;

    @NonNull
    public final TextView textOrderInfoIdText;

    @NonNull
    public final TextView textOrderInfoLimit;

    @NonNull
    public final TextView textOrderInfoLimitText;

    @NonNull
    public final TextView textOrderInfoPayTime;

    @NonNull
    public final TextView textOrderInfoPayTimeText;

    @NonNull
    public final TextView textOrderType;

    @NonNull
    public final TextView textPayPrice;

    /**
     * view, view2 and viewTextLeft are typed as plain View, so whatever widget sits at those ids
     * passes the typed assignment in bind; only its presence is checked.
     */
    @NonNull
    public final View view;

    @NonNull
    public final View view2;

    @NonNull
    public final View viewTextLeft;

    /**
     * Ten consecutive TextView parameters followed by three View parameters mean any two of the
     * same type could be swapped in bind's call without a compile error. Any change to this order
     * must be mirrored there exactly.
     */
    private ActivityOrderParticularsBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recycler, @NonNull TextView textOrderInfoExpire,
            @NonNull TextView textOrderInfoExpireText, @NonNull TextView textOrderInfoId,
            @NonNull TextView textOrderInfoIdText, @NonNull TextView textOrderInfoLimit,
            @NonNull TextView textOrderInfoLimitText, @NonNull TextView textOrderInfoPayTime,
            @NonNull TextView textOrderInfoPayTimeText, @NonNull TextView textOrderType,
            @NonNull TextView textPayPrice, @NonNull View view, @NonNull View view2,
            @NonNull View viewTextLeft) {
        this.rootView = rootView;
        this.recycler = recycler;
        this.textOrderInfoExpire = textOrderInfoExpire;
        this.textOrderInfoExpireText = textOrderInfoExpireText;
        this.textOrderInfoId = textOrderInfoId;
        this.textOrderInfoIdText = textOrderInfoIdText;
        this.textOrderInfoLimit = textOrderInfoLimit;
        this.textOrderInfoLimitText = textOrderInfoLimitText;
        this.textOrderInfoPayTime = textOrderInfoPayTime;
        this.textOrderInfoPayTimeText = textOrderInfoPayTimeText;
        this.textOrderType = textOrderType;
        this.textPayPrice = textPayPrice;
        this.view = view;
        this.view2 = view2;
        this.viewTextLeft = viewTextLeft;
    }

    /**
     * Returns the root typed as LinearLayout rather than View.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent and no attaching, so the root gets no parent-derived layout params.
     */
    @NonNull
    public static ActivityOrderParticularsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent calls addView on parent, so parent must then be non-null.
     */
    @NonNull
    public static ActivityOrderParticularsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the return value as the layout root, while the
        // parent, when given, still supplies layout params for it.
        View root = inflater.inflate(R.layout.activity_order_particulars, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOrderParticularsBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup so the exit path knows which id failed.
        int id;
        // A break from any of the fourteen checks skips the return and falls through to the throw
        // below. The first missing id in this order is the one reported.
        missingId: {
            id = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            id = R.id.textOrderInfoExpire;
            TextView textOrderInfoExpire = ViewBindings.findChildViewById(rootView, id);
            if (textOrderInfoExpire == null) {
                break missingId;
            }

            id = R.id.textOrderInfoExpireText;
            TextView textOrderInfoExpireText = ViewBindings.findChildViewById(rootView, id);
            if (textOrderInfoExpireText == null) {
                break missingId;
            }

            id = R.id.textOrderInfoId;
            TextView textOrderInfoId = ViewBindings.findChildViewById(rootView, id);
            if (textOrderInfoId == null) {
                break missingId;
            }

            id = R.id.textOrderInfoIdText;
            TextView textOrderInfoIdText = ViewBindings.findChildViewById(rootView, id);
            if (textOrderInfoIdText == null) {
                break missingId;
            }

            id = R.id.textOrderInfoLimit;
            TextView textOrderInfoLimit = ViewBindings.findChildViewById(rootView, id);
            if (textOrderInfoLimit == null) {
                break missingId;
            }

            id = R.id.textOrderInfoLimitText;
            TextView textOrderInfoLimitText = ViewBindings.findChildViewById(rootView, id);
            if (textOrderInfoLimitText == null) {
                break missingId;
            }

            id = R.id.textOrderInfoPayTime;
            TextView textOrderInfoPayTime = ViewBindings.findChildViewById(rootView, id);
            if (textOrderInfoPayTime == null) {
                break missingId;
            }

            id = R.id.textOrderInfoPayTimeText;
            TextView textOrderInfoPayTimeText = ViewBindings.findChildViewById(rootView, id);
            if (textOrderInfoPayTimeText == null) {
                break missingId;
            }

            id = R.id.textOrderType;
            TextView textOrderType = ViewBindings.findChildViewById(rootView, id);
            if (textOrderType == null) {
                break missingId;
            }

            id = R.id.textPayPrice;
            TextView textPayPrice = ViewBindings.findChildViewById(rootView, id);
            if (textPayPrice == null) {
                break missingId;
            }

            // The plain View lookups still reject a missing id, even though no narrower type
            // applies.
            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            id = R.id.view2;
            View view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }

            id = R.id.viewTextLeft;
            View viewTextLeft = ViewBindings.findChildViewById(rootView, id);
            if (viewTextLeft == null) {
                break missingId;
            }

            // Reached only after all fourteen views were found; the arguments follow constructor
            // order exactly.
            return new ActivityOrderParticularsBinding((LinearLayout) rootView, recycler,
                    textOrderInfoExpire, textOrderInfoExpireText, textOrderInfoId,
                    textOrderInfoIdText, textOrderInfoLimit, textOrderInfoLimitText,
                    textOrderInfoPayTime, textOrderInfoPayTimeText, textOrderType, textPayPrice,
                    view, view2, viewTextLeft);
        }
        // getResourceName gives the id's package, type and entry name, which makes the message
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
