/*
 * Binds the dialog_manuscript_title layout, an RLinearLayout root with five required children:
 * edTitle, imageManuscriptClean, tvCancel, tvConfirm and tvNum. The inflate overloads inflate the
 * layout detached, optionally attach it to a parent, and pass the root to bind. bind resolves
 * every child by ID and throws on the first absent one. So an instance exists only when all five
 * references are non-null.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class DialogManuscriptTitleBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final EditText edTitle;

  @NonNull
  public final ImageView imageManuscriptClean;

  @NonNull
  public final RTextView tvCancel;

  @NonNull
  public final RTextView tvConfirm;

  @NonNull
  public final TextView tvNum;

  /**
   * Private, so instances come only from bind after every child has been found.
   */
  private DialogManuscriptTitleBinding(@NonNull RLinearLayout rootView, @NonNull EditText edTitle,
      @NonNull ImageView imageManuscriptClean, @NonNull RTextView tvCancel,
      @NonNull RTextView tvConfirm, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.edTitle = edTitle;
    this.imageManuscriptClean = imageManuscriptClean;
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
  public static DialogManuscriptTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, leaving the root unattached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogManuscriptTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed no matter what attachToParent is, so the returned view is the layout root
    // rather than the parent.
    View root = inflater.inflate(R.layout.dialog_manuscript_title, parent, false);
    if (attachToParent) {
      // Manual attachment honours attachToParent; a null parent here would fail on addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogManuscriptTitleBinding bind(@NonNull View rootView) {
    // Look up each required child view; stop at the first one that is missing.
    int id;
    missingId: {
      id = R.id.edTitle;
      // findChildViewById looks beneath the root, not at the root itself. A non-ViewGroup root
      // makes this first lookup return null, and edTitle is reported.
      EditText edTitle = ViewBindings.findChildViewById(rootView, id);
      if (edTitle == null) {
        break missingId;
      }

      id = R.id.imageManuscriptClean;
      ImageView imageManuscriptClean = ViewBindings.findChildViewById(rootView, id);
      if (imageManuscriptClean == null) {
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

      // Reached only when all five lookups succeed. The root must be an RLinearLayout or the cast
      // throws ClassCastException.
      return new DialogManuscriptTitleBinding((RLinearLayout) rootView, edTitle,
          imageManuscriptClean, tvCancel, tvConfirm, tvNum);
    }
    // Example: edTitle found, imageManuscriptClean absent: id is R.id.imageManuscriptClean, and
    // the later IDs are never checked or reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
