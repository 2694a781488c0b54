/*
 * Binds the dialog_audio_doc_operate layout, whose root is an RLinearLayout: inflate builds the
 * views and bind fetches ten children by id, four of them plain View fields (viewEdit, viewExport,
 * viewGenerate, viewTransfer) alongside six text fields. Only bind calls the constructor, and only
 * after every lookup succeeded, so no field of a returned instance is null.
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

public final class DialogAudioDocOperateBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  /**
   * Typed RTextView while the other texts are plain TextView; the view found in bind must be of
   * that type or the assignment to the local fails with a ClassCastException.
   */
  @NonNull
  public final RTextView textCancel;

  @NonNull
  public final TextView textDelete;

  @NonNull
  public final TextView textEdit;

  @NonNull
  public final TextView textExport;

  @NonNull
  public final TextView textGenerate;

  @NonNull
  public final TextView textTransfer;

  @NonNull
  public final View viewEdit;

  @NonNull
  public final View viewExport;

  @NonNull
  public final View viewGenerate;

  @NonNull
  public final View viewTransfer;

  /**
   * Parameters are positional and bind passes them in the same order, so adding or reordering a
   * view means changing both places together.
   */
  private DialogAudioDocOperateBinding(@NonNull RLinearLayout rootView,
      @NonNull RTextView textCancel, @NonNull TextView textDelete, @NonNull TextView textEdit,
      @NonNull TextView textExport, @NonNull TextView textGenerate, @NonNull TextView textTransfer,
      @NonNull View viewEdit, @NonNull View viewExport, @NonNull View viewGenerate,
      @NonNull View viewTransfer) {
    this.rootView = rootView;
    this.textCancel = textCancel;
    this.textDelete = textDelete;
    this.textEdit = textEdit;
    this.textExport = textExport;
    this.textGenerate = textGenerate;
    this.textTransfer = textTransfer;
    this.viewEdit = viewEdit;
    this.viewExport = viewExport;
    this.viewGenerate = viewGenerate;
    this.viewTransfer = viewTransfer;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAudioDocOperateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from its XML and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAudioDocOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; attaching is done separately so that
    // the inflated root, not the parent the inflater would return on attach, is what bind
    // receives.
    View root = inflater.inflate(R.layout.dialog_audio_doc_operate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAudioDocOperateBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // The ten lookups run in field order and stop at the first null. Example: if textExport is
      // missing, id is R.id.textExport at the break, textGenerate through viewTransfer are never
      // looked up, and the exception names textExport.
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

      id = R.id.textExport;
      TextView textExport = ViewBindings.findChildViewById(rootView, id);
      if (textExport == null) {
        break missingId;
      }

      id = R.id.textGenerate;
      TextView textGenerate = ViewBindings.findChildViewById(rootView, id);
      if (textGenerate == null) {
        break missingId;
      }

      id = R.id.textTransfer;
      TextView textTransfer = ViewBindings.findChildViewById(rootView, id);
      if (textTransfer == null) {
        break missingId;
      }

      id = R.id.viewEdit;
      View viewEdit = ViewBindings.findChildViewById(rootView, id);
      if (viewEdit == null) {
        break missingId;
      }

      id = R.id.viewExport;
      View viewExport = ViewBindings.findChildViewById(rootView, id);
      if (viewExport == null) {
        break missingId;
      }

      id = R.id.viewGenerate;
      View viewGenerate = ViewBindings.findChildViewById(rootView, id);
      if (viewGenerate == null) {
        break missingId;
      }

      id = R.id.viewTransfer;
      View viewTransfer = ViewBindings.findChildViewById(rootView, id);
      if (viewTransfer == null) {
        break missingId;
      }

      // Requires the root itself to be an RLinearLayout; the lookups searched below the root, so
      // the root's own type is checked only by this cast.
      return new DialogAudioDocOperateBinding((RLinearLayout) rootView, textCancel, textDelete,
          textEdit, textExport, textGenerate, textTransfer, viewEdit, viewExport, viewGenerate,
          viewTransfer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
