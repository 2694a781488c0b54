/*
 * Binds the dialog_bind_phone layout, holding its two text inputs, close image, code row, code,
 * submit and tip texts, and title as typed fields. inflate builds the view tree and passes its
 * root to bind, and callers holding a root can call bind directly. bind searches the eight
 * children in order and builds the object only when each is present; the first absent one makes it
 * throw, with that view's resource name in the message.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class DialogBindPhoneBinding implements ViewBinding {
  /**
   * Held privately; getRoot returns it with its specific layout type.
   */
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final REditText editCode;

  @NonNull
  public final REditText editPhone;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final RLinearLayout linearCode;

  @NonNull
  public final TextView textGetCode;

  @NonNull
  public final RTextView textSubmit;

  @NonNull
  public final TextView textTips;

  @NonNull
  public final TextView textTitle;

  /**
   * Reachable only from bind, so a constructed object always has all eight children set.
   */
  private DialogBindPhoneBinding(@NonNull RConstraintLayout rootView, @NonNull REditText editCode,
      @NonNull REditText editPhone, @NonNull ImageView imageClose,
      @NonNull RLinearLayout linearCode, @NonNull TextView textGetCode,
      @NonNull RTextView textSubmit, @NonNull TextView textTips, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.editCode = editCode;
    this.editPhone = editPhone;
    this.imageClose = imageClose;
    this.linearCode = linearCode;
    this.textGetCode = textGetCode;
    this.textSubmit = textSubmit;
    this.textTips = textTips;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no layout params come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand, so the inflater always returns the layout root, which
    // bind needs.
    View root = inflater.inflate(R.layout.dialog_bind_phone, parent, false);
    // If this is true while parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBindPhoneBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Since id is assigned before each lookup, breaking out leaves it on the view that was not
    // found. If editCode and editPhone exist but imageClose does not, the break happens at
    // imageClose and the error names it.
    missingId: {
      id = R.id.editCode;
      REditText editCode = ViewBindings.findChildViewById(rootView, id);
      if (editCode == null) {
        break missingId;
      }

      id = R.id.editPhone;
      REditText editPhone = ViewBindings.findChildViewById(rootView, id);
      if (editPhone == null) {
        break missingId;
      }

      id = R.id.imageClose;
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.linearCode;
      RLinearLayout linearCode = ViewBindings.findChildViewById(rootView, id);
      if (linearCode == null) {
        break missingId;
      }

      id = R.id.textGetCode;
      TextView textGetCode = ViewBindings.findChildViewById(rootView, id);
      if (textGetCode == null) {
        break missingId;
      }

      id = R.id.textSubmit;
      RTextView textSubmit = ViewBindings.findChildViewById(rootView, id);
      if (textSubmit == null) {
        break missingId;
      }

      id = R.id.textTips;
      TextView textTips = ViewBindings.findChildViewById(rootView, id);
      if (textTips == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The root is cast to the layout's root type; a root of another type throws a
      // ClassCastException.
      return new DialogBindPhoneBinding((RConstraintLayout) rootView, editCode, editPhone,
          imageClose, linearCode, textGetCode, textSubmit, textTips, textTitle);
    }
    // Converts the failed ID into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
