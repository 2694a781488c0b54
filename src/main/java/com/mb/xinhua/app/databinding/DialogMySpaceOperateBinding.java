/*
 * Binds the dialog_my_space_operate layout, whose root is an RLinearLayout holding one RTextView
 * and three TextViews. inflate produces the view tree and bind resolves textCancel, textDelete,
 * tvManageMember and tvUpdateName under that root, returning a binding only when all exist; the
 * first absent id ends the call with a NullPointerException naming it. getRoot returns the same
 * RLinearLayout that was passed to bind.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class DialogMySpaceOperateBinding implements ViewBinding {
  /**
   * Typed as RLinearLayout because bind casts the root to that class; changing the layout's root
   * element to another type makes bind throw ClassCastException.
   */
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final RTextView textCancel;

  @NonNull
  public final TextView textDelete;

  @NonNull
  public final TextView tvManageMember;

  @NonNull
  public final TextView tvUpdateName;

  private DialogMySpaceOperateBinding(@NonNull RLinearLayout rootView,
      @NonNull RTextView textCancel, @NonNull TextView textDelete,
      @NonNull TextView tvManageMember, @NonNull TextView tvUpdateName) {
    this.rootView = rootView;
    this.textCancel = textCancel;
    this.textDelete = textDelete;
    this.tvManageMember = tvManageMember;
    this.tvUpdateName = tvUpdateName;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMySpaceOperateBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with no parent and no attachment; the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMySpaceOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_my_space_operate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMySpaceOperateBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.textCancel;
      RTextView textCancel = ViewBindings.findChildViewById(rootView, id);
      if (textCancel == null) {
        break missingId;
      }

      id = R.id.textDelete;
      TextView textDelete = ViewBindings.findChildViewById(rootView, id);
      if (textDelete == null) {
        break missingId;
      }

      id = R.id.tvManageMember;
      TextView tvManageMember = ViewBindings.findChildViewById(rootView, id);
      if (tvManageMember == null) {
        break missingId;
      }

      id = R.id.tvUpdateName;
      TextView tvUpdateName = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateName == null) {
        break missingId;
      }

      // Only reached after all four views were found, so none of the fields is ever null.
      return new DialogMySpaceOperateBinding((RLinearLayout) rootView, textCancel, textDelete,
          tvManageMember, tvUpdateName);
    }
    // The message text is fixed; only the resource name part varies with the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
