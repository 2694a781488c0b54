/*
 * Binds the dialog_service layout to a holder with two ImageViews, an RLinearLayout, a TextView
 * and an RTextView under a ConstraintLayout root. inflate creates the view tree and passes the
 * root to bind. bind checks ivClose, ivCode, ll, tvContent and tvSave in that order. The first
 * missing id aborts with a NullPointerException naming it, so every field of a returned holder is
 * non-null.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class DialogServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final RLinearLayout ll;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final RTextView tvSave;

  /**
   * Private so that only bind, after every lookup has succeeded, can create an instance.
   */
  private DialogServiceBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivCode, @NonNull RLinearLayout ll, @NonNull TextView tvContent,
      @NonNull RTextView tvSave) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivCode = ivCode;
    this.ll = ll;
    this.tvContent = tvContent;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the flag is applied by hand below and needs a non-null parent
    // when true.
    View root = inflater.inflate(R.layout.dialog_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogServiceBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivCode;
      ImageView ivCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCode == null) {
        break missingId;
      }

      // For example, if ivClose and ivCode exist but ll does not, id is R.id.ll when the break
      // fires, and the message names that id.
      id = R.id.ll;
      RLinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvSave;
      RTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, else it throws ClassCastException.
      return new DialogServiceBinding((ConstraintLayout) rootView, ivClose, ivCode, ll, tvContent,
          tvSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
