/*
 * Binds the item_procedure_keyword layout, whose root is a lone RTextView: inflate creates it,
 * bind casts it, and tvTitle and getRoot both refer to that same view.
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

public final class ItemProcedureKeywordBinding implements ViewBinding {
  @NonNull
  private final RTextView rootView;

  @NonNull
  public final RTextView tvTitle;

  private ItemProcedureKeywordBinding(@NonNull RTextView rootView, @NonNull RTextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProcedureKeywordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProcedureKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params for that parent
    // without adding the view. The addView that follows does the attaching and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_procedure_keyword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProcedureKeywordBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup occurs here: the whole root is the title view, and a root of any other type
    // raises ClassCastException.
    RTextView tvTitle = (RTextView) rootView;

    return new ItemProcedureKeywordBinding((RTextView) rootView, tvTitle);
  }
}
