/*
 * Binds the item_member_dosage layout to fourteen typed child views plus its ConstraintLayout
 * root. inflate builds the tree from that resource, optionally adds it to a parent, and passes it
 * to bind. bind resolves each view by ID in a fixed order and builds the binding only when all are
 * found. Callers then work through the public fields, and getRoot returns the root for adapters or
 * containers.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

/**
 * The constructor is private, so bind is the only way to obtain an instance, and each public field
 * is non-null afterwards.
 */
public final class ItemMemberDosageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RLinearLayout llAll;

  @NonNull
  public final RLinearLayout llAll2;

  @NonNull
  public final LinearLayout llOriginalPrice;

  @NonNull
  public final LinearLayout llTag0;

  /**
   * Typed as a TextView despite its prefix, so only TextView methods are available on it.
   */
  @NonNull
  public final TextView llTag1;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView name2;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView showAmount2;

  /**
   * These three fields use RTextView, not the plain TextView used for the other text fields.
   */
  @NonNull
  public final RTextView textWordCount;

  @NonNull
  public final RTextView tvCorner;

  @NonNull
  public final RTextView tvDiscount;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvSymbol;

  /**
   * Arguments follow the same order in which bind looks up the views.
   */
  private ItemMemberDosageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RLinearLayout llAll, @NonNull RLinearLayout llAll2,
      @NonNull LinearLayout llOriginalPrice, @NonNull LinearLayout llTag0, @NonNull TextView llTag1,
      @NonNull TextView name, @NonNull TextView name2, @NonNull TextView price,
      @NonNull TextView showAmount2, @NonNull RTextView textWordCount, @NonNull RTextView tvCorner,
      @NonNull RTextView tvDiscount, @NonNull TextView tvOriginalPrice, @NonNull TextView tvSymbol) {
    this.rootView = rootView;
    this.llAll = llAll;
    this.llAll2 = llAll2;
    this.llOriginalPrice = llOriginalPrice;
    this.llTag0 = llTag0;
    this.llTag1 = llTag1;
    this.name = name;
    this.name2 = name2;
    this.price = price;
    this.showAmount2 = showAmount2;
    this.textWordCount = textWordCount;
    this.tvCorner = tvCorner;
    this.tvDiscount = tvDiscount;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvSymbol = tvSymbol;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberDosageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes are not turned into LayoutParams; use the
    // three-argument overload when the item goes into a ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberDosageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the inflater only borrows the parent
    // to build LayoutParams; attaching is done by the addView below.
    View root = inflater.inflate(R.layout.item_member_dosage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberDosageBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each of the fourteen lookups breaks out on null with id set to the ID just
    // tried. If llTag0 and price are both missing, the loop stops at llTag0, and only that ID
    // reaches the exception.
    missingId: {
      id = R.id.llAll;
      RLinearLayout llAll = ViewBindings.findChildViewById(rootView, id);
      if (llAll == null) {
        break missingId;
      }

      id = R.id.llAll2;
      RLinearLayout llAll2 = ViewBindings.findChildViewById(rootView, id);
      if (llAll2 == null) {
        break missingId;
      }

      id = R.id.llOriginalPrice;
      LinearLayout llOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (llOriginalPrice == null) {
        break missingId;
      }

      id = R.id.llTag0;
      LinearLayout llTag0 = ViewBindings.findChildViewById(rootView, id);
      if (llTag0 == null) {
        break missingId;
      }

      // The view looked up as llTag1 must be a TextView or a subclass; a layout container with
      // this ID would not match the declared type.
      id = R.id.llTag1;
      TextView llTag1 = ViewBindings.findChildViewById(rootView, id);
      if (llTag1 == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name2;
      TextView name2 = ViewBindings.findChildViewById(rootView, id);
      if (name2 == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.showAmount2;
      TextView showAmount2 = ViewBindings.findChildViewById(rootView, id);
      if (showAmount2 == null) {
        break missingId;
      }

      // From here on, textWordCount, tvCorner and tvDiscount are read into RTextView variables, so
      // the layout must use that widget type for these IDs.
      id = R.id.textWordCount;
      RTextView textWordCount = ViewBindings.findChildViewById(rootView, id);
      if (textWordCount == null) {
        break missingId;
      }

      id = R.id.tvCorner;
      RTextView tvCorner = ViewBindings.findChildViewById(rootView, id);
      if (tvCorner == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      RTextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvOriginalPrice;
      TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tvSymbol;
      TextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child is found; a different root
      // type throws ClassCastException here.
      return new ItemMemberDosageBinding((ConstraintLayout) rootView, llAll, llAll2,
          llOriginalPrice, llTag0, llTag1, name, name2, price, showAmount2, textWordCount, tvCorner,
          tvDiscount, tvOriginalPrice, tvSymbol);
    }
    // getResourceName gives the package:type/entry form of the ID, which makes the failure
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
