/*
 * Inflates the dialog_course_select_time layout and binds three TextViews beneath an RLinearLayout
 * root. Both inflate overloads finish in bind, which resolves textAll, textMoon and textWeek in
 * that order. A missing id raises a NullPointerException carrying that id's resource name, so no
 * partly filled holder is ever returned.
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
import com.ruffian.library.widget.RLinearLayout;

public final class DialogCourseSelectTimeBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final TextView textAll;

  @NonNull
  public final TextView textMoon;

  @NonNull
  public final TextView textWeek;

  private DialogCourseSelectTimeBinding(@NonNull RLinearLayout rootView, @NonNull TextView textAll,
      @NonNull TextView textMoon, @NonNull TextView textWeek) {
    this.rootView = rootView;
    this.textAll = textAll;
    this.textMoon = textMoon;
    this.textWeek = textWeek;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCourseSelectTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCourseSelectTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned view is always the layout root; the parent, if any,
    // only supplies layout parameters.
    View root = inflater.inflate(R.layout.dialog_course_select_time, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCourseSelectTimeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // For example, with textAll present and textMoon missing, id is R.id.textMoon when control
    // leaves this block.
    missingId: {
      id = R.id.textAll;
      TextView textAll = ViewBindings.findChildViewById(rootView, id);
      if (textAll == null) {
        break missingId;
      }

      id = R.id.textMoon;
      TextView textMoon = ViewBindings.findChildViewById(rootView, id);
      if (textMoon == null) {
        break missingId;
      }

      id = R.id.textWeek;
      TextView textWeek = ViewBindings.findChildViewById(rootView, id);
      if (textWeek == null) {
        break missingId;
      }

      // The root must be an RLinearLayout for this cast to succeed.
      return new DialogCourseSelectTimeBinding((RLinearLayout) rootView, textAll, textMoon,
          textWeek);
    }
    // getResourceName converts the numeric id so the exception text shows the view's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
