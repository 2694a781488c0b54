/*
 * Binds the activity_task_rule layout. Its LinearLayout root serves both as getRoot() and as main,
 * and its only required child is textContent. bind casts the root first and then looks up
 * textContent, throwing a NullPointerException with the resource name if that view is absent.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;

public final class ActivityTaskRuleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout main;
    @NonNull
    public final TextView textContent;

    private ActivityTaskRuleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout main,
            @NonNull TextView textContent) {
        this.rootView = rootView;
        this.main = main;
        this.textContent = textContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTaskRuleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTaskRuleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached and then added by hand, so bind always receives the
        // layout's root; passing attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_task_rule, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTaskRuleBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cast runs before any lookup, so a root of another class fails with
            // ClassCastException before the id check is reached.
            LinearLayout main = (LinearLayout) rootView;

            id = R.id.textContent;
            TextView textContent = ViewBindings.findChildViewById(rootView, id);
            if (textContent == null) {
                break missingId;
            }

            return new ActivityTaskRuleBinding((LinearLayout) rootView, main, textContent);
        }
        // At this point id can only hold R.id.textContent, since that is the sole lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
