/*
 * Binds the dialog_keyword layout to five required children: edContent, tvCancel, tvConfirm,
 * tvExplain and tvNum. The root is an RLinearLayout. The inflate overloads inflate the layout
 * detached, optionally add it to a parent, and then call bind. bind resolves each child by ID and
 * constructs the binding only when every lookup succeeds. Otherwise it throws with the name of the
 * first missing ID.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class DialogKeywordBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final EditText edContent;

  @NonNull
  public final RTextView tvCancel;

  @NonNull
  public final RTextView tvConfirm;

  @NonNull
  public final TextView tvExplain;

  @NonNull
  public final TextView tvNum;

  private DialogKeywordBinding(@NonNull RLinearLayout rootView, @NonNull EditText edContent,
      @NonNull RTextView tvCancel, @NonNull RTextView tvConfirm, @NonNull TextView tvExplain,
      @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.edContent = edContent;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvExplain = tvExplain;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    // The RLinearLayout return type narrows the interface's View, so callers can use the root
    // without a cast.
    return rootView;
  }

  @NonNull
  public static DialogKeywordBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment; the root keeps no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so root is always the layout's own root view and never the
    // parent.
    View root = inflater.inflate(R.layout.dialog_keyword, parent, false);
    if (attachToParent) {
      // Adding manually after inflation is what honours attachToParent; it needs parent to be
      // non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogKeywordBinding bind(@NonNull View rootView) {
    // Look up each required child view; stop at the first one that is missing.
    int id;
    missingId: {
      id = R.id.edContent;
      // findChildViewById is generic, so a view with this ID but an incompatible class fails with
      // ClassCastException at this assignment rather than returning null.
      EditText edContent = ViewBindings.findChildViewById(rootView, id);
      if (edContent == null) {
        break missingId;
      }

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

      id = R.id.tvExplain;
      TextView tvExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvExplain == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null. The cast requires the layout root to
      // be an RLinearLayout.
      return new DialogKeywordBinding((RLinearLayout) rootView, edContent, tvCancel, tvConfirm,
          tvExplain, tvNum);
    }
    // Example: with edContent and tvCancel present but tvConfirm absent, id is R.id.tvConfirm and
    // the message names that ID in package:id/tvConfirm form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
