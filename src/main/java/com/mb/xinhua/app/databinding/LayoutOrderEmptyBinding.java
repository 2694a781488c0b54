/*
 * Binds the order empty layout, a LinearLayout root containing one image view found by id. The
 * inflate overloads build the tree, optionally attach it to a parent and pass it to bind. bind
 * resolves the image, reuses the root as stateEmptyLinear and returns the holder. A missing image
 * produces a NullPointerException that carries the missing view's resource name.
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

public final class LayoutOrderEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView loadingEmptyImg;

  /**
   * Refers to the root itself. It exists as a field but is never looked up by id.
   */
  @NonNull
  public final LinearLayout stateEmptyLinear;

  private LayoutOrderEmptyBinding(@NonNull LinearLayout rootView,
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
  public static LayoutOrderEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout's own root, which bind
    // needs. Attaching is done separately below.
    View root = inflater.inflate(R.layout.layout_order_empty, parent, false);
    // A true value with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderEmptyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.loading_empty_img;
      // Searches only below rootView. A null result sends control to the error path with id still
      // set to loading_empty_img.
      AppCompatImageView loadingEmptyImg = ViewBindings.findChildViewById(rootView, id);
      if (loadingEmptyImg == null) {
        break missingId;
      }

      // Taken from the root, so no id is recorded and no failure is possible on this step.
      LinearLayout stateEmptyLinear = (LinearLayout) rootView;

      return new LayoutOrderEmptyBinding((LinearLayout) rootView, loadingEmptyImg, stateEmptyLinear
          );
    }
    // getResourceName maps the int id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
