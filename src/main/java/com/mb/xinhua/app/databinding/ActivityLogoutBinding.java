/*
 * Binds the activity_logout layout, rooted at the library's RConstraintLayout, to typed fields for
 * an edit text, a bottom container and several text views. inflate builds the tree and passes the
 * root to bind. bind resolves each required id in field order and throws on the first absent one;
 * otherwise it constructs the instance. No main field exists, so the root is reached through
 * getRoot alone.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RTextView;

public final class ActivityLogoutBinding implements ViewBinding {
  /**
   * Typed as RConstraintLayout, so getRoot returns that type directly. bind casts the passed view
   * to it only after all lookups have passed.
   */
  @NonNull
  private final RConstraintLayout rootView;

  /**
   * Declared as the library's REditText. The layout view with this id must be that class or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final REditText etLogout;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView textUser;

  @NonNull
  public final RTextView tvCancel;

  @NonNull
  public final RTextView tvConfirm;

  @NonNull
  public final RTextView tvMessage;

  private ActivityLogoutBinding(@NonNull RConstraintLayout rootView, @NonNull REditText etLogout,
      @NonNull LinearLayout llBottom, @NonNull TextView textUser, @NonNull RTextView tvCancel,
      @NonNull RTextView tvConfirm, @NonNull RTextView tvMessage) {
    this.rootView = rootView;
    this.etLogout = etLogout;
    this.llBottom = llBottom;
    this.textUser = textUser;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false. The optional parent only supplies LayoutParams unless
    // attachToParent requests the manual addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogoutBinding bind(@NonNull View rootView) {
    // Carries the id of the lookup in progress, so that after a break the exception names the
    // absent view.
    int id;
    missingId: {
      id = R.id.etLogout;
      // Returns null when no descendant of rootView has the id. The root view itself is not
      // matched.
      REditText etLogout = ViewBindings.findChildViewById(rootView, id);
      if (etLogout == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.textUser;
      TextView textUser = ViewBindings.findChildViewById(rootView, id);
      if (textUser == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      RTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      RTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      RTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // A root that is not an RConstraintLayout throws ClassCastException here, after all six
      // lookups have succeeded.
      return new ActivityLogoutBinding((RConstraintLayout) rootView, etLogout, llBottom, textUser,
          tvCancel, tvConfirm, tvMessage);
    }
    // Example: with no tvConfirm in the layout, the first four checks pass and the message names
    // R.id.tvConfirm's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
