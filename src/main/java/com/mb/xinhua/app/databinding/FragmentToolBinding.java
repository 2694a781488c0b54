/*
 * Binds the fragment_tool layout, a FrameLayout root holding an ImageView and a RecyclerView.
 * inflate hands the inflated root to bind, which looks up imageView and then rvTool. If one is
 * missing, bind throws NullPointerException with the resource name of the first one missing;
 * otherwise it casts the root and stores all three views.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;

public final class FragmentToolBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView rvTool;

  private FragmentToolBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageView,
      @NonNull RecyclerView rvTool) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.rvTool = rvTool;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned for bind; attaching, if requested,
    // follows.
    View root = inflater.inflate(R.layout.fragment_tool, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToolBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.rvTool;
      RecyclerView rvTool = ViewBindings.findChildViewById(rootView, id);
      if (rvTool == null) {
        break missingId;
      }

      return new FragmentToolBinding((FrameLayout) rootView, imageView, rvTool);
    }
    // Example: if imageView exists but rvTool does not, id was last set to R.id.rvTool, so that is
    // the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
