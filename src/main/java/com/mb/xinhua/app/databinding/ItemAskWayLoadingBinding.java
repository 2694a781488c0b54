/*
 * Binds the item_ask_way_loading layout, giving direct access to an image, an RLinearLayout
 * container and the textStop label under a ConstraintLayout root. inflate builds the tree and
 * hands it to bind. bind resolves the three views by ID before constructing a binding whose fields
 * are final.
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

public final class ItemAskWayLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RLinearLayout linear;

  @NonNull
  public final RTextView textStop;

  private ItemAskWayLoadingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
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
  public static ItemAskWayLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is neither attached nor given LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAskWayLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is this layout's root rather than the parent. A true
    // attachToParent requires the parent to be non-null for the addView call.
    View root = inflater.inflate(R.layout.item_ask_way_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAskWayLoadingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The order image, linear, textStop decides which ID is reported. If image is present but
    // linear is missing, id equals R.id.linear at the break and the exception names it, and
    // textStop is never looked up.
    missingId: {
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

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemAskWayLoadingBinding((ConstraintLayout) rootView, image, linear, textStop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
