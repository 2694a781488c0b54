/*
 * Holds the six child views of the item_exchange layout under an RConstraintLayout root: a
 * RecyclerView, four TextViews and one plain View. Both inflate overloads route the new tree
 * through bind, which looks the children up by id in a fixed order. It returns a binding only if
 * every child exists, and otherwise throws naming the first missing id. After that, the instance
 * only hands out the stored references.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;
import com.ruffian.library.widget.RConstraintLayout;

public final class ItemExchangeBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView textOrderType;

  @NonNull
  public final TextView textPayPrice;

  @NonNull
  public final TextView tvReceiverInfo;

  @NonNull
  public final TextView tvReceiverTitle;

  /**
   * Typed as plain View, so whatever widget carries this id is accepted without a cast failure.
   */
  @NonNull
  public final View view;

  private ItemExchangeBinding(@NonNull RConstraintLayout rootView, @NonNull RecyclerView recycler,
      @NonNull TextView textOrderType, @NonNull TextView textPayPrice,
      @NonNull TextView tvReceiverInfo, @NonNull TextView tvReceiverTitle, @NonNull View view) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.textOrderType = textOrderType;
    this.textPayPrice = textPayPrice;
    this.tvReceiverInfo = tvReceiverInfo;
    this.tvReceiverTitle = tvReceiverTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached tree with no parent; the caller adds getRoot wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the result is the layout root; parent, if non-null, only
    // supplies LayoutParams, and addView below attaches on request.
    View root = inflater.inflate(R.layout.item_exchange, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExchangeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.textOrderType;
      TextView textOrderType = ViewBindings.findChildViewById(rootView, id);
      if (textOrderType == null) {
        break missingId;
      }

      id = R.id.textPayPrice;
      TextView textPayPrice = ViewBindings.findChildViewById(rootView, id);
      if (textPayPrice == null) {
        break missingId;
      }

      id = R.id.tvReceiverInfo;
      TextView tvReceiverInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverInfo == null) {
        break missingId;
      }

      id = R.id.tvReceiverTitle;
      TextView tvReceiverTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverTitle == null) {
        break missingId;
      }

      id = R.id.view;
      // The last lookup, and the only one whose type check cannot fail, since any view satisfies
      // View.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Every lookup succeeded; a root that is not an RConstraintLayout fails the cast with
      // ClassCastException.
      return new ItemExchangeBinding((RConstraintLayout) rootView, recycler, textOrderType,
          textPayPrice, tvReceiverInfo, tvReceiverTitle, view);
    }
    // Example: if tvReceiverInfo and view are both absent, the fourth lookup breaks first, so the
    // message names tvReceiverInfo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
