/*
 * Wraps the dialog_audio_unbind_confirm layout and gives callers typed references to its eight
 * child views. Callers either inflate the layout, which ends in bind, or hand an already inflated
 * root straight to bind. bind looks up every child by ID and calls the private constructor only
 * when all are found, so a built instance never holds a missing view; otherwise it throws, naming
 * the first absent ID.
 */
package com.mb.xinhua.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mb.xinhua.app.R;
import com.ruffian.library.widget.RConstraintLayout;

public final class DialogAudioUnbindConfirmBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it as the layout's root type instead
   * of a plain View.
   */
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final ImageView imageRadio;

  @NonNull
  public final LinearLayout linearOption;

  @NonNull
  public final TextView textCancel;

  @NonNull
  public final TextView textConfirm;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView textOption;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final View viewDividerTop;

  /**
   * Private so that instances come only from bind, after all eight children have been found.
   */
  private DialogAudioUnbindConfirmBinding(@NonNull RConstraintLayout rootView,
      @NonNull ImageView imageRadio, @NonNull LinearLayout linearOption,
      @NonNull TextView textCancel, @NonNull TextView textConfirm, @NonNull TextView textContent,
      @NonNull TextView textOption, @NonNull TextView textTitle, @NonNull View viewDividerTop) {
    this.rootView = rootView;
    this.imageRadio = imageRadio;
    this.linearOption = linearOption;
    this.textCancel = textCancel;
    this.textConfirm = textConfirm;
    this.textContent = textContent;
    this.textOption = textOption;
    this.textTitle = textTitle;
    this.viewDividerTop = viewDividerTop;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAudioUnbindConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // own layout attributes are dropped until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAudioUnbindConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attach so that the call returns the inflated root itself rather than
    // the parent; a given parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.dialog_audio_unbind_confirm, parent, false);
    // Passing true with a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAudioUnbindConfirmBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id on the failed view.
    // For example, if imageRadio is found but linearOption is not, the error names linearOption
    // and the views from textCancel onward are never searched.
    missingId: {
      id = R.id.imageRadio;
      ImageView imageRadio = ViewBindings.findChildViewById(rootView, id);
      if (imageRadio == null) {
        break missingId;
      }

      id = R.id.linearOption;
      LinearLayout linearOption = ViewBindings.findChildViewById(rootView, id);
      if (linearOption == null) {
        break missingId;
      }

      id = R.id.textCancel;
      TextView textCancel = ViewBindings.findChildViewById(rootView, id);
      if (textCancel == null) {
        break missingId;
      }

      id = R.id.textConfirm;
      TextView textConfirm = ViewBindings.findChildViewById(rootView, id);
      if (textConfirm == null) {
        break missingId;
      }

      id = R.id.textContent;
      TextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.textOption;
      TextView textOption = ViewBindings.findChildViewById(rootView, id);
      if (textOption == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.viewDividerTop;
      View viewDividerTop = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerTop == null) {
        break missingId;
      }

      // Fails with a ClassCastException if the root passed in is not of the layout's root type.
      return new DialogAudioUnbindConfirmBinding((RConstraintLayout) rootView, imageRadio,
          linearOption, textCancel, textConfirm, textContent, textOption, textTitle,
          viewDividerTop);
    }
    // getResourceName turns the numeric ID into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
