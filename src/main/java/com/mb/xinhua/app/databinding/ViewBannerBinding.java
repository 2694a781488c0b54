/*
 * Binds the view_banner layout, a ConstraintLayout whose only looked-up child is a Banner from the
 * com.youth.banner library. inflate builds the tree, and bind finds the banner by id and wraps it
 * with the root. Anything that configures the banner does so through the public field, since
 * nothing here sets it up.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;
import com.youth.banner.Banner;

public final class ViewBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  private ViewBannerBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner) {
    this.rootView = rootView;
    this.banner = banner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach false gives the root layout params for that parent,
    // while the returned view stays the root itself. addView then attaches it only when asked.
    View root = inflater.inflate(R.layout.view_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new ViewBannerBinding((ConstraintLayout) rootView, banner);
    }
    // This point is reached only when the single banner lookup failed, so the message always names
    // R.id.banner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
