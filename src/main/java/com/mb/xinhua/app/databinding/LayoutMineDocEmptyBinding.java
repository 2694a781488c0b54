/*
 * Binds the personal document empty layout, a LinearLayout root with an image and a retry
 * TextView, both found by id. inflate creates the tree, optionally adds it to a parent and calls
 * bind. bind looks up the image, reuses the root as stateEmptyLinear, then looks up the retry
 * text. The first id that cannot be found is reported in a NullPointerException. Callers can
 * attach a click handler to textRetryLoad through its public field.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;

public final class LayoutMineDocEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView loadingEmptyImg;

  /**
   * The same object as rootView, not a separate child view.
   */
  @NonNull
  public final LinearLayout stateEmptyLinear;

  @NonNull
  public final TextView textRetryLoad;

  private LayoutMineDocEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView loadingEmptyImg, @NonNull LinearLayout stateEmptyLinear,
      @NonNull TextView textRetryLoad) {
    this.rootView = rootView;
    this.loadingEmptyImg = loadingEmptyImg;
    this.stateEmptyLinear = stateEmptyLinear;
    this.textRetryLoad = textRetryLoad;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMineDocEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMineDocEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the parent must not be null, since addView is called on it below.
    View root = inflater.inflate(R.layout.layout_mine_doc_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMineDocEmptyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.loading_empty_img;
      // Looked up first. If both this and textRetryLoad are missing, the message names
      // loading_empty_img.
      AppCompatImageView loadingEmptyImg = ViewBindings.findChildViewById(rootView, id);
      if (loadingEmptyImg == null) {
        break missingId;
      }

      // No id is assigned for this step because the root itself is used. After a later break, id
      // therefore refers to textRetryLoad, not to this view.
      LinearLayout stateEmptyLinear = (LinearLayout) rootView;

      // Example: if the image is found but this id is absent, the break leaves id at
      // R.id.textRetryLoad and the exception names it.
      id = R.id.textRetryLoad;
      TextView textRetryLoad = ViewBindings.findChildViewById(rootView, id);
      if (textRetryLoad == null) {
        break missingId;
      }

      return new LayoutMineDocEmptyBinding((LinearLayout) rootView, loadingEmptyImg,
          stateEmptyLinear, textRetryLoad);
    }
    // Reached only by a break. The stored id is turned into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
