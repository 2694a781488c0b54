/*
 * Binds the search empty layout, a LinearLayout root with one image view found by id. Both inflate
 * overloads lead to bind. bind finds the image, uses the root itself as stateEmptyLinear and
 * returns the holder. If the image is absent from the root's descendants, bind throws
 * NullPointerException naming the missing id instead of returning a partly filled holder.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;

public final class LayoutSearchEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView loadingEmptyImg;

  /**
   * The same object as rootView. This field is not found through a lookup.
   */
  @NonNull
  public final LinearLayout stateEmptyLinear;

  private LayoutSearchEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView loadingEmptyImg, @NonNull LinearLayout stateEmptyLinear) {
    this.rootView = rootView;
    this.loadingEmptyImg = loadingEmptyImg;
    this.stateEmptyLinear = stateEmptyLinear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created with default layout parameters and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_search_empty, parent, false);
    // With a null parent, a true attachToParent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchEmptyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.loading_empty_img;
      // A null result means the inflated layout has no view with this id among the root's
      // descendants.
      AppCompatImageView loadingEmptyImg = ViewBindings.findChildViewById(rootView, id);
      if (loadingEmptyImg == null) {
        break missingId;
      }

      // Taken from the root, so it cannot be missing and needs no id step.
      LinearLayout stateEmptyLinear = (LinearLayout) rootView;

      return new LayoutSearchEmptyBinding((LinearLayout) rootView, loadingEmptyImg,
          stateEmptyLinear);
    }
    // Converts the int id to its resource name so the exception message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
