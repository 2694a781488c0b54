/*
 * Binds the item_equities_particulars layout: an RLinearLayout root with two TextViews and a
 * RecyclerView exposed as final fields. Either inflate overload ends in bind, which looks up
 * expiresTime, name and recycler in that order and builds the instance only when all three exist.
 * Any absent child aborts with an exception naming its resource id.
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
import com.ruffian.library.widget.RLinearLayout;

public final class ItemEquitiesParticularsBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final TextView expiresTime;

  @NonNull
  public final TextView name;

  @NonNull
  public final RecyclerView recycler;

  private ItemEquitiesParticularsBinding(@NonNull RLinearLayout rootView,
      @NonNull TextView expiresTime, @NonNull TextView name, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.expiresTime = expiresTime;
    this.name = name;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEquitiesParticularsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEquitiesParticularsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the root take LayoutParams from it without the
    // inflater adding it, so the return value stays the inflated root.
    View root = inflater.inflate(R.layout.item_equities_particulars, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEquitiesParticularsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.expiresTime;
      // The generic lookup casts to the declared type on assignment, so a view with this id that
      // is not a TextView raises ClassCastException.
      TextView expiresTime = ViewBindings.findChildViewById(rootView, id);
      if (expiresTime == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      return new ItemEquitiesParticularsBinding((RLinearLayout) rootView, expiresTime, name,
          recycler);
    }
    // If name and recycler are both absent, the checks stop at name, so only name appears in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
