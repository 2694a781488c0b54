/*
 * Wraps the LinearLayout root of the space member empty layout and exposes no child views. Both
 * inflate overloads create the view tree and hand it to bind, which only rejects null and casts
 * the root.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mb.xinhua.app.R;

public final class LayoutSpaceMemberEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutSpaceMemberEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpaceMemberEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpaceMemberEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_space_member_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpaceMemberEmptyBinding bind(@NonNull View rootView) {
    // This is the only check bind makes, since the layout has no child views to look up.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails here with ClassCastException.
    return new LayoutSpaceMemberEmptyBinding((LinearLayout) rootView);
  }
}
