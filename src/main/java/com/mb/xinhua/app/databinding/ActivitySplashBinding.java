/*
 * Binds the splash layout's root ConstraintLayout and its single required TextView, textSecond,
 * held in a public final field. inflate creates the tree from R.layout.activity_splash and
 * forwards it to bind. bind resolves the view by id and throws a NullPointerException naming the
 * resource when it cannot. Each call produces a new binding, and nothing is cached between calls.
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
 * Holds the skip button of R.layout.activity_splash.
 */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textSecond;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textSecond) {
    this.rootView = rootView;
    this.textSecond = textSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and the view is added afterwards, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // The first view that is not found ends the lookups; its id is reported below.
    int id;
    missingId: {
      id = R.id.textSecond;
      TextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      return new ActivitySplashBinding((ConstraintLayout) rootView, textSecond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
