/*
 * Binds the item_recently_edited layout, a ConstraintLayout root holding an image, the llAll
 * container and two text views. inflate builds the tree and passes it to bind, which looks the
 * four children up by ID in a fixed order. It stores them in final fields and throws on the first
 * one that is absent.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;

public final class ItemRecentlyEditedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * A LinearLayout found among the root's children; only its reference is held here, not its own
   * children.
   */
  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textTime;

  private ItemRecentlyEditedBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull LinearLayout llAll, @NonNull TextView textName, @NonNull TextView textTime) {
    this.rootView = rootView;
    this.image = image;
    this.llAll = llAll;
    this.textName = textName;
    this.textTime = textTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecentlyEditedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecentlyEditedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. Attachment is done below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_recently_edited, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecentlyEditedBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    // Lookups run image, llAll, textName, textTime. If image and llAll are found but textName is
    // not, id still holds R.id.textName when the block is left, so that is the ID reported and
    // textTime is never searched.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.llAll;
      LinearLayout llAll = ViewBindings.findChildViewById(rootView, id);
      if (llAll == null) {
        break missingId;
      }

      id = R.id.textName;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.textTime;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      return new ItemRecentlyEditedBinding((ConstraintLayout) rootView, image, llAll, textName,
          textTime);
    }
    // getResourceName converts the numeric ID into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
