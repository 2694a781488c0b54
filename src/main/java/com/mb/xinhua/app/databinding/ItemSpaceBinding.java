/*
 * Binds the item_space layout, an RConstraintLayout root with two images and four text views, two
 * of them RTextView. inflate builds the tree and delegates to bind, the only place instances are
 * made. bind looks up the six children by id in the order ivMore, ivType, tvDocNumb, tvNickName,
 * tvPeopleNumb, tvTitle. Each lookup is preceded by its assignment to id, so a failure reports the
 * exact child that is absent and no binding with a null field is returned.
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
import com.ruffian.library.widget.RTextView;

/**
 * All fields are final and filled once by bind through the private constructor, so the view
 * references never change for an instance.
 */
public final class ItemSpaceBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final RTextView tvDocNumb;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final RTextView tvPeopleNumb;

  @NonNull
  public final TextView tvTitle;

  private ItemSpaceBinding(@NonNull RConstraintLayout rootView, @NonNull ImageView ivMore,
      @NonNull ImageView ivType, @NonNull RTextView tvDocNumb, @NonNull TextView tvNickName,
      @NonNull RTextView tvPeopleNumb, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.ivType = ivType;
    this.tvDocNumb = tvDocNumb;
    this.tvNickName = tvNickName;
    this.tvPeopleNumb = tvPeopleNumb;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_space, parent, false);
    // attachToParent true needs a non-null parent; inflation itself never attaches, so the add
    // happens only here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpaceBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivType;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.tvDocNumb;
      RTextView tvDocNumb = ViewBindings.findChildViewById(rootView, id);
      if (tvDocNumb == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvPeopleNumb;
      RTextView tvPeopleNumb = ViewBindings.findChildViewById(rootView, id);
      if (tvPeopleNumb == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root to RConstraintLayout throws ClassCastException if the layout root is of
      // another type.
      return new ItemSpaceBinding((RConstraintLayout) rootView, ivMore, ivType, tvDocNumb, tvNickName,
          tvPeopleNumb, tvTitle);
    }
    // Example: if ivMore and ivType exist but tvDocNumb does not, id is R.id.tvDocNumb and its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
