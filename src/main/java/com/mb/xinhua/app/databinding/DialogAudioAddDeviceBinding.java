/*
 * Binds the dialog_audio_add_device layout: inflate turns the layout into views, then bind looks
 * up btnAdd, btnDetail, ivDesc and ivLogo under the root and passes them with the root to the
 * private constructor. Callers keep the returned object and reach the root through getRoot and
 * each child through its final public field.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RTextView;

public final class DialogAudioAddDeviceBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final RTextView btnAdd;

  @NonNull
  public final RTextView btnDetail;

  @NonNull
  public final ImageView ivDesc;

  @NonNull
  public final ImageView ivLogo;

  private DialogAudioAddDeviceBinding(@NonNull RConstraintLayout rootView, @NonNull RTextView btnAdd,
      @NonNull RTextView btnDetail, @NonNull ImageView ivDesc, @NonNull ImageView ivLogo) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnDetail = btnDetail;
    this.ivDesc = ivDesc;
    this.ivLogo = ivLogo;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower RConstraintLayout type, so callers get the
   * layout class without casting.
   */
  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAudioAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root's XML layout params are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAudioAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_audio_add_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAudioAddDeviceBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // The ids are checked in field order and id always holds the one just looked up, so the
      // break reports that one. Example: if ivDesc is missing, the lookup for ivLogo never runs
      // and the message names ivDesc, in the form package:id/ivDesc.
      id = R.id.btnAdd;
      RTextView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnDetail;
      RTextView btnDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnDetail == null) {
        break missingId;
      }

      id = R.id.ivDesc;
      ImageView ivDesc = ViewBindings.findChildViewById(rootView, id);
      if (ivDesc == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      // Needs the root to be an RConstraintLayout, otherwise a ClassCastException follows.
      return new DialogAudioAddDeviceBinding((RConstraintLayout) rootView, btnAdd, btnDetail,
          ivDesc, ivLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
