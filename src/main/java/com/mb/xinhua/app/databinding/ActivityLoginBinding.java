/*
 * Binds the activity_login layout, whose root is a LinearLayout, into typed fields for its
 * checkbox, back image, container and text views. inflate creates the tree and hands the root to
 * bind. bind resolves every required id in declaration order and throws on the first absent one,
 * naming it. Unlike the ConstraintLayout-rooted bindings, there is no main field; the root is
 * reachable only through getRoot.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;
import com.ruffian.library.widget.RCheckBox;
import com.ruffian.library.widget.RTextView;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Returned by getRoot and set from the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the library's RCheckBox, so the view with this id must be that class or a subclass,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RCheckBox cbAgreement;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvOtherLogin;

  @NonNull
  public final RTextView tvVerify;

  @NonNull
  public final RTextView tvWXLogin;

  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull RCheckBox cbAgreement,
      @NonNull ImageView ivBack, @NonNull LinearLayout llAgreement, @NonNull TextView tvAgreement,
      @NonNull TextView tvOtherLogin, @NonNull RTextView tvVerify, @NonNull RTextView tvWXLogin) {
    this.rootView = rootView;
    this.cbAgreement = cbAgreement;
    this.ivBack = ivBack;
    this.llAgreement = llAgreement;
    this.tvAgreement = tvAgreement;
    this.tvOtherLogin = tvOtherLogin;
    this.tvVerify = tvVerify;
    this.tvWXLogin = tvWXLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached during inflation. A true attachToParent adds the root afterwards and needs a
    // non-null parent, otherwise addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Records each id before its lookup so the exception after the block can name the missing one.
    // Every break follows an assignment, as Java's definite-assignment rule requires.
    int id;
    missingId: {
      id = R.id.cbAgreement;
      // Searches only beneath rootView, never the root itself, and returns null when the id is
      // absent.
      RCheckBox cbAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llAgreement;
      LinearLayout llAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llAgreement == null) {
        break missingId;
      }

      id = R.id.tvAgreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tvOtherLogin;
      TextView tvOtherLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherLogin == null) {
        break missingId;
      }

      id = R.id.tvVerify;
      RTextView tvVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvVerify == null) {
        break missingId;
      }

      id = R.id.tvWXLogin;
      RTextView tvWXLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvWXLogin == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has succeeded. A missing id is therefore
      // reported before a wrong root type would throw ClassCastException.
      return new ActivityLoginBinding((LinearLayout) rootView, cbAgreement, ivBack, llAgreement,
          tvAgreement, tvOtherLogin, tvVerify, tvWXLogin);
    }
    // Example: if tvVerify is absent, the five earlier checks pass, id equals R.id.tvVerify, and
    // the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
