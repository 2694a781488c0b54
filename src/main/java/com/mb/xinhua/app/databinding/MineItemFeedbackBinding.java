/*
 * Binds the mine_item_feedback layout, a ConstraintLayout holding two image views, ivDel and
 * ivImage. bind looks them up one after another, each time first storing the ID it is about to
 * search for. When a lookup returns null, the shared error path therefore reports exactly that ID.
 * inflate creates the tree and delegates to bind.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;
import com.ruffian.library.widget.RImageView;

public final class MineItemFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final RImageView ivImage;

  private MineItemFeedbackBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDel,
      @NonNull RImageView ivImage) {
    this.rootView = rootView;
    this.ivDel = ivDel;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens below through addView.
    View root = inflater.inflate(R.layout.mine_item_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemFeedbackBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID to the error below.
    int id;
    missingId: {
      // Order decides which ID is reported: if both views were absent, the error names ivDel and
      // the ivImage lookup never runs.
      id = R.id.ivDel;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.ivImage;
      RImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // The root is cast, not checked; a root that is not a ConstraintLayout throws
      // ClassCastException here after both lookups succeed.
      return new MineItemFeedbackBinding((ConstraintLayout) rootView, ivDel, ivImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
