/*
 * Wraps the item_home_study layout so callers get its ConstraintLayout root and its two TextViews,
 * textIndex and textTitle, as typed fields. An instance comes either from an inflate overload,
 * which inflates the layout and then calls bind, or from passing an already inflated view to bind
 * directly. bind looks up each child by ID and is the only caller of the private constructor.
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
 * A view binding class for the layout resource {@code R.layout.item_home_study}.
 */
public final class ItemHomeStudyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textIndex;

  @NonNull
  public final TextView textTitle;

  private ItemHomeStudyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textIndex,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.textIndex = textIndex;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeStudyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout parameters without
    // attaching the view. Attaching is done by hand below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_study, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeStudyBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id first, so a break out of this block leaves id naming the
    // absent view. For example, if textIndex is found but textTitle is not, id holds
    // R.id.textTitle.
    missingId: {
      id = R.id.textIndex;
      TextView textIndex = ViewBindings.findChildViewById(rootView, id);
      if (textIndex == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ItemHomeStudyBinding((ConstraintLayout) rootView, textIndex, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
