/*
 * Gives typed access to the close image, scroll container, content and title texts, and submit
 * button of the dialog_buy_give_tips layout. inflate builds the layout and delegates to bind. bind
 * looks up the five children by id and constructs the binding only when all are present. A missing
 * child makes bind throw NullPointerException naming the first absent id, so callers never see a
 * partly filled binding.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RTextView;

public final class DialogBuyGiveTipsBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final TextView textContent;

  /**
   * Typed as RTextView; bind's assignment throws ClassCastException if this id refers to a plain
   * TextView or another type.
   */
  @NonNull
  public final RTextView textSubmit;

  @NonNull
  public final TextView textTitle;

  private DialogBuyGiveTipsBinding(@NonNull RConstraintLayout rootView,
      @NonNull ImageView imageClose, @NonNull NestedScrollView scroll,
      @NonNull TextView textContent, @NonNull RTextView textSubmit, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.imageClose = imageClose;
    this.scroll = scroll;
    this.textContent = textContent;
    this.textSubmit = textSubmit;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBuyGiveTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuyGiveTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the returned view is the layout root needed by bind.
    View root = inflater.inflate(R.layout.dialog_buy_give_tips, parent, false);
    // A true flag with a null parent makes this addView call throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBuyGiveTipsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Children are checked in field order, imageClose first; the first failure ends the block.
      id = R.id.imageClose;
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.textContent;
      TextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.textSubmit;
      RTextView textSubmit = ViewBindings.findChildViewById(rootView, id);
      if (textSubmit == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast checks only the root's type; the children's types were checked when each was
      // assigned.
      return new DialogBuyGiveTipsBinding((RConstraintLayout) rootView, imageClose, scroll,
          textContent, textSubmit, textTitle);
    }
    // id is the last one tried, which is the missing view; its full resource name becomes the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
