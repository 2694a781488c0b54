/*
 * Binds the dialog_space_doc_operate layout: an RLinearLayout root holding textCancel as an
 * RTextView and four TextViews, textDelete, tvCopyToSpace, tvMoveToSpace and tvUpdateName. The two
 * inflate overloads differ only in parent handling, and both finish in bind. bind fetches the five
 * children by id in field order and throws NullPointerException naming the first absent id. No
 * listeners or text are set here; the class only exposes the views for a caller to wire up.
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

public final class DialogSpaceDocOperateBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  /**
   * Declared as RTextView, unlike the other four. The view with this id must be an RTextView or a
   * subclass, or the lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final RTextView textCancel;

  @NonNull
  public final TextView textDelete;

  @NonNull
  public final TextView tvCopyToSpace;

  @NonNull
  public final TextView tvMoveToSpace;

  @NonNull
  public final TextView tvUpdateName;

  private DialogSpaceDocOperateBinding(@NonNull RLinearLayout rootView,
      @NonNull RTextView textCancel, @NonNull TextView textDelete, @NonNull TextView tvCopyToSpace,
      @NonNull TextView tvMoveToSpace, @NonNull TextView tvUpdateName) {
    this.rootView = rootView;
    this.textCancel = textCancel;
    this.textDelete = textDelete;
    this.tvCopyToSpace = tvCopyToSpace;
    this.tvMoveToSpace = tvMoveToSpace;
    this.tvUpdateName = tvUpdateName;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpaceDocOperateBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root; the caller decides where getRoot() goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpaceDocOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the only attachment is the explicit addView, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_space_doc_operate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpaceDocOperateBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block; id then names it in the exception.
    int id;
    // Each step overwrites id before its lookup, so after a break id identifies exactly the view
    // that was null.
    missingId: {
      id = R.id.textCancel;
      RTextView textCancel = ViewBindings.findChildViewById(rootView, id);
      if (textCancel == null) {
        break missingId;
      }

      id = R.id.textDelete;
      TextView textDelete = ViewBindings.findChildViewById(rootView, id);
      if (textDelete == null) {
        break missingId;
      }

      id = R.id.tvCopyToSpace;
      TextView tvCopyToSpace = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyToSpace == null) {
        break missingId;
      }

      id = R.id.tvMoveToSpace;
      TextView tvMoveToSpace = ViewBindings.findChildViewById(rootView, id);
      if (tvMoveToSpace == null) {
        break missingId;
      }

      id = R.id.tvUpdateName;
      TextView tvUpdateName = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateName == null) {
        break missingId;
      }

      // Built only after every lookup returned a view; the root must also be an RLinearLayout for
      // the cast to succeed.
      return new DialogSpaceDocOperateBinding((RLinearLayout) rootView, textCancel, textDelete,
          tvCopyToSpace, tvMoveToSpace, tvUpdateName);
    }
    // For example, a layout without tvMoveToSpace but with the three earlier ids produces a
    // message naming tvMoveToSpace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
