/*
 * Turns the dialog_agreement_privacy layout, whose root is an RLinearLayout from the ruffian
 * library, into an object with three required TextViews and one plain View. The inflate overloads
 * inflate the layout and hand the root to bind. bind looks up the four children by id in a fixed
 * order. It builds the binding only when all are found; otherwise it throws a NullPointerException
 * naming the first id that is missing.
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

public final class DialogAgreementPrivacyBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final TextView phoneTvAgreement;

  /**
   * Declared as a plain View, so bind accepts any class under this id and checks only that the
   * view exists.
   */
  @NonNull
  public final View phoneView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Takes the views as found by bind and stores them unchecked; every argument is non-null only
   * because bind rejects nulls first.
   */
  private DialogAgreementPrivacyBinding(@NonNull RLinearLayout rootView,
      @NonNull TextView phoneTvAgreement, @NonNull View phoneView, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.phoneTvAgreement = phoneTvAgreement;
    this.phoneView = phoneView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAgreementPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgreementPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is the RLinearLayout itself. When attachToParent is true,
    // the parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.dialog_agreement_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAgreementPrivacyBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; its id is reported below.
    int id;
    // Order is phoneTvAgreement, phoneView, tvCancel, tvConfirm. If several are missing, the
    // earliest in this order is the one reported.
    missingId: {
      id = R.id.phoneTvAgreement;
      TextView phoneTvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (phoneTvAgreement == null) {
        break missingId;
      }

      id = R.id.phoneView;
      View phoneView = ViewBindings.findChildViewById(rootView, id);
      if (phoneView == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The RLinearLayout cast is done only after every lookup succeeds. A root of another type
      // therefore fails with ClassCastException instead of the missing-id message.
      return new DialogAgreementPrivacyBinding((RLinearLayout) rootView, phoneTvAgreement,
          phoneView, tvCancel, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
