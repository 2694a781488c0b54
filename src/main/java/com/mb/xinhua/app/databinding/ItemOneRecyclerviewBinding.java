/*
 * Binds the item_one_recyclerview layout: a ConstraintLayout root that is also exposed as clAll, a
 * TextView tvTitle, and an RView vSelected. inflate creates the tree and calls bind, and bind can
 * also wrap an existing tree, checking only the two children by id.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;
import com.ruffian.library.widget.RView;

public final class ItemOneRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as the root. bind takes it by cast, not by lookup, so it cannot be missing.
   */
  @NonNull
  public final ConstraintLayout clAll;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RView vSelected;

  private ItemOneRecyclerviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAll, @NonNull TextView tvTitle, @NonNull RView vSelected) {
    this.rootView = rootView;
    this.clAll = clAll;
    this.tvTitle = tvTitle;
    this.vSelected = vSelected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOneRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only provides layout params to the inflater; when attachToParent is true it must be
   * non-null, because addView is called on it.
   */
  @NonNull
  public static ItemOneRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_one_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOneRecyclerviewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Only two ids are checked. If tvTitle is missing, vSelected is never looked up and the
    // exception names tvTitle.
    missingId: {
      ConstraintLayout clAll = (ConstraintLayout) rootView;

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vSelected;
      RView vSelected = ViewBindings.findChildViewById(rootView, id);
      if (vSelected == null) {
        break missingId;
      }

      return new ItemOneRecyclerviewBinding((ConstraintLayout) rootView, clAll, tvTitle, vSelected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
