/*
 * Binds the dialog_result_detail layout to final fields: an RConstraintLayout with a content
 * TextView and two RTextViews. Instances come from bind, either directly or via inflate. bind
 * returns only after all three children are found by id; otherwise it throws, naming the missing
 * one.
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
import com.ruffian.library.widget.RTextView;

/**
 * Holds no state beyond the view references, all assigned once in the constructor.
 */
public final class DialogResultDetailBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final TextView textViewContent;

  @NonNull
  public final RTextView textViewCopy;

  @NonNull
  public final RTextView textViewPaste;

  private DialogResultDetailBinding(@NonNull RConstraintLayout rootView,
      @NonNull TextView textViewContent, @NonNull RTextView textViewCopy,
      @NonNull RTextView textViewPaste) {
    this.rootView = rootView;
    this.textViewContent = textViewContent;
    this.textViewCopy = textViewCopy;
    this.textViewPaste = textViewPaste;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogResultDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogResultDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params, since attachToRoot is false.
    // Attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_result_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogResultDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The children are searched in the order content, copy, paste, and the first id not found
      // stops the search.
      id = R.id.textViewContent;
      TextView textViewContent = ViewBindings.findChildViewById(rootView, id);
      if (textViewContent == null) {
        break missingId;
      }

      id = R.id.textViewCopy;
      RTextView textViewCopy = ViewBindings.findChildViewById(rootView, id);
      if (textViewCopy == null) {
        break missingId;
      }

      id = R.id.textViewPaste;
      RTextView textViewPaste = ViewBindings.findChildViewById(rootView, id);
      if (textViewPaste == null) {
        break missingId;
      }

      // The root is the same view passed to bind, cast to RConstraintLayout. A root of another
      // type throws ClassCastException here.
      return new DialogResultDetailBinding((RConstraintLayout) rootView, textViewContent,
          textViewCopy, textViewPaste);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
