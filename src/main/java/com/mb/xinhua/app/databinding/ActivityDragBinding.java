/*
 * Binds the drag layout, a LinearLayout root holding a Button and a RecyclerView. inflate creates
 * the tree and hands it to bind. bind looks up the button first, then takes the root as main, then
 * looks up the recycler, and it returns a binding only when both children exist.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;

public final class ActivityDragBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Only bind calls this, so every argument has already been checked for null.
   */
  private ActivityDragBinding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull LinearLayout main, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.button = button;
    this.main = main;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated layout rather than the parent, which bind depends
    // on.
    View root = inflater.inflate(R.layout.activity_drag, parent, false);
    // A null parent with attachToParent set to true fails in addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDragBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id holding either R.id.button or R.id.recycler, whichever lookup failed
    // first.
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // Cast before the recycler lookup: a root that is not a LinearLayout throws a
      // ClassCastException even when the recycler is missing.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      return new ActivityDragBinding((LinearLayout) rootView, button, main, recycler);
    }
    // For example, with the button present and no recycler, the message names R.id.recycler's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
