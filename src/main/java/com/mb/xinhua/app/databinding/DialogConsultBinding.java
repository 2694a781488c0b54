/*
 * Inflates the dialog_consult layout, whose root is an RLinearLayout, and binds five named child
 * views to final fields. Both inflate overloads delegate to bind after inflating, and bind can
 * also wrap a tree obtained elsewhere. bind resolves ivClose, ivCode, llCode, llPhone and
 * textConfirm in that order and throws a NullPointerException naming the first id that is not
 * present.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class DialogConsultBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final RLinearLayout llCode;

  @NonNull
  public final RLinearLayout llPhone;

  @NonNull
  public final RTextView textConfirm;

  /**
   * Called only by bind, so every argument is already known to be non-null.
   */
  private DialogConsultBinding(@NonNull RLinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivCode, @NonNull RLinearLayout llCode, @NonNull RLinearLayout llPhone,
      @NonNull RTextView textConfirm) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivCode = ivCode;
    this.llCode = llCode;
    this.llPhone = llPhone;
    this.textConfirm = textConfirm;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConsultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConsultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is never attached during inflation; the parent, when given, only shapes the layout
    // parameters of the returned root.
    View root = inflater.inflate(R.layout.dialog_consult, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConsultBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // For example, when ivClose and ivCode resolve but llCode does not, id holds R.id.llCode when
    // control breaks to the error path below.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivCode;
      ImageView ivCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.llCode;
      RLinearLayout llCode = ViewBindings.findChildViewById(rootView, id);
      if (llCode == null) {
        break missingId;
      }

      id = R.id.llPhone;
      RLinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.textConfirm;
      RTextView textConfirm = ViewBindings.findChildViewById(rootView, id);
      if (textConfirm == null) {
        break missingId;
      }

      // ClassCastException results if the root of the tree is not an RLinearLayout.
      return new DialogConsultBinding((RLinearLayout) rootView, ivClose, ivCode, llCode, llPhone,
          textConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
