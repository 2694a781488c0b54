/*
 * Binds the view_xiaozhi_ai layout into one object with a typed field for each of six children, so
 * callers reach them without lookups of their own. Either inflate overload creates the layout and
 * passes it to bind. bind resolves the six child ids in turn and either builds the instance or
 * throws, naming the first absent view. The root must be a ConstraintLayout, because bind casts to
 * it.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;
import com.ruffian.library.widget.RTextView;

public final class ViewXiaozhiAiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageAi;

  @NonNull
  public final TextView imageHi;

  @NonNull
  public final RecyclerView recyclerAiQuestion;

  @NonNull
  public final TextView textHi;

  @NonNull
  public final RTextView textHint;

  @NonNull
  public final RTextView textNewYear;

  private ViewXiaozhiAiBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageAi,
                               @NonNull TextView imageHi, @NonNull RecyclerView recyclerAiQuestion,
                               @NonNull TextView textHi, @NonNull RTextView textHint,
                               @NonNull RTextView textNewYear) {
    this.rootView = rootView;
    this.imageAi = imageAi;
    this.imageHi = imageHi;
    this.recyclerAiQuestion = recyclerAiQuestion;
    this.textHi = textHi;
    this.textHint = textHint;
    this.textNewYear = textNewYear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewXiaozhiAiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewXiaozhiAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can supply layout params for the root, while
    // attaching is left to addView below. When attachToParent is true, parent must be non-null or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_xiaozhi_ai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewXiaozhiAiBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. id is set before
    // each lookup, so on a miss it holds the id of the view that was not found.
    missingId: {
      id = R.id.imageAi;
      ImageView imageAi = ViewBindings.findChildViewById(rootView, id);
      if (imageAi == null) {
        break missingId;
      }

      id = R.id.imageHi;
      TextView imageHi = ViewBindings.findChildViewById(rootView, id);
      if (imageHi == null) {
        break missingId;
      }

      id = R.id.recyclerAiQuestion;
      RecyclerView recyclerAiQuestion = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAiQuestion == null) {
        break missingId;
      }

      id = R.id.textHi;
      TextView textHi = ViewBindings.findChildViewById(rootView, id);
      if (textHi == null) {
        break missingId;
      }

      id = R.id.textHint;
      RTextView textHint = ViewBindings.findChildViewById(rootView, id);
      if (textHint == null) {
        break missingId;
      }

      id = R.id.textNewYear;
      RTextView textNewYear = ViewBindings.findChildViewById(rootView, id);
      if (textNewYear == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ViewXiaozhiAiBinding((ConstraintLayout) rootView, imageAi, imageHi,
          recyclerAiQuestion, textHi, textHint, textNewYear);
    }
    // Example: if imageAi is found but imageHi is absent, id is R.id.imageHi and the message ends
    // in that id's resource name, package:id/imageHi. The later views are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
