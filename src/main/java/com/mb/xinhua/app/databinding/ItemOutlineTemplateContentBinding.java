/*
 * Binds item_outline_template_content, whose whole layout is one RTextView, so the root and the
 * textView field are the same object. inflate builds it and calls bind, which needs no id lookups.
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

public final class ItemOutlineTemplateContentBinding implements ViewBinding {
  @NonNull
  private final RTextView rootView;

  @NonNull
  public final RTextView textView;

  private ItemOutlineTemplateContentBinding(@NonNull RTextView rootView,
      @NonNull RTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOutlineTemplateContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOutlineTemplateContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_outline_template_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOutlineTemplateContentBinding bind(@NonNull View rootView) {
    // Rejects null explicitly, because casting null succeeds and nothing else here touches the
    // view; without this check, the binding would hold null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an RTextView throws ClassCastException here.
    RTextView textView = (RTextView) rootView;

    return new ItemOutlineTemplateContentBinding((RTextView) rootView, textView);
  }
}
