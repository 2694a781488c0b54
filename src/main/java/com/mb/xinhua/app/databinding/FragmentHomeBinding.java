/*
 * Wraps the fragment_home layout so callers reach its eleven named child views through typed final
 * fields instead of repeated lookups. Both inflate overloads build the view tree and pass it to
 * bind. bind finds every required child under the root and builds the binding only when all of
 * them are present. A missing child stops bind with a NullPointerException naming that child's id,
 * so a returned binding never holds a null field.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.mb.xinhua.app.R;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RTextView;
import com.youth.banner.Banner;

/**
 * Instances come only from bind, because the constructor is private, and each field is set once.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final RConstraintLayout clAIContinuation;

  @NonNull
  public final RConstraintLayout clAIProof;

  @NonNull
  public final RConstraintLayout clHorizontal;

  @NonNull
  public final RConstraintLayout clVertical;

  @NonNull
  public final ImageView imageContinuation;

  @NonNull
  public final ImageView imageProof;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final RTextView textSearch;

  /**
   * Typed only as View, so widget-specific methods need a cast.
   */
  @NonNull
  public final View view;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Stores the references without checking them; bind has already ensured that none is null.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull RConstraintLayout clAIContinuation, @NonNull RConstraintLayout clAIProof,
      @NonNull RConstraintLayout clHorizontal, @NonNull RConstraintLayout clVertical,
      @NonNull ImageView imageContinuation, @NonNull ImageView imageProof,
      @NonNull TabLayout tabLayout, @NonNull RTextView textSearch, @NonNull View view,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.banner = banner;
    this.clAIContinuation = clAIContinuation;
    this.clAIProof = clAIProof;
    this.clHorizontal = clHorizontal;
    this.clVertical = clVertical;
    this.imageContinuation = imageContinuation;
    this.imageProof = imageProof;
    this.tabLayout = tabLayout;
    this.textSearch = textSearch;
    this.view = view;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container to resolve its layout parameters
    // against and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters for the
    // root from parent, while leaving attachment to the next step. This way the returned View is
    // the layout root rather than parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run in a fixed order, so when several children are absent the error names only the
      // first. For example, if tabLayout and viewPager are both missing, id stops at the tabLayout
      // id.
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.clAIContinuation;
      RConstraintLayout clAIContinuation = ViewBindings.findChildViewById(rootView, id);
      if (clAIContinuation == null) {
        break missingId;
      }

      id = R.id.clAIProof;
      RConstraintLayout clAIProof = ViewBindings.findChildViewById(rootView, id);
      if (clAIProof == null) {
        break missingId;
      }

      id = R.id.clHorizontal;
      RConstraintLayout clHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (clHorizontal == null) {
        break missingId;
      }

      id = R.id.clVertical;
      RConstraintLayout clVertical = ViewBindings.findChildViewById(rootView, id);
      if (clVertical == null) {
        break missingId;
      }

      id = R.id.imageContinuation;
      ImageView imageContinuation = ViewBindings.findChildViewById(rootView, id);
      if (imageContinuation == null) {
        break missingId;
      }

      id = R.id.imageProof;
      ImageView imageProof = ViewBindings.findChildViewById(rootView, id);
      if (imageProof == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.textSearch;
      RTextView textSearch = ViewBindings.findChildViewById(rootView, id);
      if (textSearch == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Throws ClassCastException instead of the NullPointerException below when the root passed
      // in is not a ConstraintLayout.
      return new FragmentHomeBinding((ConstraintLayout) rootView, banner, clAIContinuation,
          clAIProof, clHorizontal, clVertical, imageContinuation, imageProof, tabLayout, textSearch,
          view, viewPager);
    }
    // getResourceName turns the int id into a readable name, such as one ending in id/clAIProof,
    // so the message points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
