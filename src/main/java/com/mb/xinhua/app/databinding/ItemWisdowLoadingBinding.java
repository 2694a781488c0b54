/*
 * Binds item_wisdow_loading: a ConstraintLayout root holding an ImageView, an RLinearLayout and an
 * RTextView, textStop. inflate creates the tree and delegates to bind. bind looks the three views
 * up by ID and builds the holder only when all of them are present.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class ItemWisdowLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RLinearLayout linear;

  @NonNull
  public final RTextView textStop;

  /**
   * Private; every instance comes from bind, holding views that have already been checked.
   */
  private ItemWisdowLoadingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull RLinearLayout linear, @NonNull RTextView textStop) {
    this.rootView = rootView;
    this.image = image;
    this.linear = linear;
    this.textStop = textStop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWisdowLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWisdowLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root rather than the parent, which bind relies on.
    View root = inflater.inflate(R.layout.item_wisdow_loading, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWisdowLoadingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      // The lookup order image, linear, textStop fixes which ID the message names when several are
      // absent.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.linear;
      RLinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.textStop;
      RTextView textStop = ViewBindings.findChildViewById(rootView, id);
      if (textStop == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ItemWisdowLoadingBinding((ConstraintLayout) rootView, image, linear, textStop);
    }
    // id holds the first missing ID here; its resource name is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
