/*
 * Binds view_recycler_two, a ConstraintLayout with a single RecyclerView child, recyclerTwo.
 * Either inflate overload builds the tree and passes its root to bind, which must find that child
 * or throw. The returned holder exposes the list through a public field and the container through
 * getRoot.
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

public final class ViewRecyclerTwoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerTwo;

  private ViewRecyclerTwoBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerTwo) {
    this.rootView = rootView;
    this.recyclerTwo = recyclerTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecyclerTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRecyclerTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attachment follows through addView when
    // attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_recycler_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRecyclerTwoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      // The lookup searches below the root, so a RecyclerView that is itself the root would not be
      // found here.
      id = R.id.recyclerTwo;
      RecyclerView recyclerTwo = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTwo == null) {
        break missingId;
      }

      // Reached only when recyclerTwo exists. A root of any type other than ConstraintLayout fails
      // this cast.
      return new ViewRecyclerTwoBinding((ConstraintLayout) rootView, recyclerTwo);
    }
    // Only one lookup can fail here, so the message names recyclerTwo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
