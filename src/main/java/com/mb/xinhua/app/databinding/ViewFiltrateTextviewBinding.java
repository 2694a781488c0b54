/*
 * Binds view_filtrate_textview, a layout made of a single RTextView. Because that text view is the
 * root itself, bind does no id lookup. It casts the given view and stores it twice, as the root
 * and as tvText.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mb.xinhua.app.R;
import com.ruffian.library.widget.RTextView;

public final class ViewFiltrateTextviewBinding implements ViewBinding {
  @NonNull
  private final RTextView rootView;

  @NonNull
  public final RTextView tvText;

  private ViewFiltrateTextviewBinding(@NonNull RTextView rootView, @NonNull RTextView tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public RTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFiltrateTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFiltrateTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_filtrate_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFiltrateTextviewBinding bind(@NonNull View rootView) {
    // With no child lookup that could fail, this null check and the cast below are the only
    // validation. A root that is not an RTextView throws ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvText and getRoot return the same object, so changes made through either one affect the
    // single view.
    RTextView tvText = (RTextView) rootView;

    return new ViewFiltrateTextviewBinding((RTextView) rootView, tvText);
  }
}
