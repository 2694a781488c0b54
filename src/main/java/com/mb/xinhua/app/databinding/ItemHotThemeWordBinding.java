/*
 * Binds item_hot_theme_word, whose whole layout is a single RTextView. bind does no ID lookup. It
 * casts the given root and stores that same view as both rootView and textWord, so both refer to
 * one object. The inflate overloads inflate the layout and then call bind.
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
 * A view binding class for the layout resource {@code R.layout.item_hot_theme_word}.
 */
public final class ItemHotThemeWordBinding implements ViewBinding {
  @NonNull
  private final RTextView rootView;

  /**
   * Same view as rootView, so changing its text or style changes the root itself.
   */
  @NonNull
  public final RTextView textWord;

  private ItemHotThemeWordBinding(@NonNull RTextView rootView, @NonNull RTextView textWord) {
    this.rootView = rootView;
    this.textWord = textWord;
  }

  @Override
  @NonNull
  public RTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotThemeWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotThemeWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_hot_theme_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotThemeWordBinding bind(@NonNull View rootView) {
    // There is no child lookup here that could fail first, so a null root is rejected explicitly,
    // with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not an RTextView.
    RTextView textWord = (RTextView) rootView;

    return new ItemHotThemeWordBinding((RTextView) rootView, textWord);
  }
}
