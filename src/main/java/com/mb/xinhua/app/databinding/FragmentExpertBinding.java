/*
 * Binds R.layout.fragment_expert: a ConstraintLayout root holding thirteen required children,
 * namely an AppBarLayout, two RConstraintLayouts, five ImageViews, two RecyclerViews, two
 * TextViews and a plain View. inflate builds the tree and passes the root to bind. bind finds each
 * child by id in a fixed order and builds the holder only if every lookup returns a view;
 * otherwise it throws, naming the first absent id. Fields are final and set once in the private
 * constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.mb.xinhua.app.R;
import com.ruffian.library.widget.RConstraintLayout;

public final class FragmentExpertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RConstraintLayout clApply;

  @NonNull
  public final RConstraintLayout clMissive;

  @NonNull
  public final ImageView ivApply;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivMissive;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final RecyclerView rvExpert;

  @NonNull
  public final RecyclerView rvExpert2;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvMissive;

  /**
   * Typed as plain View, so any widget carrying the id view satisfies the lookup whatever its
   * class.
   */
  @NonNull
  public final View view;

  /**
   * Only bind calls this, and only after all thirteen lookups have returned non-null views.
   */
  private FragmentExpertBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull RConstraintLayout clApply, @NonNull RConstraintLayout clMissive,
      @NonNull ImageView ivApply, @NonNull ImageView ivBack, @NonNull ImageView ivBg,
      @NonNull ImageView ivMissive, @NonNull ImageView ivShare, @NonNull RecyclerView rvExpert,
      @NonNull RecyclerView rvExpert2, @NonNull TextView tvApply, @NonNull TextView tvMissive,
      @NonNull View view) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.clApply = clApply;
    this.clMissive = clMissive;
    this.ivApply = ivApply;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivMissive = ivMissive;
    this.ivShare = ivShare;
    this.rvExpert = rvExpert;
    this.rvExpert2 = rvExpert2;
    this.tvApply = tvApply;
    this.tvMissive = tvMissive;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExpertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExpertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the returned view is the layout root, not the parent, while the
    // parent's layout params still apply. addView attaches afterwards only when asked and requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_expert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExpertBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first missing view.
    int id;
    // Lookups follow field order, so only the earliest absent id is reported. For example, with
    // ivBack and rvExpert2 both missing, id is left at R.id.ivBack.
    missingId: {
      id = R.id.appBar;
      // The lookup result is cast to the declared type, so a view of another class under this id
      // throws ClassCastException at the assignment instead of the missing-view message.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.clApply;
      RConstraintLayout clApply = ViewBindings.findChildViewById(rootView, id);
      if (clApply == null) {
        break missingId;
      }

      id = R.id.clMissive;
      RConstraintLayout clMissive = ViewBindings.findChildViewById(rootView, id);
      if (clMissive == null) {
        break missingId;
      }

      id = R.id.ivApply;
      ImageView ivApply = ViewBindings.findChildViewById(rootView, id);
      if (ivApply == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivMissive;
      ImageView ivMissive = ViewBindings.findChildViewById(rootView, id);
      if (ivMissive == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.rvExpert;
      RecyclerView rvExpert = ViewBindings.findChildViewById(rootView, id);
      if (rvExpert == null) {
        break missingId;
      }

      id = R.id.rvExpert2;
      RecyclerView rvExpert2 = ViewBindings.findChildViewById(rootView, id);
      if (rvExpert2 == null) {
        break missingId;
      }

      id = R.id.tvApply;
      TextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tvMissive;
      TextView tvMissive = ViewBindings.findChildViewById(rootView, id);
      if (tvMissive == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast expects a ConstraintLayout root; any other root type fails here, after every
      // child has been found.
      return new FragmentExpertBinding((ConstraintLayout) rootView, appBar, clApply, clMissive,
          ivApply, ivBack, ivBg, ivMissive, ivShare, rvExpert, rvExpert2, tvApply, tvMissive, view);
    }
    // getResourceName converts the id to package:type/entry. A missing view gives "Missing
    // required view with ID: <package>:id/view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
