/*
 * Binds item_home_write_scene: an RConstraintLayout root holding an ImageView and two TextViews,
 * textViewOne and textViewTwo. The inflate overloads inflate the layout and hand the root to bind.
 * bind resolves the three children in the order imageView, textViewOne, textViewTwo and builds the
 * binding only when all exist; the first missing one is named in a NullPointerException.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;
import com.ruffian.library.widget.RConstraintLayout;

/**
 * A view binding class for the layout resource {@code R.layout.item_home_write_scene}.
 */
public final class ItemHomeWriteSceneBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  /**
   * Non-null once constructed, because bind breaks to the error path before construction if the
   * lookup returns null.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textViewOne;

  @NonNull
  public final TextView textViewTwo;

  private ItemHomeWriteSceneBinding(@NonNull RConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull TextView textViewOne,
      @NonNull TextView textViewTwo) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textViewOne = textViewOne;
    this.textViewTwo = textViewTwo;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeWriteSceneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeWriteSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater never attaches the view. Attaching, if
    // requested, is the separate addView call below.
    View root = inflater.inflate(R.layout.item_home_write_scene, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeWriteSceneBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so at a break it identifies exactly the view that was
    // not found. For example, imageView and textViewOne present but textViewTwo absent leaves
    // R.id.textViewTwo.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textViewOne;
      TextView textViewOne = ViewBindings.findChildViewById(rootView, id);
      if (textViewOne == null) {
        break missingId;
      }

      id = R.id.textViewTwo;
      TextView textViewTwo = ViewBindings.findChildViewById(rootView, id);
      if (textViewTwo == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the inflated root is not an RConstraintLayout.
      return new ItemHomeWriteSceneBinding((RConstraintLayout) rootView, imageView, textViewOne,
          textViewTwo);
    }
    // The resource name, not the raw integer, goes into the message so the missing view can be
    // identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
