/*
 * Wraps the activity_card_coupon layout, a LinearLayout root with a CustomTabLayout and a
 * ViewPager2, as one object of typed fields. inflate creates the tree and passes its root to bind,
 * which checks the two child ids and throws on the first absent one.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.mb.xinhua.app.R;
import com.mb.xinhua.app.widget.CustomTabLayout;

public final class ActivityCardCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final CustomTabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityCardCouponBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout main,
      @NonNull CustomTabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.main = main;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCardCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is fine only with attachToParent false; otherwise addView runs on it.
   */
  @NonNull
  public static ActivityCardCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_card_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardCouponBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The root cast comes before any lookup here, so a root that is not a LinearLayout throws
      // ClassCastException before either id is checked.
      LinearLayout main = (LinearLayout) rootView;

      // If tabLayout and viewPager are both absent, only tabLayout is named, since the block exits
      // at the first failure.
      id = R.id.tabLayout;
      CustomTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityCardCouponBinding((LinearLayout) rootView, main, tabLayout, viewPager);
    }
    // Turns the failed id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
