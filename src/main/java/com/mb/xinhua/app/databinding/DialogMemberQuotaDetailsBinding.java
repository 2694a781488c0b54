/*
 * Binds the dialog_member_quota_details layout to two ImageView fields, ivClose and ivHead, plus
 * its ConstraintLayout root. inflate builds the tree and passes it to bind, which requires both
 * ids to be present or throws a NullPointerException naming the first one missing.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;

public final class DialogMemberQuotaDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivHead;

  private DialogMemberQuotaDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivHead) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivHead = ivHead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMemberQuotaDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMemberQuotaDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With the null parent from the one-argument overload the root gets no layout params from a
    // container, and attachToParent is false so addView is skipped.
    View root = inflater.inflate(R.layout.dialog_member_quota_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMemberQuotaDetailsBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // With only two lookups, a missing ivClose is reported even if ivHead is also missing, since
    // ivHead is then never searched.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivHead;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout or subclass; anything else throws
      // ClassCastException here, after the children were found.
      return new DialogMemberQuotaDetailsBinding((ConstraintLayout) rootView, ivClose, ivHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
