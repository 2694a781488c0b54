/*
 * Binds the item_polish_condition layout, whose root is itself a single RTextView: inflate builds
 * the view, bind casts it, and both getRoot and the text field then return that one view object.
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

public final class ItemPolishConditionBinding implements ViewBinding {
  @NonNull
  private final RTextView rootView;

  @NonNull
  public final RTextView text;

  private ItemPolishConditionBinding(@NonNull RTextView rootView, @NonNull RTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public RTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPolishConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPolishConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attach stays false here. Attaching happens in the
    // addView below, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_polish_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPolishConditionBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Root and text are the same object, so this cast fails with ClassCastException for any other
    // root type.
    RTextView text = (RTextView) rootView;

    return new ItemPolishConditionBinding((RTextView) rootView, text);
  }
}
