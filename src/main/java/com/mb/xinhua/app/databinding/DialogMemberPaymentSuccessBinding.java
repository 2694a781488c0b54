/*
 * Binds the dialog_member_payment_success layout, whose root is a plain ConstraintLayout while
 * most children are R-library widgets. The two inflate overloads create the tree and defer to
 * bind, which checks eight child ids in a fixed order and only then calls the private constructor;
 * the first absent id aborts with a NullPointerException naming it. Each public field is final and
 * refers into the same tree as getRoot, so changing the layout's ids or view types needs matching
 * changes here.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class DialogMemberPaymentSuccessBinding implements ViewBinding {
  /**
   * Unlike most of the other bindings here, this root is a ConstraintLayout rather than an
   * RConstraintLayout; the cast in bind must match the layout's root element.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RImageView imageClose;

  @NonNull
  public final RImageView ivCode;

  @NonNull
  public final RLinearLayout ll;

  @NonNull
  public final RLinearLayout llCoupon;

  @NonNull
  public final RTextView textCouponButton;

  @NonNull
  public final TextView textCouponName;

  @NonNull
  public final TextView textSukName;

  @NonNull
  public final TextView textSukTime;

  private DialogMemberPaymentSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull RImageView imageClose, @NonNull RImageView ivCode, @NonNull RLinearLayout ll,
      @NonNull RLinearLayout llCoupon, @NonNull RTextView textCouponButton,
      @NonNull TextView textCouponName, @NonNull TextView textSukName,
      @NonNull TextView textSukTime) {
    this.rootView = rootView;
    this.imageClose = imageClose;
    this.ivCode = ivCode;
    this.ll = ll;
    this.llCoupon = llCoupon;
    this.textCouponButton = textCouponButton;
    this.textCouponName = textCouponName;
    this.textSukName = textSukName;
    this.textSukTime = textSukTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMemberPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMemberPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachment forced off so the binding, not the inflater, decides attachment;
    // inflating with true would return the parent rather than the layout root and break the cast
    // in bind.
    View root = inflater.inflate(R.layout.dialog_member_payment_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMemberPaymentSuccessBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Lookups run in field order; if, say, both llCoupon and textSukTime are absent, only llCoupon
    // is reported because the break happens before textSukTime is searched.
    missingId: {
      id = R.id.imageClose;
      RImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.ivCode;
      RImageView ivCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.ll;
      RLinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.llCoupon;
      RLinearLayout llCoupon = ViewBindings.findChildViewById(rootView, id);
      if (llCoupon == null) {
        break missingId;
      }

      id = R.id.textCouponButton;
      RTextView textCouponButton = ViewBindings.findChildViewById(rootView, id);
      if (textCouponButton == null) {
        break missingId;
      }

      id = R.id.textCouponName;
      TextView textCouponName = ViewBindings.findChildViewById(rootView, id);
      if (textCouponName == null) {
        break missingId;
      }

      id = R.id.textSukName;
      TextView textSukName = ViewBindings.findChildViewById(rootView, id);
      if (textSukName == null) {
        break missingId;
      }

      id = R.id.textSukTime;
      TextView textSukTime = ViewBindings.findChildViewById(rootView, id);
      if (textSukTime == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null, which is what lets every field
      // carry @NonNull.
      return new DialogMemberPaymentSuccessBinding((ConstraintLayout) rootView, imageClose, ivCode,
          ll, llCoupon, textCouponButton, textCouponName, textSukName, textSukTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
