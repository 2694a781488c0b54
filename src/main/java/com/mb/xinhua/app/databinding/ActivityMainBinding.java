/*
 * Holds typed references to the views of the activity_main layout, so callers reach them as fields
 * instead of repeated id lookups. There are two ways in. The inflate methods build
 * R.layout.activity_main and pass the result to bind, or a caller can pass an already inflated
 * view to bind directly. bind looks up each child by id and calls the private constructor only
 * once every lookup has succeeded. All fields are final and set once, so a binding keeps pointing
 * at the views it found when it was built.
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
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mb.xinhua.app.R;
import com.ruffian.library.widget.RConstraintLayout;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Root of the bound layout, returned by getRoot; the container field holds this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView TabSmartAI;

  @NonNull
  public final ImageView TabStudy;

  @NonNull
  public final RConstraintLayout constraintAIWrite;

  @NonNull
  public final ConstraintLayout constraintBottomBar;

  @NonNull
  public final ConstraintLayout constraintHome;

  @NonNull
  public final ConstraintLayout constraintMaterial;

  @NonNull
  public final ConstraintLayout constraintMine;

  @NonNull
  public final ConstraintLayout constraintSmartAI;

  /**
   * Not a separate child: bind casts the root to ConstraintLayout for this field, so container and
   * getRoot() are one view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LottieAnimationView lottieHome;

  @NonNull
  public final LottieAnimationView lottieMine;

  @NonNull
  public final BottomNavigationView mainNavigation;

  @NonNull
  public final ViewPager2 mainViewPager;

  @NonNull
  public final TextView textViewHome;

  @NonNull
  public final TextView textViewMaterial;

  @NonNull
  public final TextView textViewMine;

  @NonNull
  public final TextView textViewStudy;

  /**
   * Only bind calls this, after all sixteen child lookups returned non-null views, so no field of
   * a built binding is null.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView TabSmartAI,
      @NonNull ImageView TabStudy, @NonNull RConstraintLayout constraintAIWrite,
      @NonNull ConstraintLayout constraintBottomBar, @NonNull ConstraintLayout constraintHome,
      @NonNull ConstraintLayout constraintMaterial, @NonNull ConstraintLayout constraintMine,
      @NonNull ConstraintLayout constraintSmartAI, @NonNull ConstraintLayout container,
      @NonNull LottieAnimationView lottieHome, @NonNull LottieAnimationView lottieMine,
      @NonNull BottomNavigationView mainNavigation, @NonNull ViewPager2 mainViewPager,
      @NonNull TextView textViewHome, @NonNull TextView textViewMaterial,
      @NonNull TextView textViewMine, @NonNull TextView textViewStudy) {
    this.rootView = rootView;
    this.TabSmartAI = TabSmartAI;
    this.TabStudy = TabStudy;
    this.constraintAIWrite = constraintAIWrite;
    this.constraintBottomBar = constraintBottomBar;
    this.constraintHome = constraintHome;
    this.constraintMaterial = constraintMaterial;
    this.constraintMine = constraintMine;
    this.constraintSmartAI = constraintSmartAI;
    this.container = container;
    this.lottieHome = lottieHome;
    this.lottieMine = lottieMine;
    this.mainNavigation = mainNavigation;
    this.mainViewPager = mainViewPager;
    this.textViewHome = textViewHome;
    this.textViewMaterial = textViewMaterial;
    this.textViewMine = textViewMine;
    this.textViewStudy = textViewStudy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and is not attached
    // anywhere, so the caller must add binding.getRoot() itself, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated root rather than
    // parent; parent, when given, still supplies layout params, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // The root is added before bind runs, so if bind then throws for a missing view, the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the view that was not found.
    int id;
    // Each lookup sets id before searching, so a break out of this block leaves id naming the
    // first view not found. Views are checked in the order listed: if both TabSmartAI and TabStudy
    // are absent, only TabSmartAI is reported.
    missingId: {
      id = R.id.TabSmartAI;
      // findChildViewById returns a generic type, so a view with this id but another class fails
      // with ClassCastException at this assignment, not with the missing-view error below.
      ImageView TabSmartAI = ViewBindings.findChildViewById(rootView, id);
      if (TabSmartAI == null) {
        break missingId;
      }

      id = R.id.TabStudy;
      ImageView TabStudy = ViewBindings.findChildViewById(rootView, id);
      if (TabStudy == null) {
        break missingId;
      }

      id = R.id.constraintAIWrite;
      RConstraintLayout constraintAIWrite = ViewBindings.findChildViewById(rootView, id);
      if (constraintAIWrite == null) {
        break missingId;
      }

      id = R.id.constraintBottomBar;
      ConstraintLayout constraintBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (constraintBottomBar == null) {
        break missingId;
      }

      id = R.id.constraintHome;
      ConstraintLayout constraintHome = ViewBindings.findChildViewById(rootView, id);
      if (constraintHome == null) {
        break missingId;
      }

      id = R.id.constraintMaterial;
      ConstraintLayout constraintMaterial = ViewBindings.findChildViewById(rootView, id);
      if (constraintMaterial == null) {
        break missingId;
      }

      id = R.id.constraintMine;
      ConstraintLayout constraintMine = ViewBindings.findChildViewById(rootView, id);
      if (constraintMine == null) {
        break missingId;
      }

      id = R.id.constraintSmartAI;
      ConstraintLayout constraintSmartAI = ViewBindings.findChildViewById(rootView, id);
      if (constraintSmartAI == null) {
        break missingId;
      }

      // The root is cast rather than searched for, which throws ClassCastException if
      // activity_main has a root that is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.lottieHome;
      LottieAnimationView lottieHome = ViewBindings.findChildViewById(rootView, id);
      if (lottieHome == null) {
        break missingId;
      }

      id = R.id.lottieMine;
      LottieAnimationView lottieMine = ViewBindings.findChildViewById(rootView, id);
      if (lottieMine == null) {
        break missingId;
      }

      id = R.id.mainNavigation;
      BottomNavigationView mainNavigation = ViewBindings.findChildViewById(rootView, id);
      if (mainNavigation == null) {
        break missingId;
      }

      id = R.id.mainViewPager;
      ViewPager2 mainViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mainViewPager == null) {
        break missingId;
      }

      id = R.id.textViewHome;
      TextView textViewHome = ViewBindings.findChildViewById(rootView, id);
      if (textViewHome == null) {
        break missingId;
      }

      id = R.id.textViewMaterial;
      TextView textViewMaterial = ViewBindings.findChildViewById(rootView, id);
      if (textViewMaterial == null) {
        break missingId;
      }

      id = R.id.textViewMine;
      TextView textViewMine = ViewBindings.findChildViewById(rootView, id);
      if (textViewMine == null) {
        break missingId;
      }

      id = R.id.textViewStudy;
      TextView textViewStudy = ViewBindings.findChildViewById(rootView, id);
      if (textViewStudy == null) {
        break missingId;
      }

      // Reached only when no lookup broke out. The root is cast again and passed both as rootView
      // and, through container, as a public field.
      return new ActivityMainBinding((ConstraintLayout) rootView, TabSmartAI, TabStudy,
          constraintAIWrite, constraintBottomBar, constraintHome, constraintMaterial, constraintMine,
          constraintSmartAI, container, lottieHome, lottieMine, mainNavigation, mainViewPager,
          textViewHome, textViewMaterial, textViewMine, textViewStudy);
    }
    // getResourceName turns the integer id into its package:type/entry name, so a failed
    // textViewStudy lookup gives a name ending in id/textViewStudy rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as NullPointerException, so code that catches other exception types
    // around bind or inflate will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
