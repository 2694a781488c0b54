/*
 * Turns the deepseek_empty_view_claw layout into an object holding its ConstraintLayout root, an
 * ImageView and two TextViews. Both inflate overloads inflate that layout and pass the root to
 * bind. bind looks up the three children in a fixed order and builds the binding only if all are
 * present; otherwise it throws a NullPointerException naming the first missing id.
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

public final class DeepseekEmptyViewClawBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageAvatar;

  @NonNull
  public final TextView textBootstrap;

  @NonNull
  public final TextView textHistory;

  /**
   * Stores the views exactly as bind found them; no validation happens here.
   */
  private DeepseekEmptyViewClawBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageAvatar, @NonNull TextView textBootstrap,
      @NonNull TextView textHistory) {
    this.rootView = rootView;
    this.imageAvatar = imageAvatar;
    this.textBootstrap = textBootstrap;
    this.textHistory = textHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeepseekEmptyViewClawBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form: a null parent and no attaching, so the caller must add getRoot to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeepseekEmptyViewClawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching comes after and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.deepseek_empty_view_claw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeepseekEmptyViewClawBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; its id is reported below.
    int id;
    // Order is imageAvatar, textBootstrap, textHistory. For example, if textBootstrap and
    // textHistory are both missing, the message names textBootstrap.
    missingId: {
      id = R.id.imageAvatar;
      ImageView imageAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageAvatar == null) {
        break missingId;
      }

      id = R.id.textBootstrap;
      TextView textBootstrap = ViewBindings.findChildViewById(rootView, id);
      if (textBootstrap == null) {
        break missingId;
      }

      id = R.id.textHistory;
      TextView textHistory = ViewBindings.findChildViewById(rootView, id);
      if (textHistory == null) {
        break missingId;
      }

      // Runs only after all three lookups succeed. A root that is not a ConstraintLayout fails on
      // this cast with ClassCastException.
      return new DeepseekEmptyViewClawBinding((ConstraintLayout) rootView, imageAvatar,
          textBootstrap, textHistory);
    }
    // getResourceName turns the numeric id left in id into its name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
