/*
 * Binds view_recycler_three, a ConstraintLayout holding one RecyclerView, recyclerThree. inflate
 * creates the tree, and bind finds the RecyclerView by id and stores it with the root. Nothing
 * here sets an adapter or layout manager, so that is left to whoever uses the field.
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

public final class ViewRecyclerThreeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerThree;

  private ViewRecyclerThreeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerThree) {
    this.rootView = rootView;
    this.recyclerThree = recyclerThree;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecyclerThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRecyclerThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root take layout params for it,
    // while the method still returns the root. attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_recycler_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRecyclerThreeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.recyclerThree;
      RecyclerView recyclerThree = ViewBindings.findChildViewById(rootView, id);
      if (recyclerThree == null) {
        break missingId;
      }

      // The cast expects the layout root to be a ConstraintLayout and throws ClassCastException if
      // it is not.
      return new ViewRecyclerThreeBinding((ConstraintLayout) rootView, recyclerThree);
    }
    // Only one lookup exists, so reaching this point means recyclerThree was not found, and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
