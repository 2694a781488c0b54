/*
 * Binds item_hot_word_new, a layout consisting of a single RTextView. bind skips ID lookup
 * entirely: after a null check it casts the root and uses that one view for both rootView and
 * text. Both inflate overloads inflate the layout and then delegate to bind.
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

/**
 * A view binding class for the layout resource {@code R.layout.item_hot_word_new}.
 */
public final class ItemHotWordNewBinding implements ViewBinding {
  @NonNull
  private final RTextView rootView;

  /**
   * Refers to the root view itself, not to a child; bind assigns the same cast object to both
   * fields.
   */
  @NonNull
  public final RTextView text;

  private ItemHotWordNewBinding(@NonNull RTextView rootView, @NonNull RTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public RTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotWordNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotWordNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_hot_word_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotWordNewBinding bind(@NonNull View rootView) {
    // A null root fails here with the parameter name, before any cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ClassCastException if the root is not an RTextView; no other check is made on the view.
    RTextView text = (RTextView) rootView;

    return new ItemHotWordNewBinding((RTextView) rootView, text);
  }
}
