/*
 * Binds the dialog_order_detail layout to final fields: an RConstraintLayout holding a close
 * image, a RecyclerView and two RTextViews. inflate builds the view tree and passes it to bind.
 * bind looks up the four children in a fixed order and either returns a fully populated instance
 * or throws, so no field is ever left null.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RTextView;

public final class DialogOrderDetailBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final ImageView imageBlack;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RTextView textBuy;

  @NonNull
  public final RTextView tvOriginalPrice;

  private DialogOrderDetailBinding(@NonNull RConstraintLayout rootView,
      @NonNull ImageView imageBlack, @NonNull RecyclerView recycler, @NonNull RTextView textBuy,
      @NonNull RTextView tvOriginalPrice) {
    this.rootView = rootView;
    this.imageBlack = imageBlack;
    this.recycler = recycler;
    this.textBuy = textBuy;
    this.tvOriginalPrice = tvOriginalPrice;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so inflation can create matching layout params. With attachToRoot
    // false, the inflater returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run imageBlack, recycler, textBuy, tvOriginalPrice. If, say, recycler is absent, id
    // still holds R.id.recycler when the break reaches the throw, and textBuy is never searched.
    missingId: {
      id = R.id.imageBlack;
      ImageView imageBlack = ViewBindings.findChildViewById(rootView, id);
      if (imageBlack == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.textBuy;
      RTextView textBuy = ViewBindings.findChildViewById(rootView, id);
      if (textBuy == null) {
        break missingId;
      }

      id = R.id.tvOriginalPrice;
      RTextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      // The cast assumes the tree's root is an RConstraintLayout. A tree with another root type
      // fails here with a ClassCastException, even after all four children were found.
      return new DialogOrderDetailBinding((RConstraintLayout) rootView, imageBlack, recycler,
          textBuy, tvOriginalPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
