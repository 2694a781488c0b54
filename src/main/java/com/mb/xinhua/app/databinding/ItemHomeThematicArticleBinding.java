/*
 * Binds the item_home_thematic_article layout: a ConstraintLayout root plus an RImageView and two
 * TextViews, textContent and textTime. Both inflate overloads inflate the layout and pass the
 * result to bind. bind looks up the three children by ID in a fixed order and builds the binding
 * only when all of them exist. Otherwise it throws a NullPointerException naming the first missing
 * ID.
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
import com.ruffian.library.widget.RImageView;

/**
 * A view binding class for the layout resource {@code R.layout.item_home_thematic_article}.
 */
public final class ItemHomeThematicArticleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set once, by bind, only after its lookup returned non-null, so it is never null on a
   * constructed binding.
   */
  @NonNull
  public final RImageView imageView;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView textTime;

  private ItemHomeThematicArticleBinding(@NonNull ConstraintLayout rootView,
      @NonNull RImageView imageView, @NonNull TextView textContent, @NonNull TextView textTime) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textContent = textContent;
    this.textTime = textTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeThematicArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeThematicArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The one-argument overload arrives here with a null parent. The inflated root then gets no
    // layout parameters from a parent and is not attached anywhere.
    View root = inflater.inflate(R.layout.item_home_thematic_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeThematicArticleBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run imageView, textContent, textTime. If imageView is present and textContent is
    // absent, the message below names textContent even when textTime is also missing, because the
    // block exits at the first failure.
    missingId: {
      id = R.id.imageView;
      RImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textContent;
      TextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.textTime;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new ItemHomeThematicArticleBinding((ConstraintLayout) rootView, imageView, textContent,
          textTime);
    }
    // getResourceName turns the numeric ID left in id into its resource name, so the exception
    // message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
