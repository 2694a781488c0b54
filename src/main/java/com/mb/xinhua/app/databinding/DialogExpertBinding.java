/*
 * Binds the expert dialog layout, whose root is a plain ConstraintLayout, to six typed child
 * views. inflate builds the tree and calls bind. bind locates each child by ID in a fixed order
 * and builds the binding only when all six are present; otherwise it throws a NullPointerException
 * naming the first missing ID.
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
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RTextView;

public final class DialogExpertBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so getRoot returns that type and callers should not expect
   * RConstraintLayout methods on it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  /**
   * Found by ID R.id.ll like the other children, so the nested view must carry that ID and be an
   * RConstraintLayout.
   */
  @NonNull
  public final RConstraintLayout ll;

  @NonNull
  public final RTextView tvConfirm;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  private DialogExpertBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivClose, @NonNull RConstraintLayout ll, @NonNull RTextView tvConfirm,
      @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.ll = ll;
    this.tvConfirm = tvConfirm;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExpertBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExpertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false yields the layout root itself while still generating
    // layout params from parent.
    View root = inflater.inflate(R.layout.dialog_expert, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExpertBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // ivBg is tried first, so it is the one reported when several views are missing.
    missingId: {
      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll;
      RConstraintLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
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

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting rootView to ConstraintLayout also accepts any subclass and throws
      // ClassCastException for any other root type.
      return new DialogExpertBinding((ConstraintLayout) rootView, ivBg, ivClose, ll, tvConfirm,
          tvMessage, tvTitle);
    }
    // id still holds the last attempted lookup, the one that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
