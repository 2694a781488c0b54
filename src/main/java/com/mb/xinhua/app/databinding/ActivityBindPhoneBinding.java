/*
 * Gives typed access to the views of the activity_bind_phone layout, a ConstraintLayout root
 * holding edit fields, text views and images. Callers get an instance from inflate, which builds
 * the tree and hands its root to bind, or from bind on a tree they already have. bind looks up
 * each required id in turn and throws, naming the first absent one, so an instance only exists
 * when all nine views are present.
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
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RTextView;

public final class ActivityBindPhoneBinding implements ViewBinding {
  /**
   * Only reference to the root; unlike the other views it has no public field and is reached
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageClean;

  @NonNull
  public final ImageView imageClean2;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final REditText phoneEtCode;

  @NonNull
  public final REditText phoneEtTel;

  @NonNull
  public final RTextView phoneTvCode;

  @NonNull
  public final RTextView phoneTvLogin;

  @NonNull
  public final TextView tvMessage;

  /**
   * Typed ImageView; bind fetches it as an ImageView under R.id.tvTitle.
   */
  @NonNull
  public final ImageView tvTitle;

  private ActivityBindPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageClean, @NonNull ImageView imageClean2, @NonNull ImageView ivBack,
      @NonNull REditText phoneEtCode, @NonNull REditText phoneEtTel, @NonNull RTextView phoneTvCode,
      @NonNull RTextView phoneTvLogin, @NonNull TextView tvMessage, @NonNull ImageView tvTitle) {
    this.rootView = rootView;
    this.imageClean = imageClean;
    this.imageClean2 = imageClean2;
    this.ivBack = ivBack;
    this.phoneEtCode = phoneEtCode;
    this.phoneEtTel = phoneEtTel;
    this.phoneTvCode = phoneTvCode;
    this.phoneTvLogin = phoneTvLogin;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false; otherwise addView is called on it.
   */
  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the call returns the layout root itself; attaching afterwards keeps
    // that root as the value bind gets.
    View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindPhoneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in field order; if both imageClean and tvMessage were absent, the exception
      // would name imageClean.
      id = R.id.imageClean;
      ImageView imageClean = ViewBindings.findChildViewById(rootView, id);
      if (imageClean == null) {
        break missingId;
      }

      id = R.id.imageClean2;
      ImageView imageClean2 = ViewBindings.findChildViewById(rootView, id);
      if (imageClean2 == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.phoneEtCode;
      // The generic lookup's result is cast to REditText on assignment, so a different view type
      // under this id throws ClassCastException.
      REditText phoneEtCode = ViewBindings.findChildViewById(rootView, id);
      if (phoneEtCode == null) {
        break missingId;
      }

      id = R.id.phoneEtTel;
      REditText phoneEtTel = ViewBindings.findChildViewById(rootView, id);
      if (phoneEtTel == null) {
        break missingId;
      }

      id = R.id.phoneTvCode;
      RTextView phoneTvCode = ViewBindings.findChildViewById(rootView, id);
      if (phoneTvCode == null) {
        break missingId;
      }

      id = R.id.phoneTvLogin;
      RTextView phoneTvLogin = ViewBindings.findChildViewById(rootView, id);
      if (phoneTvLogin == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      ImageView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only here, after all nine lookups, so a root that is not a
      // ConstraintLayout throws ClassCastException at this point, not earlier.
      return new ActivityBindPhoneBinding((ConstraintLayout) rootView, imageClean, imageClean2,
          ivBack, phoneEtCode, phoneEtTel, phoneTvCode, phoneTvLogin, tvMessage, tvTitle);
    }
    // Only reached by a break, with id holding the failed id; its resource name is a
    // package:id/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
