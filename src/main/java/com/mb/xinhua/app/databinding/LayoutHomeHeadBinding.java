/*
 * Gives typed access to the home header layout: a ConstraintLayout root and eleven required
 * descendant views, among them a BannerViewPager, three RecyclerViews and three TextViews. inflate
 * creates the tree, optionally attaches it to a parent and passes it to bind. bind looks up each
 * view by id in a fixed order. It either returns a holder with all eleven or throws
 * NullPointerException naming the first id it could not find. Callers reach the views through the
 * public final fields, and the class keeps no other state.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RLinearLayout;
import com.zhpan.bannerview.BannerViewPager;

public final class LayoutHomeHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Matches the layout id R.id.LinearRecentlyEdit, capital L included.
   */
  @NonNull
  public final RLinearLayout LinearRecentlyEdit;

  @NonNull
  public final BannerViewPager banner;

  @NonNull
  public final RConstraintLayout constraintOne;

  @NonNull
  public final RConstraintLayout constraintTwo;

  @NonNull
  public final RecyclerView recyclerAIWrite;

  @NonNull
  public final RecyclerView recyclerTool;

  @NonNull
  public final RecyclerView recyclerTwo;

  @NonNull
  public final TextView textAI;

  @NonNull
  public final TextView textArticleTitle;

  @NonNull
  public final TextView textRecentlyEditTitle;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewLine;

  private LayoutHomeHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull RLinearLayout LinearRecentlyEdit, @NonNull BannerViewPager banner,
      @NonNull RConstraintLayout constraintOne, @NonNull RConstraintLayout constraintTwo,
      @NonNull RecyclerView recyclerAIWrite, @NonNull RecyclerView recyclerTool,
      @NonNull RecyclerView recyclerTwo, @NonNull TextView textAI,
      @NonNull TextView textArticleTitle, @NonNull TextView textRecentlyEditTitle,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.LinearRecentlyEdit = LinearRecentlyEdit;
    this.banner = banner;
    this.constraintOne = constraintOne;
    this.constraintTwo = constraintTwo;
    this.recyclerAIWrite = recyclerAIWrite;
    this.recyclerTool = recyclerTool;
    this.recyclerTwo = recyclerTwo;
    this.textAI = textAI;
    this.textArticleTitle = textArticleTitle;
    this.textRecentlyEditTitle = textRecentlyEditTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater use the parent's layout parameters
    // and leaves the adding to the step below.
    View root = inflater.inflate(R.layout.layout_home_head, parent, false);
    // A true value needs a non-null parent. The one-argument inflate always passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeHeadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the id before its lookup, so after a break, id still holds the view that
    // was missing.
    missingId: {
      // Lookups run in this order. If both banner and textAI are absent, the error names banner,
      // the earlier one.
      id = R.id.LinearRecentlyEdit;
      RLinearLayout LinearRecentlyEdit = ViewBindings.findChildViewById(rootView, id);
      if (LinearRecentlyEdit == null) {
        break missingId;
      }

      id = R.id.banner;
      BannerViewPager banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.constraintOne;
      RConstraintLayout constraintOne = ViewBindings.findChildViewById(rootView, id);
      if (constraintOne == null) {
        break missingId;
      }

      id = R.id.constraintTwo;
      RConstraintLayout constraintTwo = ViewBindings.findChildViewById(rootView, id);
      if (constraintTwo == null) {
        break missingId;
      }

      id = R.id.recyclerAIWrite;
      RecyclerView recyclerAIWrite = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAIWrite == null) {
        break missingId;
      }

      id = R.id.recyclerTool;
      RecyclerView recyclerTool = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTool == null) {
        break missingId;
      }

      id = R.id.recyclerTwo;
      RecyclerView recyclerTwo = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTwo == null) {
        break missingId;
      }

      id = R.id.textAI;
      // findChildViewById is generic, so the variable's type sets the cast. A view of another
      // class under this id fails with ClassCastException.
      TextView textAI = ViewBindings.findChildViewById(rootView, id);
      if (textAI == null) {
        break missingId;
      }

      id = R.id.textArticleTitle;
      TextView textArticleTitle = ViewBindings.findChildViewById(rootView, id);
      if (textArticleTitle == null) {
        break missingId;
      }

      id = R.id.textRecentlyEditTitle;
      TextView textRecentlyEditTitle = ViewBindings.findChildViewById(rootView, id);
      if (textRecentlyEditTitle == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reaching this point means all eleven lookups succeeded and no field is null. The root cast
      // fails if the root is not a ConstraintLayout.
      return new LayoutHomeHeadBinding((ConstraintLayout) rootView, LinearRecentlyEdit, banner,
          constraintOne, constraintTwo, recyclerAIWrite, recyclerTool, recyclerTwo, textAI,
          textArticleTitle, textRecentlyEditTitle, viewLine);
    }
    // Runs only after a break. The stored int id becomes a readable resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
