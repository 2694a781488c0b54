/*
 * Binds layout_collect_empty, whose LinearLayout root is itself stateEmptyLinear and contains one
 * required AppCompatImageView. inflate creates the root, and bind resolves the image and then
 * passes the root in under both names.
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

public final class LayoutCollectEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView loadingEmptyImg;

  /**
   * The same object as rootView, under another name.
   */
  @NonNull
  public final LinearLayout stateEmptyLinear;

  private LayoutCollectEmptyBinding(@NonNull LinearLayout rootView,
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
  public static LayoutCollectEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCollectEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout root itself, which bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.layout_collect_empty, parent, false);
    // Requires a non-null parent when attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCollectEmptyBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      // The only lookup, so bind throws only for a missing image or a root that is not a
      // LinearLayout.
      id = R.id.loading_empty_img;
      AppCompatImageView loadingEmptyImg = ViewBindings.findChildViewById(rootView, id);
      if (loadingEmptyImg == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because findChildViewById looks only among the
      // root's children.
      LinearLayout stateEmptyLinear = (LinearLayout) rootView;

      return new LayoutCollectEmptyBinding((LinearLayout) rootView, loadingEmptyImg,
          stateEmptyLinear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
