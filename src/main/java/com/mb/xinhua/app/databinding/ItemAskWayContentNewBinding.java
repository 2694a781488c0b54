/*
 * Exposes the views of item_ask_way_content_new: a RecyclerView and two RTextView labels,
 * textReletePic and textTimeVein, under a ConstraintLayout root. Callers get an instance from
 * inflate, which inflates the resource and delegates to bind, or they call bind directly on an
 * existing tree. bind checks each required child before the private constructor stores it.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;
import com.ruffian.library.widget.RTextView;

public final class ItemAskWayContentNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RTextView textReletePic;

  @NonNull
  public final RTextView textTimeVein;

  private ItemAskWayContentNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull RTextView textReletePic,
      @NonNull RTextView textTimeVein) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.textReletePic = textReletePic;
    this.textTimeVein = textTimeVein;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAskWayContentNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is left detached, and its layout attributes are not turned into
    // LayoutParams until some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAskWayContentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns this layout's root for bind to inspect, while the parent
    // still supplies LayoutParams. Attaching on the next line requires a non-null parent.
    View root = inflater.inflate(R.layout.item_ask_way_content_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAskWayContentNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run recyclerView, textReletePic, textTimeVein. Breaking out leaves id at the one
    // that failed, so only the first absent view is reported.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textReletePic;
      RTextView textReletePic = ViewBindings.findChildViewById(rootView, id);
      if (textReletePic == null) {
        break missingId;
      }

      id = R.id.textTimeVein;
      RTextView textTimeVein = ViewBindings.findChildViewById(rootView, id);
      if (textTimeVein == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new ItemAskWayContentNewBinding((ConstraintLayout) rootView, recyclerView,
          textReletePic, textTimeVein);
    }
    // Example: if only textTimeVein is absent, the first two lookups succeed and the message names
    // R.id.textTimeVein.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
