/*
 * Wraps the LinearLayout root of the talk empty layout and exposes no child views. The inflate
 * overloads build the tree and pass it to bind, which rejects null and casts the root.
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

public final class LayoutTalkEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutTalkEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTalkEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets default layout parameters and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTalkEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_talk_empty, parent, false);
    // If attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTalkEmptyBinding bind(@NonNull View rootView) {
    // With no child views to look up, this null test is the whole validation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a LinearLayout.
    return new LayoutTalkEmptyBinding((LinearLayout) rootView);
  }
}
