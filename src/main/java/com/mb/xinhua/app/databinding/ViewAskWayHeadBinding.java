/*
 * Wraps the view_ask_way_head layout. The inflate overloads build the view tree and pass its root
 * to bind. bind looks up twelve required children by id and hands them, with the root cast to
 * ConstraintLayout, to the private constructor. Callers then reach the header image, tab layout,
 * view pager, six question labels and the change and more texts through final fields, with no
 * further lookups. A binding never holds a partial set of children, because bind throws instead of
 * returning one.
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

import com.mb.xinhua.app.R;
import com.mb.xinhua.app.widget.CustomTabLayout;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

/**
 * Each field is assigned once in the constructor, so for any instance returned by bind none of
 * them is null.
 */
public final class ViewAskWayHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageTop;

  @NonNull
  public final RLinearLayout llContent;

  @NonNull
  public final CustomTabLayout tabLayout;

  @NonNull
  public final TextView textChange;

  @NonNull
  public final TextView textMore;

  /**
   * The six question labels are separate fields named by word rather than by index, so code that
   * fills them must address each one by name.
   */
  @NonNull
  public final RTextView textQuestionFive;

  @NonNull
  public final RTextView textQuestionFour;

  @NonNull
  public final RTextView textQuestionOne;

  @NonNull
  public final RTextView textQuestionSix;

  @NonNull
  public final RTextView textQuestionThree;

  @NonNull
  public final RTextView textQuestionTwo;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The constructor is private so that instances come only from bind, which has already checked
   * that every argument was found.
   */
  private ViewAskWayHeadBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageTop,
      @NonNull RLinearLayout llContent, @NonNull CustomTabLayout tabLayout,
      @NonNull TextView textChange, @NonNull TextView textMore,
      @NonNull RTextView textQuestionFive, @NonNull RTextView textQuestionFour,
      @NonNull RTextView textQuestionOne, @NonNull RTextView textQuestionSix,
      @NonNull RTextView textQuestionThree, @NonNull RTextView textQuestionTwo,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.imageTop = imageTop;
    this.llContent = llContent;
    this.tabLayout = tabLayout;
    this.textChange = textChange;
    this.textMore = textMore;
    this.textQuestionFive = textQuestionFive;
    this.textQuestionFour = textQuestionFour;
    this.textQuestionOne = textQuestionOne;
    this.textQuestionSix = textQuestionSix;
    this.textQuestionThree = textQuestionThree;
    this.textQuestionTwo = textQuestionTwo;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAskWayHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAskWayHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are built for that container. Attaching
    // stays false here and is done by addView below, so the method keeps the inflated root rather
    // than the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.view_ask_way_head, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAskWayHeadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.imageTop;
      ImageView imageTop = ViewBindings.findChildViewById(rootView, id);
      if (imageTop == null) {
        break missingId;
      }

      id = R.id.llContent;
      RLinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      CustomTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.textChange;
      TextView textChange = ViewBindings.findChildViewById(rootView, id);
      if (textChange == null) {
        break missingId;
      }

      id = R.id.textMore;
      TextView textMore = ViewBindings.findChildViewById(rootView, id);
      if (textMore == null) {
        break missingId;
      }

      id = R.id.textQuestionFive;
      RTextView textQuestionFive = ViewBindings.findChildViewById(rootView, id);
      if (textQuestionFive == null) {
        break missingId;
      }

      id = R.id.textQuestionFour;
      RTextView textQuestionFour = ViewBindings.findChildViewById(rootView, id);
      if (textQuestionFour == null) {
        break missingId;
      }

      id = R.id.textQuestionOne;
      RTextView textQuestionOne = ViewBindings.findChildViewById(rootView, id);
      if (textQuestionOne == null) {
        break missingId;
      }

      id = R.id.textQuestionSix;
      RTextView textQuestionSix = ViewBindings.findChildViewById(rootView, id);
      if (textQuestionSix == null) {
        break missingId;
      }

      id = R.id.textQuestionThree;
      RTextView textQuestionThree = ViewBindings.findChildViewById(rootView, id);
      if (textQuestionThree == null) {
        break missingId;
      }

      id = R.id.textQuestionTwo;
      RTextView textQuestionTwo = ViewBindings.findChildViewById(rootView, id);
      if (textQuestionTwo == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ViewAskWayHeadBinding((ConstraintLayout) rootView, imageTop, llContent, tabLayout,
          textChange, textMore, textQuestionFive, textQuestionFour, textQuestionOne,
          textQuestionSix, textQuestionThree, textQuestionTwo, viewPager);
    }
    // Turns the numeric id into its resource name, so the message reads as package:id/name rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
