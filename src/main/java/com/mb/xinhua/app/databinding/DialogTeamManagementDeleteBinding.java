/*
 * Gives typed access to the dialog_team_management_delete layout: the inflate methods build the
 * view tree and pass its root to bind, which looks up tvCancel, tvConfirm and view by id in that
 * order. Because bind throws at the first lookup that returns null, every instance it returns
 * holds all three children.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class DialogTeamManagementDeleteBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final RTextView tvCancel;

  @NonNull
  public final RTextView tvConfirm;

  @NonNull
  public final View view;

  private DialogTeamManagementDeleteBinding(@NonNull RLinearLayout rootView,
      @NonNull RTextView tvCancel, @NonNull RTextView tvConfirm, @NonNull View view) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.view = view;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTeamManagementDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTeamManagementDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does it only on request, and passing true with a
    // null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.dialog_team_management_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTeamManagementDeleteBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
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

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root passed to bind is an RLinearLayout.
      return new DialogTeamManagementDeleteBinding((RLinearLayout) rootView, tvCancel, tvConfirm,
          view);
    }
    // id still names the failed lookup, so with tvConfirm absent the message ends with a name of
    // the form package:id/tvConfirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
