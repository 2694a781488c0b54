/*
 * Binds the activity_main_new layout and exposes its head image, tab layout and pager as typed
 * fields. Both inflate methods hand the inflated root to bind. bind checks the three children by
 * id in the order imageHead, tabLayout, viewPager and throws on the first one that is missing.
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
import androidx.viewpager2.widget.ViewPager2;

import com.mb.xinhua.app.R;
import com.mb.xinhua.app.widget.CustomTabLayout;
import com.ruffian.library.widget.RImageView;

public final class ActivityMainNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RImageView imageHead;

  /**
   * Same object as rootView, because bind casts the root instead of looking up a child.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final CustomTabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityMainNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RImageView imageHead, @NonNull ConstraintLayout main,
      @NonNull CustomTabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.imageHead = imageHead;
    this.main = main;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens below, so the inflated root
    // rather than parent is what gets bound.
    View root = inflater.inflate(R.layout.activity_main_new, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainNewBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the view that was not found.
    int id;
    // id is assigned before each lookup, so after a break it names the missing view. For example,
    // a layout without a viewPager id exits here with id equal to R.id.viewPager.
    missingId: {
      id = R.id.imageHead;
      RImageView imageHead = ViewBindings.findChildViewById(rootView, id);
      if (imageHead == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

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

      return new ActivityMainNewBinding((ConstraintLayout) rootView, imageHead, main, tabLayout,
          viewPager);
    }
    // Converts the numeric id into its resource name so the exception message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
