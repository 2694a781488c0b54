/*
 * Gives typed, pre-resolved access to the views of the item_dosage_type layout: a LinearLayout
 * root holding a RecyclerView and an RTextView. Both inflate overloads build the tree and pass it
 * to bind, which resolves each child once by id and stores the results in final fields. bind can
 * also wrap a view inflated elsewhere. If either child is absent, construction fails rather than
 * leaving a null field.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;
import com.ruffian.library.widget.RTextView;

public final class ItemDosageTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RTextView textName;

  private ItemDosageTypeBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recycler,
      @NonNull RTextView textName) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.textName = textName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDosageTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDosageTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the layout root, not parent; parent is
    // still passed so the root receives LayoutParams suited to it.
    View root = inflater.inflate(R.layout.item_dosage_type, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDosageTypeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.textName;
      RTextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException.
      return new ItemDosageTypeBinding((LinearLayout) rootView, recycler, textName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
