/*
 * Binds dialog_task_guide_web, an RConstraintLayout root with five TextViews: tvAddress, tvCancel,
 * tvConfirm, tvContent and tvTitle. The fields are camel case, but bind resolves them through
 * snake-case ids such as R.id.tv_address, so renaming an id in the layout means changing the
 * matching line in bind. inflate and bind form one path: inflate creates the views, and bind
 * checks that all five are present before calling the private constructor.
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

public final class DialogTaskGuideWebBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private DialogTaskGuideWebBinding(@NonNull RConstraintLayout rootView,
      @NonNull TextView tvAddress, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvAddress = tvAddress;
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
  public static DialogTaskGuideWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaskGuideWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_task_guide_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTaskGuideWebBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block; id then names it in the exception.
    int id;
    // Lookups run in field order; for example, with tv_cancel and tv_title both missing, tv_cancel
    // is reported because it is tried first.
    missingId: {
      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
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

      // Only reached when all five ids resolved; the root must be an RConstraintLayout or the cast
      // throws.
      return new DialogTaskGuideWebBinding((RConstraintLayout) rootView, tvAddress, tvCancel,
          tvConfirm, tvContent, tvTitle);
    }
    // The message uses the resource name of the snake-case id, such as the one for tv_content, not
    // the field name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
