/*
 * Binds the dialog_share_get layout to a holder with two ImageViews and two TextViews under a
 * ConstraintLayout root. inflate builds the tree and passes its root to bind. bind checks ivClose,
 * ivHead, tvDay and tvNum in that order and throws a NullPointerException naming the first missing
 * id.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;

public final class DialogShareGetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvNum;

  /**
   * Private; instances come only from bind once all four views are found.
   */
  private DialogShareGetBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivHead, @NonNull TextView tvDay, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivHead = ivHead;
    this.tvDay = tvDay;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareGetBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), producing a detached root with no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareGetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since the addView below dereferences it.
    View root = inflater.inflate(R.layout.dialog_share_get, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareGetBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivHead;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tvDay;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      // This is the last check: if only tvNum is absent, the first three lookups pass and the
      // thrown message names the resource name of R.id.tvNum.
      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root.
      return new DialogShareGetBinding((ConstraintLayout) rootView, ivClose, ivHead, tvDay, tvNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
