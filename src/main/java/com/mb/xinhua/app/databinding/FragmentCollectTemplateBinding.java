/*
 * Holds the FrameLayout root of R.layout.fragment_collect_template and exposes no child views, so
 * bind only checks and casts the root.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mb.xinhua.app.R;

public final class FragmentCollectTemplateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentCollectTemplateBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollectTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the layout root as the returned view even when a parent is
    // given, so bind receives the root and never the parent.
    View root = inflater.inflate(R.layout.fragment_collect_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectTemplateBinding bind(@NonNull View rootView) {
    // A null root is reported here by name, before the FrameLayout cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentCollectTemplateBinding((FrameLayout) rootView);
  }
}
