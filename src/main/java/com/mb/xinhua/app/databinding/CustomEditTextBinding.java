/*
 * Turns the custom_edit_text layout into an object holding its ConstraintLayout root, an ImageView
 * and an REditText from the ruffian widget library. inflate inflates the layout and hands the root
 * to bind. bind requires both children, checking imageClean first, and throws a
 * NullPointerException naming the first id it cannot find.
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
import com.ruffian.library.widget.REditText;

public final class CustomEditTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageClean;

  @NonNull
  public final REditText phoneEtTel;

  private CustomEditTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageClean, @NonNull REditText phoneEtTel) {
    this.rootView = rootView;
    this.imageClean = imageClean;
    this.phoneEtTel = phoneEtTel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Detached form: nothing is attached, so the caller must place getRoot into a hierarchy.
   */
  @NonNull
  public static CustomEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only lends layout parameters; attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomEditTextBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; its id is reported below.
    int id;
    missingId: {
      id = R.id.imageClean;
      ImageView imageClean = ViewBindings.findChildViewById(rootView, id);
      if (imageClean == null) {
        break missingId;
      }

      // If both children are absent, only imageClean is reported, because the block ends at the
      // first null.
      id = R.id.phoneEtTel;
      REditText phoneEtTel = ViewBindings.findChildViewById(rootView, id);
      if (phoneEtTel == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The cast here makes a root of another type fail
      // with ClassCastException.
      return new CustomEditTextBinding((ConstraintLayout) rootView, imageClean, phoneEtTel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
