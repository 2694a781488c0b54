/*
 * Holds typed references to the views of the activity_coupon layout: a ConstraintLayout root, a
 * LinearLayout, a RecyclerView and three parallel sets of container, line and text views named
 * Expired, NoUsed and Used. inflate builds the tree and passes the root to bind, which can also be
 * called on a tree that already exists. bind checks each required id in a fixed order and throws,
 * naming the first absent id, so an instance exists only when all eleven views are found; its
 * fields never change after that.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RTextView;
import com.ruffian.library.widget.RView;

public final class ActivityCouponBinding implements ViewBinding {
  /**
   * Private root; main holds the same ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RConstraintLayout constraintExpired;

  @NonNull
  public final RConstraintLayout constraintNoUsed;

  @NonNull
  public final RConstraintLayout constraintUsed;

  @NonNull
  public final RView lineExpired;

  @NonNull
  public final RView lineNoUsed;

  @NonNull
  public final RView lineUsed;

  @NonNull
  public final LinearLayout linearTable;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RTextView textExpired;

  @NonNull
  public final RTextView textNoUsed;

  @NonNull
  public final RTextView textUsed;

  /**
   * Private so instances come only from bind, after every argument passed a null check.
   */
  private ActivityCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull RConstraintLayout constraintExpired, @NonNull RConstraintLayout constraintNoUsed,
      @NonNull RConstraintLayout constraintUsed, @NonNull RView lineExpired,
      @NonNull RView lineNoUsed, @NonNull RView lineUsed, @NonNull LinearLayout linearTable,
      @NonNull ConstraintLayout main, @NonNull RecyclerView recycler,
      @NonNull RTextView textExpired, @NonNull RTextView textNoUsed, @NonNull RTextView textUsed) {
    this.rootView = rootView;
    this.constraintExpired = constraintExpired;
    this.constraintNoUsed = constraintNoUsed;
    this.constraintUsed = constraintUsed;
    this.lineExpired = lineExpired;
    this.lineNoUsed = lineNoUsed;
    this.lineUsed = lineUsed;
    this.linearTable = linearTable;
    this.main = main;
    this.recycler = recycler;
    this.textExpired = textExpired;
    this.textNoUsed = textNoUsed;
    this.textUsed = textUsed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the root is added to parent, so parent must then be non-null.
   */
  @NonNull
  public static ActivityCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root, which bind needs; with true, inflate
    // would return the parent.
    View root = inflater.inflate(R.layout.activity_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCouponBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The three sets are checked set by set, containers, then lines, then texts, so a missing
      // constraintUsed is reported before a missing lineExpired.
      id = R.id.constraintExpired;
      RConstraintLayout constraintExpired = ViewBindings.findChildViewById(rootView, id);
      if (constraintExpired == null) {
        break missingId;
      }

      id = R.id.constraintNoUsed;
      RConstraintLayout constraintNoUsed = ViewBindings.findChildViewById(rootView, id);
      if (constraintNoUsed == null) {
        break missingId;
      }

      id = R.id.constraintUsed;
      RConstraintLayout constraintUsed = ViewBindings.findChildViewById(rootView, id);
      if (constraintUsed == null) {
        break missingId;
      }

      id = R.id.lineExpired;
      // Each lookup's result is cast to the declared type on assignment, so a view of another type
      // under the id throws ClassCastException rather than breaking out.
      RView lineExpired = ViewBindings.findChildViewById(rootView, id);
      if (lineExpired == null) {
        break missingId;
      }

      id = R.id.lineNoUsed;
      RView lineNoUsed = ViewBindings.findChildViewById(rootView, id);
      if (lineNoUsed == null) {
        break missingId;
      }

      id = R.id.lineUsed;
      RView lineUsed = ViewBindings.findChildViewById(rootView, id);
      if (lineUsed == null) {
        break missingId;
      }

      id = R.id.linearTable;
      LinearLayout linearTable = ViewBindings.findChildViewById(rootView, id);
      if (linearTable == null) {
        break missingId;
      }

      // The root needs no lookup; this cast comes after seven checks and throws ClassCastException
      // if rootView is not a ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.textExpired;
      RTextView textExpired = ViewBindings.findChildViewById(rootView, id);
      if (textExpired == null) {
        break missingId;
      }

      id = R.id.textNoUsed;
      RTextView textNoUsed = ViewBindings.findChildViewById(rootView, id);
      if (textNoUsed == null) {
        break missingId;
      }

      id = R.id.textUsed;
      RTextView textUsed = ViewBindings.findChildViewById(rootView, id);
      if (textUsed == null) {
        break missingId;
      }

      // Reached only after all lookups succeed; the root is passed twice, as rootView and as main.
      return new ActivityCouponBinding((ConstraintLayout) rootView, constraintExpired,
          constraintNoUsed, constraintUsed, lineExpired, lineNoUsed, lineUsed, linearTable, main,
          recycler, textExpired, textNoUsed, textUsed);
    }
    // id still holds the failed id, because each break directly follows its assignment;
    // getResourceName gives it a package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
