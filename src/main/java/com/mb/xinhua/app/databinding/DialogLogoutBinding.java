/*
 * Binds the dialog_logout layout, an RLinearLayout root with four required children: tvCancel,
 * tvConfirm, tvTitle and view. The inflate overloads inflate the layout detached, optionally add
 * it to a parent, and pass the root to bind. bind checks each child by ID in a fixed order and
 * reports the first one missing. The private constructor receives only non-null references.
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
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class DialogLogoutBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final RTextView tvCancel;

  @NonNull
  public final RTextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so any widget class carrying this ID satisfies the binding.
   */
  @NonNull
  public final View view;

  private DialogLogoutBinding(@NonNull RLinearLayout rootView, @NonNull RTextView tvCancel,
      @NonNull RTextView tvConfirm, @NonNull TextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the layout root is returned; attachment, if
    // requested, happens on the next lines.
    View root = inflater.inflate(R.layout.dialog_logout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLogoutBinding bind(@NonNull View rootView) {
    // Look up each required child view; stop at the first one that is missing.
    int id;
    missingId: {
      id = R.id.tvCancel;
      RTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      RTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      // Because the target type is View, this lookup can only fail by absence, never by
      // ClassCastException.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root must be an RLinearLayout for this cast to succeed.
      return new DialogLogoutBinding((RLinearLayout) rootView, tvCancel, tvConfirm, tvTitle, view);
    }
    // Example: with tvCancel, tvConfirm and tvTitle all found but no child with R.id.view, id
    // holds R.id.view and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
