/*
 * Binds the dialog_outline layout to public final fields: an RLinearLayout root holding an
 * EditText, two RTextViews and a TextView. Construction is private, so instances come only from
 * bind, either directly or through inflate. bind checks the four ids in order and throws on the
 * first missing one, so callers can use every field without null checks.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class DialogOutlineBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final EditText edContent;

  @NonNull
  public final RTextView tvCancel;

  @NonNull
  public final RTextView tvConfirm;

  @NonNull
  public final TextView tvNum;

  /**
   * The constructor does no checks of its own, because bind has already confirmed each argument is
   * non-null.
   */
  private DialogOutlineBinding(@NonNull RLinearLayout rootView, @NonNull EditText edContent,
      @NonNull RTextView tvCancel, @NonNull RTextView tvConfirm, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.edContent = edContent;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOutlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOutlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_outline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOutlineBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single exit for all failures. Any break skips the return and falls
    // through to the name lookup for the last id tried.
    missingId: {
      id = R.id.edContent;
      EditText edContent = ViewBindings.findChildViewById(rootView, id);
      if (edContent == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      RTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      RTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // The root is the same object that was passed in, cast to the layout's root type, so
      // getRoot() returns the tree the caller supplied.
      return new DialogOutlineBinding((RLinearLayout) rootView, edContent, tvCancel, tvConfirm,
          tvNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
