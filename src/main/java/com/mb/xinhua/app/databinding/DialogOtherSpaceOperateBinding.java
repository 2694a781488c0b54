/*
 * Binds the dialog_other_space_operate layout: an RLinearLayout root with a cancel RTextView and a
 * plain TextView. Both inflate overloads end in bind, which searches for the children by id and
 * returns an instance only when both are found.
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

public final class DialogOtherSpaceOperateBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final RTextView textCancel;

  @NonNull
  public final TextView tvExitSpace;

  private DialogOtherSpaceOperateBinding(@NonNull RLinearLayout rootView,
      @NonNull RTextView textCancel, @NonNull TextView tvExitSpace) {
    this.rootView = rootView;
    this.textCancel = textCancel;
    this.tvExitSpace = tvExitSpace;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOtherSpaceOperateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller must add getRoot() to a window or
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOtherSpaceOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_other_space_operate, parent, false);
    // The inflater was told not to attach, so the view is added exactly once, here. A null parent
    // with attachToParent true throws at this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOtherSpaceOperateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.textCancel;
      RTextView textCancel = ViewBindings.findChildViewById(rootView, id);
      if (textCancel == null) {
        break missingId;
      }

      id = R.id.tvExitSpace;
      TextView tvExitSpace = ViewBindings.findChildViewById(rootView, id);
      if (tvExitSpace == null) {
        break missingId;
      }

      return new DialogOtherSpaceOperateBinding((RLinearLayout) rootView, textCancel, tvExitSpace);
    }
    // getResourceName turns the numeric id into its full resource name for the message. It throws
    // Resources.NotFoundException if the id has no entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
