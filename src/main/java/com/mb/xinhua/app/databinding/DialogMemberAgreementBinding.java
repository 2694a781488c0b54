/*
 * Binds the dialog_member_agreement layout, an RConstraintLayout root with four required children:
 * ivClose, tvAgreement, tvConfirm and tvTitle. The inflate overloads inflate the layout without
 * attaching, add it to a parent on request, and delegate to bind. bind finds each child by ID in
 * declaration order and throws naming the first one missing. Otherwise it constructs the binding
 * with all references set.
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
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RTextView;

public final class DialogMemberAgreementBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final RTextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  private DialogMemberAgreementBinding(@NonNull RConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull TextView tvAgreement, @NonNull RTextView tvConfirm,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvAgreement = tvAgreement;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    // Returns the root as RConstraintLayout, narrowing the interface's View, so no cast is needed
    // by callers.
    return rootView;
  }

  @NonNull
  public static DialogMemberAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMemberAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root is returned; the parent, if given, only provides
    // layout params.
    View root = inflater.inflate(R.layout.dialog_member_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMemberAgreementBinding bind(@NonNull View rootView) {
    // Look up each required child view; stop at the first one that is missing.
    int id;
    // Because id is assigned before each lookup, breaking out leaves it pointing at the child that
    // could not be found.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvAgreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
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

      // The root must be an RConstraintLayout, or this cast throws ClassCastException.
      return new DialogMemberAgreementBinding((RConstraintLayout) rootView, ivClose, tvAgreement,
          tvConfirm, tvTitle);
    }
    // Example: ivClose and tvAgreement present, tvConfirm missing: id is R.id.tvConfirm and the
    // exception message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
