/*
 * Exposes the four child views of the item_equity layout, two ImageViews and two TextViews under a
 * ConstraintLayout root, as final fields. Callers either inflate, which builds the tree and passes
 * it on, or call bind on an existing tree. bind resolves image, imageRemark, textName and textNumb
 * in order and returns a binding only when none is missing.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;

public final class ItemEquityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageRemark;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textNumb;

  private ItemEquityBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull ImageView imageRemark, @NonNull TextView textName, @NonNull TextView textNumb) {
    this.rootView = rootView;
    this.image = image;
    this.imageRemark = imageRemark;
    this.textName = textName;
    this.textNumb = textNumb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEquityBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached tree; the caller must add getRoot to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEquityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; parent, when given, only shapes the root's LayoutParams, and the
    // manual addView below handles attaching.
    View root = inflater.inflate(R.layout.item_equity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEquityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageRemark;
      ImageView imageRemark = ViewBindings.findChildViewById(rootView, id);
      if (imageRemark == null) {
        break missingId;
      }

      id = R.id.textName;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.textNumb;
      TextView textNumb = ViewBindings.findChildViewById(rootView, id);
      if (textNumb == null) {
        break missingId;
      }

      // Every field is non-null at this point, which is what the @NonNull annotations on the
      // fields rely on; a root that is not a ConstraintLayout fails the cast here.
      return new ItemEquityBinding((ConstraintLayout) rootView, image, imageRemark, textName,
          textNumb);
    }
    // Example: a layout with image present but imageRemark absent stops at the second lookup, so
    // the message names imageRemark and textName is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
