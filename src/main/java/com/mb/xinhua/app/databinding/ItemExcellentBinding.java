/*
 * Provides the six child views of the item_excellent layout under a LinearLayout root: an
 * ImageView, an RConstraintLayout named main, an RTextView and three TextViews. Either inflate
 * overload builds the tree and passes it to bind, which resolves the children in declaration order
 * and builds the binding only once all six are present. Callers then read the public final fields
 * and getRoot without any further lookup.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RTextView;

public final class ItemExcellentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageSelect;

  /**
   * A nested RConstraintLayout inside the root, resolved by id like the other children; it is not
   * the root.
   */
  @NonNull
  public final RConstraintLayout main;

  @NonNull
  public final RTextView textDescribed;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView textTips;

  private ItemExcellentBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageSelect,
      @NonNull RConstraintLayout main, @NonNull RTextView textDescribed,
      @NonNull TextView textName, @NonNull TextView textPrice, @NonNull TextView textTips) {
    this.rootView = rootView;
    this.imageSelect = imageSelect;
    this.main = main;
    this.textDescribed = textDescribed;
    this.textName = textName;
    this.textPrice = textPrice;
    this.textTips = textTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExcellentBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a tree not attached to anything; the caller must add getRoot to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExcellentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the returned view the layout root; when parent is non-null it still
    // lends the root matching LayoutParams.
    View root = inflater.inflate(R.layout.item_excellent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExcellentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.imageSelect;
      ImageView imageSelect = ViewBindings.findChildViewById(rootView, id);
      if (imageSelect == null) {
        break missingId;
      }

      id = R.id.main;
      // The lookup result is cast to RConstraintLayout on assignment, so a view with id main of
      // another class throws ClassCastException.
      RConstraintLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.textDescribed;
      RTextView textDescribed = ViewBindings.findChildViewById(rootView, id);
      if (textDescribed == null) {
        break missingId;
      }

      id = R.id.textName;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.textPrice;
      TextView textPrice = ViewBindings.findChildViewById(rootView, id);
      if (textPrice == null) {
        break missingId;
      }

      id = R.id.textTips;
      TextView textTips = ViewBindings.findChildViewById(rootView, id);
      if (textTips == null) {
        break missingId;
      }

      // All six children are non-null here; the root cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new ItemExcellentBinding((LinearLayout) rootView, imageSelect, main, textDescribed,
          textName, textPrice, textTips);
    }
    // For example, a layout lacking only textPrice passes the first four lookups, breaks at the
    // fifth and names textPrice; textTips is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
