/*
 * Binds the dialog_search_select_sort layout, an RLinearLayout root holding two RTextView
 * children, to a typed holder. inflate creates the tree and forwards the root to bind, which
 * resolves textSortNormal and then textSortUse by id. The first one that is absent stops the
 * search and is named in the thrown exception.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class DialogSearchSelectSortBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final RTextView textSortNormal;

  @NonNull
  public final RTextView textSortUse;

  private DialogSearchSelectSortBinding(@NonNull RLinearLayout rootView,
      @NonNull RTextView textSortNormal, @NonNull RTextView textSortUse) {
    this.rootView = rootView;
    this.textSortNormal = textSortNormal;
    this.textSortUse = textSortUse;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSearchSelectSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSearchSelectSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it, while false keeps the root
    // detached until the explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_search_select_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSearchSelectSortBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // id holds the last id tried, so after a break it names exactly the view that was not found.
    missingId: {
      id = R.id.textSortNormal;
      RTextView textSortNormal = ViewBindings.findChildViewById(rootView, id);
      if (textSortNormal == null) {
        break missingId;
      }

      id = R.id.textSortUse;
      RTextView textSortUse = ViewBindings.findChildViewById(rootView, id);
      if (textSortUse == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the cast fails with ClassCastException if the
      // root is not an RLinearLayout.
      return new DialogSearchSelectSortBinding((RLinearLayout) rootView, textSortNormal,
          textSortUse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
