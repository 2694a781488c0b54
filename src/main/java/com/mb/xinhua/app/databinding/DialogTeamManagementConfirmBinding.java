/*
 * Wraps dialog_team_management_confirm: an RLinearLayout root with RTextView tvCancel and
 * tvConfirm, a TextView tvMessage and a plain View named view. bind resolves these four ids in
 * order. It throws NullPointerException with the resource name of the first missing one, and
 * otherwise builds the binding around the cast root. Both inflate overloads go through bind, so
 * every instance has all four fields present.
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

public final class DialogTeamManagementConfirmBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final RTextView tvCancel;

  @NonNull
  public final RTextView tvConfirm;

  @NonNull
  public final TextView tvMessage;

  /**
   * Held as a plain View; bind only checks that a child with this id exists, not its class.
   */
  @NonNull
  public final View view;

  private DialogTeamManagementConfirmBinding(@NonNull RLinearLayout rootView,
      @NonNull RTextView tvCancel, @NonNull RTextView tvConfirm, @NonNull TextView tvMessage,
      @NonNull View view) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvMessage = tvMessage;
    this.view = view;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTeamManagementConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false); the root comes back without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTeamManagementConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; attaching is left to addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_team_management_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTeamManagementConfirmBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block; id then names it in the exception.
    int id;
    // tvCancel and tvConfirm are looked up as RTextView, so a plain TextView under either id fails
    // with ClassCastException rather than the missing-view exception.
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

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root must be an RLinearLayout for the
      // cast.
      return new DialogTeamManagementConfirmBinding((RLinearLayout) rootView, tvCancel, tvConfirm,
          tvMessage, view);
    }
    // The name comes from the id left by the failed lookup, for example tvMessage if it alone is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
