/*
 * Binds the dialog_bind_remind layout, whose root is an RLinearLayout holding cancel and confirm
 * texts, a message, a title and a child with the ID view. Both inflate overloads route into bind.
 * bind checks the five children in a fixed order and either returns a fully populated binding or
 * throws, naming the first missing one.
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

public final class DialogBindRemindBinding implements ViewBinding {
  /**
   * Private; exposed only via getRoot, whose return type keeps the RLinearLayout type.
   */
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final RTextView tvCancel;

  @NonNull
  public final RTextView tvConfirm;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view;

  /**
   * Called only from bind once all five children have been found, so no field is ever null.
   */
  private DialogBindRemindBinding(@NonNull RLinearLayout rootView, @NonNull RTextView tvCancel,
      @NonNull RTextView tvConfirm, @NonNull TextView tvMessage, @NonNull TextView tvTitle,
      @NonNull View view) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBindRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBindRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that the returned view is the layout root; a non-null parent
    // still provides layout params.
    View root = inflater.inflate(R.layout.dialog_bind_remind, parent, false);
    // True with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBindRemindBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // id holds the current lookup's ID when a break happens. With tvCancel and tvConfirm present
    // but tvMessage missing, the block exits on tvMessage, and tvTitle and view are not searched.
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

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Throws a ClassCastException if rootView is not an RLinearLayout.
      return new DialogBindRemindBinding((RLinearLayout) rootView, tvCancel, tvConfirm, tvMessage,
          tvTitle, view);
    }
    // The name lookup resolves the ID that failed, giving a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
