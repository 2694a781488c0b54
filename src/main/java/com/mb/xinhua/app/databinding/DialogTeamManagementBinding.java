/*
 * Exposes the views of dialog_team_management: an RLinearLayout root with the LinearLayout
 * llInvite, the RTextView textCancel and five TextViews, tvAgainInvite, tvCancelInvite, tvDelete,
 * tvSetConservator and tvSetMember. inflate produces the tree and forwards it to bind. bind
 * resolves seven ids in declaration order and aborts on the first missing one. The binding holds
 * only references; this class changes no visibility or text, including that of llInvite or any of
 * the TextViews.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class DialogTeamManagementBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  /**
   * Typed LinearLayout, so the view with this id must be a LinearLayout or subclass, or bind fails
   * with ClassCastException.
   */
  @NonNull
  public final LinearLayout llInvite;

  @NonNull
  public final RTextView textCancel;

  @NonNull
  public final TextView tvAgainInvite;

  @NonNull
  public final TextView tvCancelInvite;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvSetConservator;

  @NonNull
  public final TextView tvSetMember;

  private DialogTeamManagementBinding(@NonNull RLinearLayout rootView,
      @NonNull LinearLayout llInvite, @NonNull RTextView textCancel,
      @NonNull TextView tvAgainInvite, @NonNull TextView tvCancelInvite, @NonNull TextView tvDelete,
      @NonNull TextView tvSetConservator, @NonNull TextView tvSetMember) {
    this.rootView = rootView;
    this.llInvite = llInvite;
    this.textCancel = textCancel;
    this.tvAgainInvite = tvAgainInvite;
    this.tvCancelInvite = tvCancelInvite;
    this.tvDelete = tvDelete;
    this.tvSetConservator = tvSetConservator;
    this.tvSetMember = tvSetMember;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTeamManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTeamManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; the explicit addView does it, and it needs parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_team_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTeamManagementBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block; id then names it in the exception.
    int id;
    // Seven lookups share one id variable; each break leaves it set to the view that was missing,
    // which the message after the block relies on.
    missingId: {
      id = R.id.llInvite;
      LinearLayout llInvite = ViewBindings.findChildViewById(rootView, id);
      if (llInvite == null) {
        break missingId;
      }

      id = R.id.textCancel;
      RTextView textCancel = ViewBindings.findChildViewById(rootView, id);
      if (textCancel == null) {
        break missingId;
      }

      id = R.id.tvAgainInvite;
      TextView tvAgainInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvAgainInvite == null) {
        break missingId;
      }

      id = R.id.tvCancelInvite;
      TextView tvCancelInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelInvite == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvSetConservator;
      TextView tvSetConservator = ViewBindings.findChildViewById(rootView, id);
      if (tvSetConservator == null) {
        break missingId;
      }

      id = R.id.tvSetMember;
      TextView tvSetMember = ViewBindings.findChildViewById(rootView, id);
      if (tvSetMember == null) {
        break missingId;
      }

      // All seven children exist at this point; the root is cast to RLinearLayout and must be one.
      return new DialogTeamManagementBinding((RLinearLayout) rootView, llInvite, textCancel,
          tvAgainInvite, tvCancelInvite, tvDelete, tvSetConservator, tvSetMember);
    }
    // For example, if tvSetConservator is the first missing view, its resource name is what the
    // exception reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
