/*
 * Binds the dialog_search_select_type layout, whose root holds two RecyclerViews named left and
 * right, to a typed holder. Both inflate overloads end in bind, which checks recyclerViewLeft
 * before recyclerViewRight. It throws a NullPointerException naming the first id it cannot find,
 * so both public fields are non-null on any returned instance.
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

public final class DialogSearchSelectTypeBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewLeft;

  @NonNull
  public final RecyclerView recyclerViewRight;

  private DialogSearchSelectTypeBinding(@NonNull RConstraintLayout rootView,
      @NonNull RecyclerView recyclerViewLeft, @NonNull RecyclerView recyclerViewRight) {
    this.rootView = rootView;
    this.recyclerViewLeft = recyclerViewLeft;
    this.recyclerViewRight = recyclerViewRight;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSearchSelectTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSearchSelectTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, with parent used only for layout params; if attachToParent
    // is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_search_select_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSearchSelectTypeBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.recyclerViewLeft;
      // The lookup searches below rootView, and assigning the result to a RecyclerView means a
      // view of another type under this id fails with ClassCastException.
      RecyclerView recyclerViewLeft = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewLeft == null) {
        break missingId;
      }

      id = R.id.recyclerViewRight;
      RecyclerView recyclerViewRight = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewRight == null) {
        break missingId;
      }

      return new DialogSearchSelectTypeBinding((RConstraintLayout) rootView, recyclerViewLeft,
          recyclerViewRight);
    }
    // getResourceName turns the int id into its package:id/name form for the message; for example,
    // it names recyclerViewRight when the second lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
