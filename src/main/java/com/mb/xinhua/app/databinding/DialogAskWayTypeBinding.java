/*
 * Binds the dialog_ask_way_type layout to typed fields: inflate builds the view tree and passes
 * its root to bind, which finds the textExact and textMean children by id and stores them. Because
 * bind throws when either id is absent, an instance exists only with both fields filled.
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
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RTextView;

public final class DialogAskWayTypeBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final RTextView textExact;

  @NonNull
  public final RTextView textMean;

  /**
   * Private, so bind is the sole caller and every argument has already been null-checked.
   */
  private DialogAskWayTypeBinding(@NonNull RConstraintLayout rootView,
      @NonNull RTextView textExact, @NonNull RTextView textMean) {
    this.rootView = rootView;
    this.textExact = textExact;
    this.textMean = textMean;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAskWayTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAskWayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root here; attaching happens below, and with
    // attachToParent true a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_ask_way_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAskWayTypeBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.textExact;
      RTextView textExact = ViewBindings.findChildViewById(rootView, id);
      if (textExact == null) {
        break missingId;
      }

      id = R.id.textMean;
      RTextView textMean = ViewBindings.findChildViewById(rootView, id);
      if (textMean == null) {
        break missingId;
      }

      // The cast requires the layout's root to be an RConstraintLayout; any other root type throws
      // a ClassCastException even when both children were found.
      return new DialogAskWayTypeBinding((RConstraintLayout) rootView, textExact, textMean);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
