/*
 * Inflates the dialog_doc_operate layout and binds four text views, one RTextView and three
 * TextViews, beneath an RLinearLayout root. inflate creates the tree and delegates to bind, which
 * checks textCancel, textDelete, textEdit and textShare in that order. A holder is returned only
 * when all four exist; otherwise a NullPointerException names the first missing id.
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

public final class DialogDocOperateBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final RTextView textCancel;

  @NonNull
  public final TextView textDelete;

  @NonNull
  public final TextView textEdit;

  @NonNull
  public final TextView textShare;

  /**
   * Called only from bind with views already checked for null.
   */
  private DialogDocOperateBinding(@NonNull RLinearLayout rootView,
      @NonNull RTextView textCancel, @NonNull TextView textDelete, @NonNull TextView textEdit,
      @NonNull TextView textShare) {
    this.rootView = rootView;
    this.textCancel = textCancel;
    this.textDelete = textDelete;
    this.textEdit = textEdit;
    this.textShare = textShare;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDocOperateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDocOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is always the layout root and the parent only
    // shapes its layout parameters.
    View root = inflater.inflate(R.layout.dialog_doc_operate, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDocOperateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If textCancel and textDelete are found but textEdit is not, id holds R.id.textEdit at the
    // break and textShare is never looked up.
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

      id = R.id.textEdit;
      TextView textEdit = ViewBindings.findChildViewById(rootView, id);
      if (textEdit == null) {
        break missingId;
      }

      id = R.id.textShare;
      TextView textShare = ViewBindings.findChildViewById(rootView, id);
      if (textShare == null) {
        break missingId;
      }

      // ClassCastException results if the root is not an RLinearLayout.
      return new DialogDocOperateBinding((RLinearLayout) rootView, textCancel, textDelete, textEdit,
          textShare);
    }
    // Turns the numeric id into its resource name so the thrown message identifies the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
