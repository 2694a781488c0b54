/*
 * Binds the dialog_select_space layout to a holder with cancel, confirm, content and title text
 * views plus a plain View, all under an RConstraintLayout root. inflate creates the tree and
 * passes its root to bind. bind looks up the five ids in the order tv_cancel, tv_confirm,
 * tv_content, tv_title, view. Any missing id ends the search with a NullPointerException naming
 * it.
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
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RTextView;

public final class DialogSelectSpaceBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final RTextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so a widget of any View class with this id is accepted.
   */
  @NonNull
  public final View view;

  private DialogSelectSpaceBinding(@NonNull RConstraintLayout rootView,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull RTextView tvContent,
      @NonNull TextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied only by the addView below; true with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.dialog_select_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectSpaceBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      // The ids use snake case while the fields use camel case, so tvCancel maps to
      // R.id.tv_cancel; renaming an id in the layout means changing it here too.
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      RTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // All five views were found; the cast requires an RConstraintLayout root.
      return new DialogSelectSpaceBinding((RConstraintLayout) rootView, tvCancel, tvConfirm,
          tvContent, tvTitle, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
