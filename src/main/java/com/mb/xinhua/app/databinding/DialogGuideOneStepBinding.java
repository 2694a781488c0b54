/*
 * Inflates dialog_guide_one_step, whose root is an RConstraintLayout, and keeps the root plus nine
 * typed child references. Callers use inflate, which first produces a detached view and then
 * optionally adds it to a parent, or bind for a view inflated elsewhere. bind checks all nine IDs
 * in declaration order and runs the constructor only when each is found, so no field is null on a
 * built instance.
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

public final class DialogGuideOneStepBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final RImageView imageTop;

  @NonNull
  public final RLinearLayout llPay;

  @NonNull
  public final RTextView texAliPay;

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

  private DialogGuideOneStepBinding(@NonNull RConstraintLayout rootView,
      @NonNull ImageView imageClose, @NonNull RImageView imageTop, @NonNull RLinearLayout llPay,
      @NonNull RTextView texAliPay, @NonNull TextView textContent, @NonNull RTextView textExplain,
      @NonNull RTextView textRegister, @NonNull TextView textTitle, @NonNull RTextView textWechat) {
    this.rootView = rootView;
    this.imageClose = imageClose;
    this.imageTop = imageTop;
    this.llPay = llPay;
    this.texAliPay = texAliPay;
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
  public static DialogGuideOneStepBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params have no container to be resolved against, and
    // the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuideOneStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only for layout params here; attachToRoot false keeps the return value equal
    // to the layout root that bind expects.
    View root = inflater.inflate(R.layout.dialog_guide_one_step, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuideOneStepBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception naming its ID.
    int id;
    // The nine lookups run in order from imageClose to textWechat, and the first null one breaks
    // out with id still set to it. For example, a layout lacking textContent produces the message
    // for R.id.textContent even if textWechat is also missing.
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

      id = R.id.texAliPay;
      RTextView texAliPay = ViewBindings.findChildViewById(rootView, id);
      if (texAliPay == null) {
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

      // The root cast comes last, so a root of the wrong type only surfaces after every child has
      // been found.
      return new DialogGuideOneStepBinding((RConstraintLayout) rootView, imageClose, imageTop, llPay,
          texAliPay, textContent, textExplain, textRegister, textTitle, textWechat);
    }
    // getResourceName maps the int ID back to its package:id/name form so the exception names the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
