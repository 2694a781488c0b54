/*
 * Holds typed references to the two image views of the dialog_only_img layout and to its
 * LinearLayout root. The inflate overloads build the layout and hand the new tree to bind, and
 * callers with an existing tree can call bind directly. bind looks up both children by id and
 * throws before building the object if either is absent, so every field of a returned instance is
 * non-null.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;

public final class DialogOnlyImgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageClose;

  private DialogOnlyImgBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull ImageView imageClose) {
    this.rootView = rootView;
    this.image = image;
    this.imageClose = imageClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOnlyImgBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOnlyImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_only_img, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOnlyImgBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so after a break the throw below reports
    // the first view that was not found.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageClose;
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      return new DialogOnlyImgBinding((LinearLayout) rootView, image, imageClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
