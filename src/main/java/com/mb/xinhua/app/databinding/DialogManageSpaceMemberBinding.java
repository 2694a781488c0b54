/*
 * Binds the dialog_manage_space_member layout to its four required children: ivClose, a
 * RecyclerView named recycler, tvAddMerber and tvTitle. The root is an RConstraintLayout. The
 * inflate overloads inflate the layout without attaching, add it to a parent on request, and call
 * bind. bind resolves the children by ID in a fixed order, throws on the first one missing, and
 * otherwise builds the binding.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RTextView;

public final class DialogManageSpaceMemberBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Only the RecyclerView view is held here; its adapter and layout manager are not set by this
   * binding.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RTextView tvAddMerber;

  @NonNull
  public final TextView tvTitle;

  private DialogManageSpaceMemberBinding(@NonNull RConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull RecyclerView recycler, @NonNull RTextView tvAddMerber,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.recycler = recycler;
    this.tvAddMerber = tvAddMerber;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogManageSpaceMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogManageSpaceMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so that root is the layout root; the parent, when present, shapes
    // the layout params only.
    View root = inflater.inflate(R.layout.dialog_manage_space_member, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogManageSpaceMemberBinding bind(@NonNull View rootView) {
    // Look up each required child view; stop at the first one that is missing.
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.recycler;
      // A view with this ID that is not a RecyclerView fails with ClassCastException at this
      // assignment rather than being reported as missing.
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tvAddMerber;
      RTextView tvAddMerber = ViewBindings.findChildViewById(rootView, id);
      if (tvAddMerber == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only after all four lookups succeed; the cast requires an RConstraintLayout root.
      return new DialogManageSpaceMemberBinding((RConstraintLayout) rootView, ivClose, recycler,
          tvAddMerber, tvTitle);
    }
    // Example: if ivClose and recycler are found but tvAddMerber is not, id is R.id.tvAddMerber
    // and the message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
