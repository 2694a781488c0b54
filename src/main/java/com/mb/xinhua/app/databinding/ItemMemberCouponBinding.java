/*
 * Binds the item_member_coupon layout, whose root is an RConstraintLayout. inflate creates the
 * tree and optionally attaches it to a parent, then bind casts the root and finds four descendants
 * by ID: one image and three texts. The root object is held twice, as the private rootView
 * returned by getRoot and as the public constraint field. bind throws if any of the four IDs is
 * absent.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;
import com.ruffian.library.widget.RConstraintLayout;

/**
 * Built only through bind; every field is non-null once an instance exists.
 */
public final class ItemMemberCouponBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final RConstraintLayout constraint;

  @NonNull
  public final ImageView imageSelect;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView textTime;

  private ItemMemberCouponBinding(@NonNull RConstraintLayout rootView,
      @NonNull RConstraintLayout constraint, @NonNull ImageView imageSelect,
      @NonNull TextView textName, @NonNull TextView textPrice, @NonNull TextView textTime) {
    this.rootView = rootView;
    this.constraint = constraint;
    this.imageSelect = imageSelect;
    this.textName = textName;
    this.textPrice = textPrice;
    this.textTime = textTime;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater derive LayoutParams; attachment happens
    // separately through addView.
    View root = inflater.inflate(R.layout.item_member_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberCouponBinding bind(@NonNull View rootView) {
    // The root view itself is the "constraint" view.
    RConstraintLayout rootView_ = (RConstraintLayout) rootView;

    int id;
    // Lookups run imageSelect, textName, textPrice, textTime; the first null one breaks out with
    // id naming it, and later views are not checked.
    missingId: {
      id = R.id.imageSelect;
      ImageView imageSelect = ViewBindings.findChildViewById(rootView, id);
      if (imageSelect == null) {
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

      id = R.id.textTime;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      // Both the rootView and constraint arguments are the same object, so changes made through
      // constraint show on getRoot() too.
      return new ItemMemberCouponBinding((RConstraintLayout) rootView, rootView_, imageSelect,
          textName, textPrice, textTime);
    }
    // The numeric ID is resolved to its resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
