/*
 * Holds typed references to the views of the dialog_member_business_info layout so callers need
 * not look them up again. Either inflate overload creates the view tree and hands it to bind,
 * which finds each required child by id and builds the instance only when all four are present;
 * otherwise it throws. The fields are final and set once in the private constructor, so a binding
 * keeps pointing at the one tree it was built from.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RTextView;

public final class DialogMemberBusinessInfoBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the passed view to RConstraintLayout, so a layout
   * whose root is another type fails there with a ClassCastException.
   */
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final LinearLayout linearInfo;

  @NonNull
  public final RTextView textCopy;

  @NonNull
  public final TextView textTitle;

  private DialogMemberBusinessInfoBinding(@NonNull RConstraintLayout rootView,
      @NonNull ImageView imageClose, @NonNull LinearLayout linearInfo,
      @NonNull RTextView textCopy, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.imageClose = imageClose;
    this.linearInfo = linearInfo;
    this.textCopy = textCopy;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMemberBusinessInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params from the XML are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMemberBusinessInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be built for the root; attaching is done
    // separately below, and when attachToParent is true the parent must be non-null or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_member_business_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMemberBusinessInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.imageClose;
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.linearInfo;
      LinearLayout linearInfo = ViewBindings.findChildViewById(rootView, id);
      if (linearInfo == null) {
        break missingId;
      }

      id = R.id.textCopy;
      RTextView textCopy = ViewBindings.findChildViewById(rootView, id);
      if (textCopy == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new DialogMemberBusinessInfoBinding((RConstraintLayout) rootView, imageClose,
          linearInfo, textCopy, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
