/*
 * Binds the dialog_share layout, an RLinearLayout root with five RTextView children, to a typed
 * holder. inflate builds the tree and hands the root to bind. bind resolves textCancel, tvCopy,
 * tvMoments, tvTencent and tvWX in that order and throws a NullPointerException naming the first
 * one it cannot find.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class DialogShareBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final RTextView textCancel;

  @NonNull
  public final RTextView tvCopy;

  @NonNull
  public final RTextView tvMoments;

  @NonNull
  public final RTextView tvTencent;

  @NonNull
  public final RTextView tvWX;

  /**
   * Only bind calls this, and only once all five children have been found.
   */
  private DialogShareBinding(@NonNull RLinearLayout rootView, @NonNull RTextView textCancel,
      @NonNull RTextView tvCopy, @NonNull RTextView tvMoments, @NonNull RTextView tvTencent,
      @NonNull RTextView tvWX) {
    this.rootView = rootView;
    this.textCancel = textCancel;
    this.tvCopy = tvCopy;
    this.tvMoments = tvMoments;
    this.tvTencent = tvTencent;
    this.tvWX = tvWX;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params without attaching; attachment happens only through the explicit
    // addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // id always holds the id of the lookup in progress, so a break carries the failing view's id
    // to the error path.
    missingId: {
      id = R.id.textCancel;
      RTextView textCancel = ViewBindings.findChildViewById(rootView, id);
      if (textCancel == null) {
        break missingId;
      }

      id = R.id.tvCopy;
      RTextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tvMoments;
      RTextView tvMoments = ViewBindings.findChildViewById(rootView, id);
      if (tvMoments == null) {
        break missingId;
      }

      id = R.id.tvTencent;
      RTextView tvTencent = ViewBindings.findChildViewById(rootView, id);
      if (tvTencent == null) {
        break missingId;
      }

      id = R.id.tvWX;
      RTextView tvWX = ViewBindings.findChildViewById(rootView, id);
      if (tvWX == null) {
        break missingId;
      }

      // Every lookup succeeded; the root must be an RLinearLayout or the cast throws
      // ClassCastException.
      return new DialogShareBinding((RLinearLayout) rootView, textCancel, tvCopy, tvMoments,
          tvTencent, tvWX);
    }
    // getResourceName converts the numeric id to its package:id/name form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
