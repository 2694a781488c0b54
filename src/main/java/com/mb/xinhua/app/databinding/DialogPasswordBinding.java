/*
 * Binds the dialog_password layout to ten public fields plus the root: an RConstraintLayout
 * holding two RCheckBoxes, three REditTexts, four text views and one plain View. Callers get an
 * instance through the inflate overloads or bind. inflate creates the tree and always hands it to
 * bind, which looks up the ten children in declaration order. bind either returns a complete
 * instance or throws, naming the first absent id.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;
import com.ruffian.library.widget.RCheckBox;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RTextView;

public final class DialogPasswordBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final RCheckBox cbReVisible;

  @NonNull
  public final RCheckBox cbVisible;

  @NonNull
  public final REditText etCode;

  @NonNull
  public final REditText etPassword;

  @NonNull
  public final REditText etRePassword;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final RTextView tvGainCode;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed only as View, so only the base View methods are available on this field without a cast.
   */
  @NonNull
  public final View view;

  private DialogPasswordBinding(@NonNull RConstraintLayout rootView,
      @NonNull RCheckBox cbReVisible, @NonNull RCheckBox cbVisible, @NonNull REditText etCode,
      @NonNull REditText etPassword, @NonNull REditText etRePassword, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull RTextView tvGainCode, @NonNull TextView tvTitle,
      @NonNull View view) {
    this.rootView = rootView;
    this.cbReVisible = cbReVisible;
    this.cbVisible = cbVisible;
    this.etCode = etCode;
    this.etPassword = etPassword;
    this.etRePassword = etRePassword;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvGainCode = tvGainCode;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, layout attributes on the root that depend on a parent are not turned
    // into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes the root's layout params here. Adding the root to the parent is
    // left to the attach branch below.
    View root = inflater.inflate(R.layout.dialog_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Example: if etPassword is missing, cbReVisible, cbVisible and etCode are found first. id
    // becomes R.id.etPassword, the null check breaks out, and the exception names that resource.
    // The remaining six lookups never run.
    missingId: {
      id = R.id.cbReVisible;
      RCheckBox cbReVisible = ViewBindings.findChildViewById(rootView, id);
      if (cbReVisible == null) {
        break missingId;
      }

      id = R.id.cbVisible;
      RCheckBox cbVisible = ViewBindings.findChildViewById(rootView, id);
      if (cbVisible == null) {
        break missingId;
      }

      id = R.id.etCode;
      REditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.etPassword;
      REditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etRePassword;
      REditText etRePassword = ViewBindings.findChildViewById(rootView, id);
      if (etRePassword == null) {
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

      id = R.id.tvGainCode;
      RTextView tvGainCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGainCode == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      // This plain View is looked up last, so it is only checked once all nine typed children are
      // present.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list exactly. Several parameters
      // share assignable types, such as the three REditTexts and the text views, so swapping two
      // would still compile but wire fields to the wrong views.
      return new DialogPasswordBinding((RConstraintLayout) rootView, cbReVisible, cbVisible, etCode,
          etPassword, etRePassword, tvCancel, tvConfirm, tvGainCode, tvTitle, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
