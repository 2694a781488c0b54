/*
 * Binds the item_search_fanwen layout: a ConstraintLayout root with textContent, textTitle and
 * textType children. inflate builds the tree and bind looks the three children up by ID in that
 * order. It returns a binding that holds them or throws with the name of the first absent one.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;
import com.ruffian.library.widget.RTextView;

public final class ItemSearchFanwenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final RTextView textType;

  private ItemSearchFanwenBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textContent, @NonNull TextView textTitle, @NonNull RTextView textType) {
    this.rootView = rootView;
    this.textContent = textContent;
    this.textTitle = textTitle;
    this.textType = textType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchFanwenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchFanwenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only. The addView below attaches and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_search_fanwen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchFanwenBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    // A failed lookup leaves id on that child. With textContent found and textTitle absent,
    // textTitle is named and textType is skipped.
    missingId: {
      id = R.id.textContent;
      TextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.textType;
      // Typed as RTextView, unlike the other two children. A view of another class under this ID
      // throws ClassCastException here.
      RTextView textType = ViewBindings.findChildViewById(rootView, id);
      if (textType == null) {
        break missingId;
      }

      return new ItemSearchFanwenBinding((ConstraintLayout) rootView, textContent, textTitle,
          textType);
    }
    // Resolves the numeric ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
