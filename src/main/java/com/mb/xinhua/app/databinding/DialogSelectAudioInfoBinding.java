/*
 * Binds the dialog_select_audio_info layout to a holder exposing a LinearLayout, two RTextViews
 * and two TextViews under an RConstraintLayout root. inflate produces the view tree and passes the
 * root to bind. bind checks the five ids in field order: linearInfo, textAiCard, textCopy,
 * textInfo, textTitle. The first missing id aborts binding with a NullPointerException that names
 * it, so no partly filled instance is built.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RTextView;

public final class DialogSelectAudioInfoBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final LinearLayout linearInfo;

  @NonNull
  public final RTextView textAiCard;

  @NonNull
  public final RTextView textCopy;

  @NonNull
  public final TextView textInfo;

  @NonNull
  public final TextView textTitle;

  /**
   * Private so that instances come only from bind, after all five views have been found.
   */
  private DialogSelectAudioInfoBinding(@NonNull RConstraintLayout rootView,
      @NonNull LinearLayout linearInfo, @NonNull RTextView textAiCard, @NonNull RTextView textCopy,
      @NonNull TextView textInfo, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.linearInfo = linearInfo;
    this.textAiCard = textAiCard;
    this.textCopy = textCopy;
    this.textInfo = textInfo;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectAudioInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is built without a container and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectAudioInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below rather than by the inflater; when it is true, parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_select_audio_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectAudioInfoBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // Each step overwrites id before its lookup, so if textCopy is absent the break leaves id
    // equal to R.id.textCopy for the message.
    missingId: {
      id = R.id.linearInfo;
      LinearLayout linearInfo = ViewBindings.findChildViewById(rootView, id);
      if (linearInfo == null) {
        break missingId;
      }

      id = R.id.textAiCard;
      RTextView textAiCard = ViewBindings.findChildViewById(rootView, id);
      if (textAiCard == null) {
        break missingId;
      }

      id = R.id.textCopy;
      RTextView textCopy = ViewBindings.findChildViewById(rootView, id);
      if (textCopy == null) {
        break missingId;
      }

      id = R.id.textInfo;
      TextView textInfo = ViewBindings.findChildViewById(rootView, id);
      if (textInfo == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The root must be an RConstraintLayout or the cast throws ClassCastException.
      return new DialogSelectAudioInfoBinding((RConstraintLayout) rootView, linearInfo, textAiCard,
          textCopy, textInfo, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
