/*
 * Binds the fragment_thematic_tab layout, rooted in a FrameLayout, to fields for a banner pager,
 * its indicator, a LinearLayout, a RecyclerView and a title TextView. inflate builds the tree and
 * passes its root to bind. bind resolves the five views in a fixed order and builds the binding
 * only when every one exists. A missing view ends bind with a NullPointerException whose message
 * carries that view's resource name.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;

public final class FragmentThematicTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BannerViewPager banner;

  @NonNull
  public final IndicatorView indicator;

  @NonNull
  public final LinearLayout linearBanner;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textBannerTitle;

  /**
   * Only bind calls this, after it has checked each argument against null.
   */
  private FragmentThematicTabBinding(@NonNull FrameLayout rootView,
      @NonNull BannerViewPager banner, @NonNull IndicatorView indicator,
      @NonNull LinearLayout linearBanner, @NonNull RecyclerView recyclerView,
      @NonNull TextView textBannerTitle) {
    this.rootView = rootView;
    this.banner = banner;
    this.indicator = indicator;
    this.linearBanner = linearBanner;
    this.recyclerView = recyclerView;
    this.textBannerTitle = textBannerTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThematicTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThematicTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; adding the root to parent is done by hand
    // next, so bind receives the root and not parent.
    View root = inflater.inflate(R.layout.fragment_thematic_tab, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if asked to attach with a null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThematicTabBinding bind(@NonNull View rootView) {
    // Updated before each lookup; the error path reads it to know which view was missing.
    int id;
    missingId: {
      id = R.id.banner;
      // The lookup covers the root's descendants only.
      BannerViewPager banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.indicator;
      IndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.linearBanner;
      LinearLayout linearBanner = ViewBindings.findChildViewById(rootView, id);
      if (linearBanner == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textBannerTitle;
      TextView textBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (textBannerTitle == null) {
        break missingId;
      }

      // Throws ClassCastException here if the supplied root is not a FrameLayout.
      return new FragmentThematicTabBinding((FrameLayout) rootView, banner, indicator, linearBanner,
          recyclerView, textBannerTitle);
    }
    // Example: with the indicator absent, id remains R.id.indicator, and linearBanner,
    // recyclerView and textBannerTitle are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
