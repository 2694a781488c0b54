/*
 * Wraps the notification_toast layout. Its RLinearLayout root is exposed both as the root and as
 * toastContainer, along with three children: btnAction, textTaskName and textTaskState. bind
 * searches for the children in that order, recording each ID before its lookup so the first
 * missing one can be named in the thrown exception. Callers get the binding through inflate or by
 * calling bind on an already inflated view.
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

public final class NotificationToastBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final RTextView btnAction;

  @NonNull
  public final TextView textTaskName;

  @NonNull
  public final TextView textTaskState;

  /**
   * Refers to the same view as rootView; bind fills it by casting the root.
   */
  @NonNull
  public final RLinearLayout toastContainer;

  private NotificationToastBinding(@NonNull RLinearLayout rootView,
      @NonNull RTextView btnAction, @NonNull TextView textTaskName,
      @NonNull TextView textTaskState, @NonNull RLinearLayout toastContainer) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.textTaskName = textTaskName;
    this.textTaskState = textTaskState;
    this.toastContainer = toastContainer;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.notification_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationToastBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID to the error below.
    int id;
    missingId: {
      id = R.id.btn_action;
      RTextView btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      // Example: if btn_action is found but textTaskName is not, id holds textTaskName's ID when
      // the break runs. The message then names it, and textTaskState is never searched.
      id = R.id.textTaskName;
      TextView textTaskName = ViewBindings.findChildViewById(rootView, id);
      if (textTaskName == null) {
        break missingId;
      }

      id = R.id.textTaskState;
      TextView textTaskState = ViewBindings.findChildViewById(rootView, id);
      if (textTaskState == null) {
        break missingId;
      }

      RLinearLayout toastContainer = (RLinearLayout) rootView;

      return new NotificationToastBinding((RLinearLayout) rootView, btnAction, textTaskName,
          textTaskState, toastContainer);
    }
    // getResourceName turns the integer ID into a readable name, such as one ending in
    // id/textTaskState.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
