/*
 * Wraps the LinearLayout root of the company member empty layout and exposes no child views. Both
 * inflate overloads build the view tree and pass it to bind, which rejects null and casts the
 * root.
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

public final class LayoutCompanyMemberEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutCompanyMemberEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCompanyMemberEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCompanyMemberEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching is done below when asked, so a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_company_member_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCompanyMemberEmptyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails here with ClassCastException.
    return new LayoutCompanyMemberEmptyBinding((LinearLayout) rootView);
  }
}
