/*
 * Resolves the two children of the item_drag layout, a RecyclerView and a TextView under a
 * ConstraintLayout root, into final fields. Inflation always goes through bind, which checks
 * recyclerDrag before text and stops at the first absent id. The instance then only hands out
 * those references and the root.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;

public final class ItemDragBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerDrag;

  @NonNull
  public final TextView text;

  private ItemDragBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerDrag,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.recyclerDrag = recyclerDrag;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDragBinding inflate(@NonNull LayoutInflater inflater) {
    // Parent is null and attach false, so the tree is returned detached and its root gets no
    // LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand afterwards keeps the return value the layout root; the inflater would
    // return parent if asked to attach.
    View root = inflater.inflate(R.layout.item_drag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDragBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.recyclerDrag;
      RecyclerView recyclerDrag = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDrag == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ItemDragBinding((ConstraintLayout) rootView, recyclerDrag, text);
    }
    // Uses whichever id was set last, so a layout missing only text reports text, and one missing
    // both reports recyclerDrag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
