/*
 * Wraps the inflated activity_equities_particulars layout and gives callers typed references to
 * its RecyclerView and its usage-record text view. Either inflate overload builds the view tree
 * and passes its root to bind. bind looks up each required child by id and builds the binding only
 * when all of them are found. bind can also be called directly on a tree inflated elsewhere, as
 * long as the root is an RConstraintLayout, because bind casts it.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RTextView;

/**
 * <p>权益详情布局</p>
 */
public final class ActivityEquitiesParticularsBinding implements ViewBinding {
    //顶层布局
    @NonNull
    private final RConstraintLayout rootView;

    //使用记录
    @NonNull
    public final RTextView tvUsageRecord;

    //权益详情recycler
    @NonNull
    public final RecyclerView rvEquities;

    /**
     * Private, so instances come only from bind, which has already checked that both children
     * exist.
     */
    private ActivityEquitiesParticularsBinding(@NonNull RConstraintLayout rootView, @NonNull RecyclerView rvEquities, @NonNull RTextView tvUsageRecord) {
        this.rootView = rootView;
        this.rvEquities = rvEquities;
        this.tvUsageRecord = tvUsageRecord;
    }

    //得到顶层布局
    @Override
    @NonNull
    public RConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEquitiesParticularsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEquitiesParticularsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // Attachment is left false here and done by hand below, so callers passing true must also
        // pass a non-null parent.
        View root = inflater.inflate(R.layout.activity_equities_particulars, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEquitiesParticularsBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so when break leaves the block, id names the
        // missing view. For example, if rvEquities is found but tvUsageRecord is not, the message
        // names tvUsageRecord.
        missingId:{
            id = R.id.rvEquities;
            RecyclerView rvEquities = ViewBindings.findChildViewById(rootView, id);
            if (rvEquities == null) {
                break missingId;
            }
            id = R.id.tvUsageRecord;
            RTextView tvUsageRecord = ViewBindings.findChildViewById(rootView, id);
            if (tvUsageRecord == null) {
                break missingId;
            }
            return new ActivityEquitiesParticularsBinding((RConstraintLayout) rootView, rvEquities, tvUsageRecord);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
