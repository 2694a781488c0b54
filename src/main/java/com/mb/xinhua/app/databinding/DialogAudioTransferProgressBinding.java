/*
 * Binds the dialog_audio_transfer_progress layout: inflate creates the views, and bind finds
 * btnCancel, progressBar, textSpeed and textTitle below the RConstraintLayout root before building
 * the object. If any of the four ids is missing, bind throws with that id's resource name instead
 * of returning, so a returned binding always has all four fields set.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RTextView;

public final class DialogAudioTransferProgressBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  /**
   * Declared RTextView, so the view under this id must be that type or bind fails when assigning
   * it.
   */
  @NonNull
  public final RTextView btnCancel;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textSpeed;

  @NonNull
  public final TextView textTitle;

  /**
   * bind passes the four children in field order; changes here must match that call.
   */
  private DialogAudioTransferProgressBinding(@NonNull RConstraintLayout rootView,
      @NonNull RTextView btnCancel, @NonNull ProgressBar progressBar, @NonNull TextView textSpeed,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.progressBar = progressBar;
    this.textSpeed = textSpeed;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAudioTransferProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach, which drops the root's XML layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAudioTransferProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding afterwards keeps root, not the parent, as the value handed
    // to bind; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_audio_transfer_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAudioTransferProgressBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // Example: if progressBar is missing, btnCancel is found, id becomes R.id.progressBar, the
      // block exits, textSpeed and textTitle are never searched, and the message names
      // progressBar.
      id = R.id.btnCancel;
      RTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textSpeed;
      TextView textSpeed = ViewBindings.findChildViewById(rootView, id);
      if (textSpeed == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Requires the root to be an RConstraintLayout; another root type throws a
      // ClassCastException here.
      return new DialogAudioTransferProgressBinding((RConstraintLayout) rootView, btnCancel,
          progressBar, textSpeed, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
