/*
 * Binds the item_material_collect layout to typed fields. inflate builds the view tree from that
 * resource, adds it to a parent only on request, and passes it to bind. bind looks up five
 * descendant views by ID and keeps them, with the ConstraintLayout root, in final fields. An
 * absent ID makes bind throw rather than return a partly filled binding.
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
import com.ruffian.library.widget.RImageView;

/**
 * The constructor is private, so instances come only from bind, which has checked every view for
 * null before building one.
 */
public final class ItemMaterialCollectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final ImageView tvCollect;

  @NonNull
  public final RImageView tvCopy;

  private ItemMaterialCollectBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llBottom, @NonNull TextView textContent, @NonNull TextView textTime,
      @NonNull ImageView tvCollect, @NonNull RImageView tvCopy) {
    this.rootView = rootView;
    this.llBottom = llBottom;
    this.textContent = textContent;
    this.textTime = textTime;
    this.tvCollect = tvCollect;
    this.tvCopy = tvCopy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMaterialCollectBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes get no LayoutParams from a container, so
    // prefer the three-argument form for items placed in a ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMaterialCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so the inflater can build LayoutParams from it; the
    // addView below attaches the root only when asked.
    View root = inflater.inflate(R.layout.item_material_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMaterialCollectBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a null lookup breaks out with id still holding the ID just tried. The error
    // therefore names the first missing view in this order; if textContent and textTime are both
    // absent, only textContent is reported.
    missingId: {
      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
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

      id = R.id.tvCollect;
      ImageView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tvCopy;
      RImageView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemMaterialCollectBinding((ConstraintLayout) rootView, llBottom, textContent,
          textTime, tvCollect, tvCopy);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
