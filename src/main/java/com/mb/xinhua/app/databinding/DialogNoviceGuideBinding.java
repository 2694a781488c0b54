/*
 * Binds the dialog_novice_guide layout, whose root RelativeLayout also serves as the clAll field.
 * inflate creates the tree and bind looks up ivBottom, ivTop and view beneath the root, throwing
 * with the first missing id's resource name. getRoot and clAll therefore return the same object.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;

public final class DialogNoviceGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same instance as rootView; bind fills it with the cast root rather than with a lookup, so it
   * can never be reported as missing.
   */
  @NonNull
  public final RelativeLayout clAll;

  @NonNull
  public final ImageView ivBottom;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final View view;

  private DialogNoviceGuideBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout clAll,
      @NonNull ImageView ivBottom, @NonNull ImageView ivTop, @NonNull View view) {
    this.rootView = rootView;
    this.clAll = clAll;
    this.ivBottom = ivBottom;
    this.ivTop = ivTop;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoviceGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoviceGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_novice_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoviceGuideBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // clAll is taken to be the root itself, so no search is done; the cast throws
      // ClassCastException if the root is not a RelativeLayout, before any child lookup.
      RelativeLayout clAll = (RelativeLayout) rootView;

      id = R.id.ivBottom;
      ImageView ivBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivBottom == null) {
        break missingId;
      }

      id = R.id.ivTop;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is cast a second time here; both casts refer to the same object, so clAll and
      // rootView end up equal.
      return new DialogNoviceGuideBinding((RelativeLayout) rootView, clAll, ivBottom, ivTop, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
