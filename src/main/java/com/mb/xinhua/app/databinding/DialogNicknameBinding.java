/*
 * Binds the dialog_nickname layout to six child views: an image cbReVisible, the REditText etName,
 * cancel, confirm and title TextViews, and a plain View named view. inflate builds the tree,
 * optionally adds it to a parent, and calls bind, which checks the ids in that order and builds
 * the binding only when every one is found. The first missing id stops the checks and is reported
 * by resource name in a NullPointerException.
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

public final class DialogNicknameBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  /**
   * Declared as an ImageView, so any toggling of it is left to the caller; this class holds only
   * the reference.
   */
  @NonNull
  public final ImageView cbReVisible;

  @NonNull
  public final REditText etName;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so bind accepts any view class under id view and callers get no
   * type-specific methods.
   */
  @NonNull
  public final View view;

  private DialogNicknameBinding(@NonNull RConstraintLayout rootView,
      @NonNull ImageView cbReVisible, @NonNull REditText etName, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.cbReVisible = cbReVisible;
    this.etName = etName;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is off here regardless of the argument, which keeps the returned view equal to
    // the layout root that the cast in bind expects.
    View root = inflater.inflate(R.layout.dialog_nickname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNicknameBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.cbReVisible;
      ImageView cbReVisible = ViewBindings.findChildViewById(rootView, id);
      if (cbReVisible == null) {
        break missingId;
      }

      id = R.id.etName;
      REditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Last lookup: the binding is built only if this view is also present, though its class is
      // not checked.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new DialogNicknameBinding((RConstraintLayout) rootView, cbReVisible, etName, tvCancel,
          tvConfirm, tvTitle, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
