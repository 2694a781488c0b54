/*
 * Gives typed access to the dialog_verification_phone layout: two REditTexts, a close image, an
 * RLinearLayout, five TextViews and an RTextView under an RConstraintLayout root. inflate builds
 * the tree and hands its root to bind, which resolves the ten children in field order from
 * editCode to textTitle. The first null lookup ends the search and raises a NullPointerException
 * carrying that id's resource name, so no partly filled binding is created.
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
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class DialogVerificationPhoneBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed through getRoot as an RConstraintLayout; bind casts its
   * argument to this type after all lookups succeed.
   */
  @NonNull
  private final RConstraintLayout rootView;

  /**
   * The public fields are final and assigned once by the constructor; bind checks each against
   * null first, so they stay non-null for the life of the binding.
   */
  @NonNull
  public final REditText editCode;

  @NonNull
  public final REditText editPhone;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final RLinearLayout linearCode;

  @NonNull
  public final TextView textGetCode;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final TextView textPhoneNow;

  @NonNull
  public final TextView textPhoneNumb;

  @NonNull
  public final RTextView textSubmit;

  @NonNull
  public final TextView textTitle;

  private DialogVerificationPhoneBinding(@NonNull RConstraintLayout rootView,
      @NonNull REditText editCode, @NonNull REditText editPhone, @NonNull ImageView imageClose,
      @NonNull RLinearLayout linearCode, @NonNull TextView textGetCode,
      @NonNull TextView textMessage, @NonNull TextView textPhoneNow, @NonNull TextView textPhoneNumb,
      @NonNull RTextView textSubmit, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.editCode = editCode;
    this.editPhone = editPhone;
    this.imageClose = imageClose;
    this.linearCode = linearCode;
    this.textGetCode = textGetCode;
    this.textMessage = textMessage;
    this.textPhoneNow = textPhoneNow;
    this.textPhoneNumb = textPhoneNumb;
    this.textSubmit = textSubmit;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVerificationPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVerificationPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent, the inflater only derives layout params from it here; the later addView keeps
    // those params and is the single attach point, which fails with NullPointerException if true
    // is passed without a parent.
    View root = inflater.inflate(R.layout.dialog_verification_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVerificationPhoneBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in the fixed order below; when more than one view is missing, only the first
      // in this order is reported, starting with editCode.
      id = R.id.editCode;
      REditText editCode = ViewBindings.findChildViewById(rootView, id);
      if (editCode == null) {
        break missingId;
      }

      id = R.id.editPhone;
      REditText editPhone = ViewBindings.findChildViewById(rootView, id);
      if (editPhone == null) {
        break missingId;
      }

      id = R.id.imageClose;
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.linearCode;
      RLinearLayout linearCode = ViewBindings.findChildViewById(rootView, id);
      if (linearCode == null) {
        break missingId;
      }

      id = R.id.textGetCode;
      TextView textGetCode = ViewBindings.findChildViewById(rootView, id);
      if (textGetCode == null) {
        break missingId;
      }

      id = R.id.textMessage;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      id = R.id.textPhoneNow;
      TextView textPhoneNow = ViewBindings.findChildViewById(rootView, id);
      if (textPhoneNow == null) {
        break missingId;
      }

      id = R.id.textPhoneNumb;
      TextView textPhoneNumb = ViewBindings.findChildViewById(rootView, id);
      if (textPhoneNumb == null) {
        break missingId;
      }

      id = R.id.textSubmit;
      RTextView textSubmit = ViewBindings.findChildViewById(rootView, id);
      if (textSubmit == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new DialogVerificationPhoneBinding((RConstraintLayout) rootView, editCode, editPhone,
          imageClose, linearCode, textGetCode, textMessage, textPhoneNow, textPhoneNumb, textSubmit,
          textTitle);
    }
    // getResourceName turns the numeric id into a name such as package:id/textSubmit when
    // textSubmit is the one missing, which makes the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
