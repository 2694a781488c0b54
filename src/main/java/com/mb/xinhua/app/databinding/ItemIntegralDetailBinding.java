/*
 * Binds item_integral_detail: a ConstraintLayout root with three TextViews, textTaskIntegral,
 * textTaskName and textTaskTime. The inflate overloads inflate the layout, optionally attach it to
 * the parent, and call bind. bind looks up the three IDs in that order and returns a binding only
 * when all are found. Otherwise it reports the first missing one through a NullPointerException.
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

/**
 * A view binding class for the layout resource {@code R.layout.item_integral_detail}.
 */
public final class ItemIntegralDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Assigned only by bind after a non-null lookup, so it is never null.
   */
  @NonNull
  public final TextView textTaskIntegral;

  @NonNull
  public final TextView textTaskName;

  @NonNull
  public final TextView textTaskTime;

  private ItemIntegralDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textTaskIntegral, @NonNull TextView textTaskName,
      @NonNull TextView textTaskTime) {
    this.rootView = rootView;
    this.textTaskIntegral = textTaskIntegral;
    this.textTaskName = textTaskName;
    this.textTaskTime = textTaskTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIntegralDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIntegralDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout parameters while
    // leaving attachment to the explicit addView step below.
    View root = inflater.inflate(R.layout.item_integral_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntegralDetailBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup, control leaves this labeled block with id holding that lookup's ID.
    // Later lookups are skipped, so textTaskIntegral missing means textTaskName and textTaskTime
    // are never searched.
    missingId: {
      id = R.id.textTaskIntegral;
      TextView textTaskIntegral = ViewBindings.findChildViewById(rootView, id);
      if (textTaskIntegral == null) {
        break missingId;
      }

      id = R.id.textTaskName;
      TextView textTaskName = ViewBindings.findChildViewById(rootView, id);
      if (textTaskName == null) {
        break missingId;
      }

      id = R.id.textTaskTime;
      TextView textTaskTime = ViewBindings.findChildViewById(rootView, id);
      if (textTaskTime == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new ItemIntegralDetailBinding((ConstraintLayout) rootView, textTaskIntegral,
          textTaskName, textTaskTime);
    }
    // The numeric ID is turned into its resource name so the exception message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
