/*
 * Binds the item_procedure_outline layout: inflate builds the tree, then bind finds the ivDelete,
 * tvOutline and tvPosition children by ID and keeps them with the root in final fields. The root
 * RConstraintLayout is held twice, as rootView and as tvTitle. An absent child makes bind throw
 * instead of returning a partial binding.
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

public final class ItemProcedureOutlineBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvOutline;

  @NonNull
  public final TextView tvPosition;

  /**
   * Refers to the same view object as rootView, not to a child.
   */
  @NonNull
  public final RConstraintLayout tvTitle;

  private ItemProcedureOutlineBinding(@NonNull RConstraintLayout rootView,
      @NonNull ImageView ivDelete, @NonNull TextView tvOutline, @NonNull TextView tvPosition,
      @NonNull RConstraintLayout tvTitle) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.tvOutline = tvOutline;
    this.tvPosition = tvPosition;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProcedureOutlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProcedureOutlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. Attaching is done below and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_procedure_outline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProcedureOutlineBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    // Each failed lookup jumps out of this block with id still set to the ID just tried. For
    // example, if ivDelete is found but tvOutline is not, the message names tvOutline and
    // tvPosition is never searched.
    missingId: {
      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tvOutline;
      TextView tvOutline = ViewBindings.findChildViewById(rootView, id);
      if (tvOutline == null) {
        break missingId;
      }

      id = R.id.tvPosition;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      // Reuses the root itself rather than a looked-up child, so no null check applies.
      RConstraintLayout tvTitle = (RConstraintLayout) rootView;

      return new ItemProcedureOutlineBinding((RConstraintLayout) rootView, ivDelete, tvOutline,
          tvPosition, tvTitle);
    }
    // getResourceName turns the numeric ID into its readable resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
