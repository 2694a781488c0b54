/*
 * Binds the toolbar_layout_custom layout, a FrameLayout root with six required children: three
 * ImageViews, a TextView, an androidx Toolbar and an AppCompatTextView title. bind finds each
 * child by ID in declaration order, storing the ID first so that a null result breaks out with
 * that ID and becomes an exception naming it. When all six are found, the root is cast and the
 * binding is built; no child is optional.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;

public final class ToolbarLayoutCustomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageViewBack;

  @NonNull
  public final ImageView imageViewBack2;

  @NonNull
  public final ImageView imageViewRight;

  @NonNull
  public final TextView textViewRight;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  private ToolbarLayoutCustomBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageViewBack, @NonNull ImageView imageViewBack2,
      @NonNull ImageView imageViewRight, @NonNull TextView textViewRight,
      @NonNull Toolbar toolBar, @NonNull AppCompatTextView toolbarTitle) {
    this.rootView = rootView;
    this.imageViewBack = imageViewBack;
    this.imageViewBack2 = imageViewBack2;
    this.imageViewRight = imageViewRight;
    this.textViewRight = textViewRight;
    this.toolBar = toolBar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarLayoutCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container until the
    // caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarLayoutCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar_layout_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarLayoutCustomBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID to the error below.
    int id;
    missingId: {
      // imageViewBack is checked before imageViewBack2, so if both are absent only imageViewBack
      // is reported.
      id = R.id.imageViewBack;
      ImageView imageViewBack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBack == null) {
        break missingId;
      }

      id = R.id.imageViewBack2;
      ImageView imageViewBack2 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBack2 == null) {
        break missingId;
      }

      id = R.id.imageViewRight;
      ImageView imageViewRight = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRight == null) {
        break missingId;
      }

      id = R.id.textViewRight;
      TextView textViewRight = ViewBindings.findChildViewById(rootView, id);
      if (textViewRight == null) {
        break missingId;
      }

      id = R.id.toolBar;
      // A view with the toolBar ID that is not an androidx Toolbar fails the implicit cast here
      // with ClassCastException, not with the missing-ID error.
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The root cast to FrameLayout is unchecked; another root class throws ClassCastException
      // here.
      return new ToolbarLayoutCustomBinding((FrameLayout) rootView, imageViewBack, imageViewBack2,
          imageViewRight, textViewRight, toolBar, toolbarTitle);
    }
    // For example, a missing title yields a message ending in id/toolbarTitle, since id was last
    // set to that value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
