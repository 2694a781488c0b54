/*
 * Wraps the recently edited screen layout, whose only required child is a RecyclerView, in a typed
 * binding. The inflate overloads build the view tree and pass its root to bind. bind looks up the
 * list by id and throws a NullPointerException with the resource name when it is absent. The
 * binding keeps no other state, and getRoot returns the same root view on every call.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;

/**
 * Holds the list of R.layout.activity_recently_edited.
 */
public final class ActivityRecentlyEditedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  private ActivityRecentlyEditedBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecentlyEditedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecentlyEditedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_recently_edited, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecentlyEditedBinding bind(@NonNull View rootView) {
    // The first view that is not found ends the lookups; its id is reported below.
    int id;
    missingId: {
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; a root of another type
      // throws ClassCastException here rather than the missing-view error.
      return new ActivityRecentlyEditedBinding((ConstraintLayout) rootView, recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
