/*
 * Gives typed access to the dialog_team_management_detail layout, with a close image, a confirm
 * text and a message text. inflate builds the tree from the layout and always routes the root
 * through bind, which resolves ivClose, textConfirm and tvMessage in that order and constructs the
 * binding only once all three are found.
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
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class DialogTeamManagementDetailBinding implements ViewBinding {
  /**
   * Private and typed as RLinearLayout, so getRoot returns that type; bind supplies it by casting
   * its argument.
   */
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RTextView textConfirm;

  @NonNull
  public final TextView tvMessage;

  private DialogTeamManagementDetailBinding(@NonNull RLinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull RTextView textConfirm, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.textConfirm = textConfirm;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTeamManagementDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached root with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTeamManagementDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, so a given parent only supplies layout params; the manual
    // addView that follows does any attaching.
    View root = inflater.inflate(R.layout.dialog_team_management_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTeamManagementDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.textConfirm;
      RTextView textConfirm = ViewBindings.findChildViewById(rootView, id);
      if (textConfirm == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new DialogTeamManagementDetailBinding((RLinearLayout) rootView, ivClose, textConfirm,
          tvMessage);
    }
    // Reached only by a break, with id set to the view that was not found; if ivClose is missing,
    // the later two are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
