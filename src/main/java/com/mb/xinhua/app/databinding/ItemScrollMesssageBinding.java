/*
 * Binds the item_scroll_messsage layout: an RConstraintLayout root with an imageHead RImageView
 * and a textContent TextView. inflate builds the tree and bind resolves both children by ID,
 * returning a binding only when both exist.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RImageView;

public final class ItemScrollMesssageBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final RImageView imageHead;

  @NonNull
  public final TextView textContent;

  private ItemScrollMesssageBinding(@NonNull RConstraintLayout rootView,
      @NonNull RImageView imageHead, @NonNull TextView textContent) {
    this.rootView = rootView;
    this.imageHead = imageHead;
    this.textContent = textContent;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScrollMesssageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScrollMesssageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params without attaching. The addView below attaches and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_scroll_messsage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScrollMesssageBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    // With two lookups, the reported ID is imageHead if it is missing, else textContent.
    // textContent is not searched when imageHead has already failed.
    missingId: {
      id = R.id.imageHead;
      // Typed as RImageView, so a plain image view under this ID throws ClassCastException here.
      RImageView imageHead = ViewBindings.findChildViewById(rootView, id);
      if (imageHead == null) {
        break missingId;
      }

      id = R.id.textContent;
      TextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      return new ItemScrollMesssageBinding((RConstraintLayout) rootView, imageHead, textContent);
    }
    // The numeric ID is turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
