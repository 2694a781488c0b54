/*
 * Binds view_input_popup, a dialog body with an REditText for input alongside title, content,
 * cancel and confirm text views. inflate builds the tree, and bind fetches the five children by
 * id, starting with the edit field. It then returns a holder whose fields reach each child and
 * whose getRoot returns the RConstraintLayout.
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
import com.ruffian.library.widget.REditText;

public final class ViewInputPopupBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final REditText etInput;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind after every child has been found.
   */
  private ViewInputPopupBinding(@NonNull RConstraintLayout rootView, @NonNull REditText etInput,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInputPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInputPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params. Attaching is kept separate so that inflate
    // returns the popup root, not the parent.
    View root = inflater.inflate(R.layout.view_input_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInputPopupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    // Every child is mandatory and no field is optional, so any single missing view ends binding
    // with an exception instead of leaving a null field.
    missingId: {
      // et_input is tried first, so a layout missing it reports et_input even if the text views
      // are also absent.
      id = R.id.et_input;
      REditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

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
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast holds only if the layout's root element is an RConstraintLayout.
      return new ViewInputPopupBinding((RConstraintLayout) rootView, etInput, tvCancel, tvConfirm,
          tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
