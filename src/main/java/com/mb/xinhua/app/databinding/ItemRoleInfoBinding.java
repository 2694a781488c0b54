/*
 * Binds the item_role_info layout: an RConstraintLayout root with imageSelect, textName and
 * textRole children. inflate builds the tree and bind looks up the three children by ID, keeping
 * them with the root in final fields. If one is absent, bind throws and names the first missing
 * one.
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
import com.ruffian.library.widget.RTextView;

public final class ItemRoleInfoBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final ImageView imageSelect;

  @NonNull
  public final TextView textName;

  @NonNull
  public final RTextView textRole;

  private ItemRoleInfoBinding(@NonNull RConstraintLayout rootView,
      @NonNull ImageView imageSelect, @NonNull TextView textName, @NonNull RTextView textRole) {
    this.rootView = rootView;
    this.imageSelect = imageSelect;
    this.textName = textName;
    this.textRole = textRole;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoleInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoleInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params. Attaching happens in the addView below,
    // which requires a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.item_role_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoleInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    // The block exits on the first null lookup with id set to that ID. For example, a missing
    // textRole, after imageSelect and textName are found, is the one reported.
    missingId: {
      id = R.id.imageSelect;
      ImageView imageSelect = ViewBindings.findChildViewById(rootView, id);
      if (imageSelect == null) {
        break missingId;
      }

      id = R.id.textName;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.textRole;
      // A view with this ID that is not an RTextView fails the assignment with ClassCastException
      // instead of reaching the null check.
      RTextView textRole = ViewBindings.findChildViewById(rootView, id);
      if (textRole == null) {
        break missingId;
      }

      return new ItemRoleInfoBinding((RConstraintLayout) rootView, imageSelect, textName,
          textRole);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
