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
 * The layout's root is its only view, so rootView and tvTitle always refer to the same RTextView.
 */
public final class ItemProcedureTypeBinding implements ViewBinding {
  @NonNull
  private final RTextView rootView;

  @NonNull
  public final RTextView tvTitle;

  private ItemProcedureTypeBinding(@NonNull RTextView rootView, @NonNull RTextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProcedureTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProcedureTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_procedure_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProcedureTypeBinding bind(@NonNull View rootView) {
    // Casting null does not throw. Without this check, a binding whose fields are both null would
    // be returned.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root view is not an RTextView.
    RTextView tvTitle = (RTextView) rootView;

    return new ItemProcedureTypeBinding((RTextView) rootView, tvTitle);
  }
}
