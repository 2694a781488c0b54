/*
 * Binds the dialog_audio_time_tip_horizontal layout: inflate builds its view tree and hands the
 * root to bind, which looks up six children (imageClose, textContent, tvCancel, tvKnow, tvTitle
 * and view) and passes them to the private constructor. Because construction happens only after
 * all six are found, callers can use every field without null checks.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;
import com.ruffian.library.widget.RConstraintLayout;

public final class DialogAudioTimeTipHorizontalBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvKnow;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view;

  /**
   * Private, so the null checks in bind are the only path to an instance.
   */
  private DialogAudioTimeTipHorizontalBinding(@NonNull RConstraintLayout rootView,
      @NonNull ImageView imageClose, @NonNull TextView textContent, @NonNull TextView tvCancel,
      @NonNull TextView tvKnow, @NonNull TextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.imageClose = imageClose;
    this.textContent = textContent;
    this.tvCancel = tvCancel;
    this.tvKnow = tvKnow;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  /**
   * Returns the root typed as RConstraintLayout, narrowing ViewBinding's View return type.
   */
  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAudioTimeTipHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach; the root then carries no layout params from its
    // XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAudioTimeTipHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; when attachToParent is true it must be non-null,
    // as addView is called on it directly.
    View root = inflater.inflate(R.layout.dialog_audio_time_tip_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAudioTimeTipHorizontalBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // Checks follow field order and id tracks the current lookup. Example: if tvKnow is absent,
      // id is R.id.tvKnow at the break, tvTitle and view are never searched, and the exception
      // names tvKnow.
      id = R.id.imageClose;
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.textContent;
      TextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvKnow;
      TextView tvKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvKnow == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Root type is checked only by this cast; a non-RConstraintLayout root throws a
      // ClassCastException.
      return new DialogAudioTimeTipHorizontalBinding((RConstraintLayout) rootView, imageClose,
          textContent, tvCancel, tvKnow, tvTitle, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
