/*
 * Wraps item_step_answer, whose root is one TextView: bind checks it is non-null, casts it and
 * stores it as both rootView and text, so getRoot and text return the same view.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mb.xinhua.app.R;

public final class ItemStepAnswerBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text;

  private ItemStepAnswerBinding(@NonNull TextView rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStepAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, returning a detached view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStepAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_step_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStepAnswerBinding bind(@NonNull View rootView) {
    // Rejects null before casting, so the failure names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    TextView text = (TextView) rootView;

    return new ItemStepAnswerBinding((TextView) rootView, text);
  }
}
