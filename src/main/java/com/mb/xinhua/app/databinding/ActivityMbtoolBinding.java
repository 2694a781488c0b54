/*
 * Binds the activity_mbtool layout and exposes a fragment container, a back image, a text view and
 * a plain View as typed fields. Both inflate methods inflate the layout and hand the root to bind.
 * bind finds the four children by id in field order and throws on the first missing one.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;
import com.ruffian.library.widget.RTextView;

public final class ActivityMbtoolBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RTextView textToolRecommend;

  /**
   * Typed only as View, so any view class carrying R.id.view satisfies the lookup; callers needing
   * a specific type must cast it themselves.
   */
  @NonNull
  public final View view;

  private ActivityMbtoolBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull ImageView ivBack,
      @NonNull RTextView textToolRecommend, @NonNull View view) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.ivBack = ivBack;
    this.textToolRecommend = textToolRecommend;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMbtoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMbtoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the inflated root is returned, while a given parent
    // still supplies layout params; attaching is done below.
    View root = inflater.inflate(R.layout.activity_mbtool, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMbtoolBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the view that was not found.
    int id;
    // id is set before each search, so after a break it identifies the first missing view. For
    // example, with fragmentContainer absent, the block exits at the first lookup even if the rest
    // exist.
    missingId: {
      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.textToolRecommend;
      RTextView textToolRecommend = ViewBindings.findChildViewById(rootView, id);
      if (textToolRecommend == null) {
        break missingId;
      }

      id = R.id.view;
      // Because the target type is View, this lookup can fail only by absence, never by a
      // ClassCastException.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityMbtoolBinding((ConstraintLayout) rootView, fragmentContainer, ivBack,
          textToolRecommend, view);
    }
    // getResourceName gives the id's package:type/entry name so the message identifies the view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
