/*
 * Binds the item_source_material layout: inflate creates it, and bind collects an image and two
 * text views by id under an RConstraintLayout root. The root is stored twice, as rootView behind
 * getRoot and as the public clAll, so both point at one view. The three lookups run in the order
 * ivType, tvMessage, tvTitle. The first one absent stops binding with an exception naming its id.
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

public final class ItemSourceMaterialBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  /**
   * Same object as the root, set from the cast in bind rather than from an id lookup.
   */
  @NonNull
  public final RConstraintLayout clAll;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  private ItemSourceMaterialBinding(@NonNull RConstraintLayout rootView,
      @NonNull RConstraintLayout clAll, @NonNull ImageView ivType, @NonNull TextView tvMessage,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clAll = clAll;
    this.ivType = ivType;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSourceMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSourceMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_source_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSourceMaterialBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // The root itself is clAll, so no lookup and no null branch is needed; a root that is not an
      // RConstraintLayout throws ClassCastException.
      RConstraintLayout clAll = (RConstraintLayout) rootView;

      id = R.id.ivType;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemSourceMaterialBinding((RConstraintLayout) rootView, clAll, ivType, tvMessage,
          tvTitle);
    }
    // id holds whichever lookup failed, for example R.id.tvMessage when ivType was found but
    // tvMessage was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
