/*
 * Wraps the root of the item_placeholder layout as a ViewBinding, with no child views exposed:
 * inflate builds the view tree, and bind casts its root to ConstraintLayout and holds it.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mb.xinhua.app.R;

public final class ItemPlaceholderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemPlaceholderBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that suit it. The addView below
    // does the attaching, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlaceholderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemPlaceholderBinding((ConstraintLayout) rootView);
  }
}
