/*
 * Inflates the dialog_full_first_member layout and holds its root plus one image child as typed
 * fields, built through inflate or bind. The constraint field is not looked up by ID: it is the
 * root view itself, so constraint and getRoot return the same object.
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

public final class DialogFullFirstMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final ImageView image;

  private DialogFullFirstMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraint, @NonNull ImageView image) {
    this.rootView = rootView;
    this.constraint = constraint;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFullFirstMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFullFirstMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_full_first_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFullFirstMemberBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception naming its ID.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before the image check.
      ConstraintLayout constraint = (ConstraintLayout) rootView;

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Only image can be missing, in which case the exception below names R.id.image.
      return new DialogFullFirstMemberBinding((ConstraintLayout) rootView, constraint, image);
    }
    // getResourceName turns the int ID into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
