/*
 * Binds the dialog_audio_time_low layout to seven child references plus its RConstraintLayout
 * root. inflate creates the views, optionally attaches the root to a parent, and then defers to
 * bind, which resolves each id in turn and either builds the binding or throws naming the first
 * missing id. The returned object only holds references and does no work of its own.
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

public final class DialogAudioTimeLowBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final TextView textFileTime;

  @NonNull
  public final TextView textUserTime;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View view;

  /**
   * Reached only from bind, after each of the seven lookups returned non-null.
   */
  private DialogAudioTimeLowBinding(@NonNull RConstraintLayout rootView,
      @NonNull ImageView imageClose, @NonNull TextView textFileTime,
      @NonNull TextView textUserTime, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.imageClose = imageClose;
    this.textFileTime = textFileTime;
    this.textUserTime = textUserTime;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  /**
   * Narrows the ViewBinding return type to RConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAudioTimeLowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params for the root and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAudioTimeLowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating so that bind gets the inflated root; a null parent
    // with attachToParent true fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_audio_time_low, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAudioTimeLowBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // Order of checks is imageClose, textFileTime, textUserTime, tvCancel, tvConfirm, tvTitle,
      // view. Example: with tvCancel missing, id equals R.id.tvCancel when the block is left, the
      // remaining three ids are never looked up, and the exception names tvCancel.
      id = R.id.imageClose;
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.textFileTime;
      TextView textFileTime = ViewBindings.findChildViewById(rootView, id);
      if (textFileTime == null) {
        break missingId;
      }

      id = R.id.textUserTime;
      TextView textUserTime = ViewBindings.findChildViewById(rootView, id);
      if (textUserTime == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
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

      // The root must itself be an RConstraintLayout or this cast throws a ClassCastException.
      return new DialogAudioTimeLowBinding((RConstraintLayout) rootView, imageClose, textFileTime,
          textUserTime, tvCancel, tvConfirm, tvTitle, view);
    }
    // Converts the id left in id into its package:id/name form for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
