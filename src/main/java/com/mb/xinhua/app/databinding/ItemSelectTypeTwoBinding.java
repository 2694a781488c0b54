/*
 * Binds the item_select_type_two layout, whose ConstraintLayout root holds one RTextView found by
 * id. inflate builds the views and delegates to bind. Only bind creates instances, so every
 * binding carries a text child that was actually found.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;
import com.ruffian.library.widget.RTextView;

public final class ItemSelectTypeTwoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RTextView text;

  private ItemSelectTypeTwoBinding(@NonNull ConstraintLayout rootView, @NonNull RTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectTypeTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectTypeTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_select_type_two, parent, false);
    // Adding is left to this branch rather than to the inflater; a true flag with a null parent
    // throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectTypeTwoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.text;
      RTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a root of another type throws ClassCastException
      // instead of returning.
      return new ItemSelectTypeTwoBinding((ConstraintLayout) rootView, text);
    }
    // For a missing text child, getResourceName yields the full resource name (package, type and
    // entry), which becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
