/*
 * Gives typed access to the item_audio_file layout: an RConstraintLayout root with thirteen
 * required child views, namely an image, linear containers and text views. inflate inflates the
 * resource and passes the root to bind. bind looks up each child by ID in declaration order and
 * hands them all to the private constructor. The root is an RConstraintLayout rather than a plain
 * ConstraintLayout, so getRoot returns that type and bind casts to it.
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
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class ItemAudioFileBinding implements ViewBinding {
  /**
   * Declared with the root's library type, so getRoot can expose RConstraintLayout and callers
   * need no cast of their own.
   */
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final ImageView imageMore;

  @NonNull
  public final LinearLayout linearInfo;

  @NonNull
  public final LinearLayout linearState;

  @NonNull
  public final RLinearLayout linearStateProgress;

  @NonNull
  public final TextView textAudioTime;

  @NonNull
  public final TextView textCreatTime;

  @NonNull
  public final RTextView textError;

  @NonNull
  public final TextView textPreviewContent;

  @NonNull
  public final RTextView textStateError;

  @NonNull
  public final RTextView textStateLabel;

  @NonNull
  public final TextView textStateProgress;

  @NonNull
  public final RTextView textStateRecording;

  @NonNull
  public final TextView textTitle;

  /**
   * Receives only children that bind has already checked for null. The constructor is private, so
   * bind is the only way to get an instance, and none of these fields can be null.
   */
  private ItemAudioFileBinding(@NonNull RConstraintLayout rootView, @NonNull ImageView imageMore,
      @NonNull LinearLayout linearInfo, @NonNull LinearLayout linearState,
      @NonNull RLinearLayout linearStateProgress, @NonNull TextView textAudioTime,
      @NonNull TextView textCreatTime, @NonNull RTextView textError,
      @NonNull TextView textPreviewContent, @NonNull RTextView textStateError,
      @NonNull RTextView textStateLabel, @NonNull TextView textStateProgress,
      @NonNull RTextView textStateRecording, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.imageMore = imageMore;
    this.linearInfo = linearInfo;
    this.linearState = linearState;
    this.linearStateProgress = linearStateProgress;
    this.textAudioTime = textAudioTime;
    this.textCreatTime = textCreatTime;
    this.textError = textError;
    this.textPreviewContent = textPreviewContent;
    this.textStateError = textStateError;
    this.textStateLabel = textStateLabel;
    this.textStateProgress = textStateProgress;
    this.textStateRecording = textStateRecording;
    this.textTitle = textTitle;
  }

  /**
   * Narrows ViewBinding's View return type to RConstraintLayout, so callers can use that class's
   * API on the root directly.
   */
  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAudioFileBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is returned detached and without container LayoutParams, and the
    // caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudioFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns this layout's root, which bind needs. Attach true would
    // return the parent instead. The parent still shapes the root's LayoutParams, and a true
    // attachToParent requires it to be non-null.
    View root = inflater.inflate(R.layout.item_audio_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudioFileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Thirteen lookups run in field declaration order. The first null breaks out with id naming
    // that view, and later views are never searched. Example: if only textError is absent, six
    // lookups succeed, the seventh fails, and the message names R.id.textError.
    missingId: {
      id = R.id.imageMore;
      ImageView imageMore = ViewBindings.findChildViewById(rootView, id);
      if (imageMore == null) {
        break missingId;
      }

      id = R.id.linearInfo;
      LinearLayout linearInfo = ViewBindings.findChildViewById(rootView, id);
      if (linearInfo == null) {
        break missingId;
      }

      id = R.id.linearState;
      LinearLayout linearState = ViewBindings.findChildViewById(rootView, id);
      if (linearState == null) {
        break missingId;
      }

      id = R.id.linearStateProgress;
      RLinearLayout linearStateProgress = ViewBindings.findChildViewById(rootView, id);
      if (linearStateProgress == null) {
        break missingId;
      }

      id = R.id.textAudioTime;
      TextView textAudioTime = ViewBindings.findChildViewById(rootView, id);
      if (textAudioTime == null) {
        break missingId;
      }

      id = R.id.textCreatTime;
      TextView textCreatTime = ViewBindings.findChildViewById(rootView, id);
      if (textCreatTime == null) {
        break missingId;
      }

      id = R.id.textError;
      RTextView textError = ViewBindings.findChildViewById(rootView, id);
      if (textError == null) {
        break missingId;
      }

      id = R.id.textPreviewContent;
      TextView textPreviewContent = ViewBindings.findChildViewById(rootView, id);
      if (textPreviewContent == null) {
        break missingId;
      }

      id = R.id.textStateError;
      RTextView textStateError = ViewBindings.findChildViewById(rootView, id);
      if (textStateError == null) {
        break missingId;
      }

      id = R.id.textStateLabel;
      RTextView textStateLabel = ViewBindings.findChildViewById(rootView, id);
      if (textStateLabel == null) {
        break missingId;
      }

      id = R.id.textStateProgress;
      TextView textStateProgress = ViewBindings.findChildViewById(rootView, id);
      if (textStateProgress == null) {
        break missingId;
      }

      id = R.id.textStateRecording;
      RTextView textStateRecording = ViewBindings.findChildViewById(rootView, id);
      if (textStateRecording == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The root must be an RConstraintLayout. A tree whose top view is a plain ConstraintLayout
      // or any other type throws ClassCastException here, after all children were found.
      return new ItemAudioFileBinding((RConstraintLayout) rootView, imageMore, linearInfo,
          linearState, linearStateProgress, textAudioTime, textCreatTime, textError,
          textPreviewContent, textStateError, textStateLabel, textStateProgress,
          textStateRecording, textTitle);
    }
    // getResourceName turns the numeric ID back into its package:id/name form so the message is
    // readable. The exception thrown is a NullPointerException even though nothing was
    // dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
