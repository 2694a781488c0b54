/*
 * Wraps the dialog_space_list layout, an RConstraintLayout root with a single RecyclerView child
 * exposed as recycler. With only one child, bind checks it directly instead of using a labeled
 * block, and throws before construction if the child is absent.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;
import com.ruffian.library.widget.RConstraintLayout;

public final class DialogSpaceListBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  private DialogSpaceListBinding(@NonNull RConstraintLayout rootView,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpaceListBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root, equivalent to inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpaceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView below does so only when asked, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_space_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpaceListBinding bind(@NonNull View rootView) {
    // If the layout lacks this id, findChildViewById returns null and the exception message ends
    // with the resource name of recycler.
    int id = R.id.recycler;
    RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
    if (recycler == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the root to be an RConstraintLayout; any other root class throws
    // ClassCastException.
    return new DialogSpaceListBinding((RConstraintLayout) rootView, recycler);
  }
}
