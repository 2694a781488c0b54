/*
 * Binds the dialog_leave_retain layout, a ConstraintLayout root holding three required ImageViews:
 * image, imageDismiss and imageFinish. The inflate overloads inflate the layout without attaching,
 * optionally add it to a parent, and delegate to bind. bind finds each image by ID and throws on
 * the first one that is missing. It builds the binding only when all three are present.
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

public final class DialogLeaveRetainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageDismiss;

  @NonNull
  public final ImageView imageFinish;

  private DialogLeaveRetainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull ImageView imageDismiss, @NonNull ImageView imageFinish) {
    this.rootView = rootView;
    this.image = image;
    this.imageDismiss = imageDismiss;
    this.imageFinish = imageFinish;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrows the interface's View return to ConstraintLayout so callers need no cast.
    return rootView;
  }

  @NonNull
  public static DialogLeaveRetainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLeaveRetainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so the layout root, not the parent, comes back; parent only
    // contributes layout params.
    View root = inflater.inflate(R.layout.dialog_leave_retain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLeaveRetainBinding bind(@NonNull View rootView) {
    // Look up each required child view; stop at the first one that is missing.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, with id still set
    // to the failing ID.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageDismiss;
      ImageView imageDismiss = ViewBindings.findChildViewById(rootView, id);
      if (imageDismiss == null) {
        break missingId;
      }

      id = R.id.imageFinish;
      ImageView imageFinish = ViewBindings.findChildViewById(rootView, id);
      if (imageFinish == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, otherwise ClassCastException
      // is thrown here.
      return new DialogLeaveRetainBinding((ConstraintLayout) rootView, image, imageDismiss,
          imageFinish);
    }
    // Example: if image and imageDismiss are found but imageFinish is not, id equals
    // R.id.imageFinish and the exception message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
