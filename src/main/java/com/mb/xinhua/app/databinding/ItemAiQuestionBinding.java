/*
 * Wraps the item_ai_question layout, whose ConstraintLayout root holds a single RTextView exposed
 * as text. inflate creates the tree and delegates to bind, which looks up text once and either
 * builds the binding or throws an exception naming the missing ID.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;
import com.ruffian.library.widget.RTextView;

public final class ItemAiQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RTextView text;

  private ItemAiQuestionBinding(@NonNull ConstraintLayout rootView, @NonNull RTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false and added afterwards, so bind receives this layout's root rather
    // than the parent. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_ai_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiQuestionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.text;
      RTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a ConstraintLayout.
      return new ItemAiQuestionBinding((ConstraintLayout) rootView, text);
    }
    // With only one lookup, id is always R.id.text here, so the message can only name that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
