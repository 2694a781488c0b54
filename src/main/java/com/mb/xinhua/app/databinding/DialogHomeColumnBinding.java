/*
 * Inflates dialog_home_column and binds its RConstraintLayout root and its single RecyclerView
 * child. bind has one lookup, so the only missing-view error it can raise names R.id.recyclerView;
 * the root cast comes after that check. Both inflate overloads reach bind the same way as the
 * other dialog bindings.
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

public final class DialogHomeColumnBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private DialogHomeColumnBinding(@NonNull RConstraintLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeColumnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the layout root; a true attachToParent then adds
    // it to parent, which must be non-null.
    View root = inflater.inflate(R.layout.dialog_home_column, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeColumnBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception naming its ID.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // A root that is not an RConstraintLayout throws ClassCastException here, after the list has
      // been found.
      return new DialogHomeColumnBinding((RConstraintLayout) rootView, recyclerView);
    }
    // Reached only when recyclerView is absent, so id here always equals R.id.recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
