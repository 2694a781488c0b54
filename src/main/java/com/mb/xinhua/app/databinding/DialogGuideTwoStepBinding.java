/*
 * Inflates dialog_guide_two_step and keeps its RConstraintLayout root with ten typed children;
 * compared with the one-step guide, the set adds a textCancel view. Construction always passes
 * through bind. inflate creates the view detached and optionally adds it to parent, then bind
 * resolves all ten IDs in order and throws on the first absent one, so a built instance never
 * holds a null field.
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
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class DialogGuideTwoStepBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final RImageView imageTop;

  @NonNull
  public final RLinearLayout llPay;

  @NonNull
  public final RTextView textAliPay;

  /**
   * Looked up fifth, between textAliPay and textContent; a layout without it fails bind with this
   * ID named.
   */
  @NonNull
  public final RTextView textCancel;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final RTextView textExplain;

  @NonNull
  public final RTextView textRegister;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final RTextView textWechat;

  private DialogGuideTwoStepBinding(@NonNull RConstraintLayout rootView,
      @NonNull ImageView imageClose, @NonNull RImageView imageTop, @NonNull RLinearLayout llPay,
      @NonNull RTextView textAliPay, @NonNull RTextView textCancel, @NonNull TextView textContent,
      @NonNull RTextView textExplain, @NonNull RTextView textRegister, @NonNull TextView textTitle,
      @NonNull RTextView textWechat) {
    this.rootView = rootView;
    this.imageClose = imageClose;
    this.imageTop = imageTop;
    this.llPay = llPay;
    this.textAliPay = textAliPay;
    this.textCancel = textCancel;
    this.textContent = textContent;
    this.textExplain = textExplain;
    this.textRegister = textRegister;
    this.textTitle = textTitle;
    this.textWechat = textWechat;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGuideTwoStepBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so nothing is attached and the root's XML layout params have
    // no container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuideTwoStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root rather than parent, which is what
    // bind must receive.
    View root = inflater.inflate(R.layout.dialog_guide_two_step, parent, false);
    // Attaching is done by hand after inflation; a true flag with a null parent throws from
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuideTwoStepBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception naming its ID.
    int id;
    // The shared id variable tracks the current lookup. For example, if imageClose through
    // textExplain are found and textRegister is missing, the break leaves id at R.id.textRegister
    // and the message names it.
    missingId: {
      id = R.id.imageClose;
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.imageTop;
      RImageView imageTop = ViewBindings.findChildViewById(rootView, id);
      if (imageTop == null) {
        break missingId;
      }

      id = R.id.llPay;
      RLinearLayout llPay = ViewBindings.findChildViewById(rootView, id);
      if (llPay == null) {
        break missingId;
      }

      id = R.id.textAliPay;
      RTextView textAliPay = ViewBindings.findChildViewById(rootView, id);
      if (textAliPay == null) {
        break missingId;
      }

      id = R.id.textCancel;
      RTextView textCancel = ViewBindings.findChildViewById(rootView, id);
      if (textCancel == null) {
        break missingId;
      }

      id = R.id.textContent;
      TextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.textExplain;
      RTextView textExplain = ViewBindings.findChildViewById(rootView, id);
      if (textExplain == null) {
        break missingId;
      }

      id = R.id.textRegister;
      RTextView textRegister = ViewBindings.findChildViewById(rootView, id);
      if (textRegister == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.textWechat;
      RTextView textWechat = ViewBindings.findChildViewById(rootView, id);
      if (textWechat == null) {
        break missingId;
      }

      // The cast to RConstraintLayout happens only after all ten lookups pass, so a root of
      // another type throws ClassCastException here rather than the missing-view exception.
      return new DialogGuideTwoStepBinding((RConstraintLayout) rootView, imageClose, imageTop,
          llPay, textAliPay, textCancel, textContent, textExplain, textRegister, textTitle,
          textWechat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
